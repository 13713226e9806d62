/*
 * Runs the class screen, which shows the forms held by School and the members of whichever form
 * was clicked, read through Form.getStudentList. initialize binds both list views to observable
 * lists, so the update methods only clear and refill those lists. Clicks on the views set
 * selectedForm and selectedFormStudent, and each button handler acts on those fields and then
 * refills a list. The buttons are switched on and off so each one can only be used after the click
 * it depends on: a form click enables delete and add, and a member click enables remove. New forms
 * are entered in a separate modal dialog loaded from NewForm.fxml.
 */
package BraraDex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Controller for the class screen: the list of forms, and the members of the selected form.
 */
public class FormController implements Initializable {

    @FXML
    private Button newFormButton;

    @FXML
    private Button deleteFormButton;

    @FXML
    private ListView formListView;
    
    @FXML
    private ListView formStudentListView;
    
    @FXML
    private ChoiceBox studentChoiceBox;
    
    @FXML
    private Button addStudentButton;
    
    @FXML
    private Button removeStudentButton;
    
    /**
     * initialize sets each ListProperty to its ObservableList and binds a view to it, so the code
     * changes the ObservableList and never the property.
     */
    protected ListProperty<Form> formListProperty;
    protected ObservableList<Form> OLformList;
    protected ListProperty<Student> formStudentListProperty;
    protected ObservableList<Student> OLformStudentList;
    
    /**
     * Every School call this controller makes goes through this one instance, which is created
     * along with the controller.
     */
    School mySchool = new School();
    
    /**
     * Set by onFormClick. The add and remove handlers and updateOLformStudentList all read it, and
     * their buttons stay disabled until that click has set it.
     */
    private Form selectedForm;
    
    private Student selectedFormStudent;
    
    public FormController(){
        this.formListProperty = new SimpleListProperty();
        this.OLformList  = FXCollections.observableArrayList();
        this.formStudentListProperty = new SimpleListProperty();
        this.OLformStudentList  = FXCollections.observableArrayList();
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Both views are bound to their properties, so refilling the lists updates the views.
        formListProperty.set(OLformList);
        formListView.itemsProperty().bind(formListProperty);
        formStudentListProperty.set(OLformStudentList);
        formStudentListView.itemsProperty().bind(formStudentListProperty);
        updateOLformList();
        
        // The choice box is filled only once, here, so a student stored after the screen opened is
        // not offered until the screen is loaded again.
        studentChoiceBox.setItems(FXCollections.observableArrayList(mySchool.getStudentList()));
        
        // Each button stays disabled until a click has selected what it works on.
        deleteFormButton.setDisable(true);
        addStudentButton.setDisable(true);
        removeStudentButton.setDisable(true);
        
        // Opens the "New Class" dialog modally and refreshes the list once it closes
        newFormButton.setOnAction((event) -> {
            try {
                FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("NewForm.fxml"));
                Parent root = fxmlLoader.load();
                Stage stage = new Stage();
                stage.setResizable(false);
                stage.initModality(Modality.APPLICATION_MODAL);
                Scene scene = new Scene(root);
                stage.setScene(scene);
                // showAndWait blocks until the dialog closes, so the refresh after it sees any
                // form stored while the dialog was open.
                stage.showAndWait();
                updateOLformList();
                } catch (Exception theException){
                    System.out.println("Error while loading New Form window");
            }
           });
        
        deleteFormButton.setOnAction((event) -> {
            mySchool.delForm(selectedForm);
            updateOLformList();
            // No form is selected any more, so the deleted form's members are cleared from the
            // view and all three buttons are disabled.
            OLformStudentList.clear();
            deleteFormButton.setDisable(true);
            addStudentButton.setDisable(true);
            removeStudentButton.setDisable(true);
           });
        
        addStudentButton.setOnAction((event) -> {
            // Nothing happens when no student is chosen. The cast holds because the box was filled
            // from School's student list.
            if(studentChoiceBox.getValue() != null){
                selectedForm.addStudent((Student) studentChoiceBox.getValue());
                updateOLformStudentList();
            }
           });
        
        removeStudentButton.setOnAction((event) -> {
            selectedForm.delStudent(selectedFormStudent);
            updateOLformStudentList();
            // The removed member is no longer listed, so remove stays disabled until another
            // member is clicked.
            removeStudentButton.setDisable(true);
           });
    }  
    
    /**
     * Rebuilds the form list from School on every call, and the bound view follows the cleared and
     * refilled list.
     */
    protected void updateOLformList(){
        OLformList.clear();
        for(Form theForm : mySchool.getFormList()){
            OLformList.add(theForm);
        }
    }
    
    /**
     * Reads the members of selectedForm from the database again, so selectedForm must already be
     * set. Its callers can only be reached after a form click.
     */
    protected void updateOLformStudentList(){
        OLformStudentList.clear();
        for(Student theStudent : selectedForm.getStudentList()){
            OLformStudentList.add(theStudent);
        }
    }
    
    @FXML
    public void onFormClick(MouseEvent event){
        // With no row selected the index is -1, and the exception leaves the selection as it was.
        try{
            selectedForm = OLformList.get(formListView.getSelectionModel().getSelectedIndex());
            updateOLformStudentList();
            deleteFormButton.setDisable(false);
            addStudentButton.setDisable(false);
            // No member of the newly clicked form is selected yet, so remove is disabled even if
            // it was enabled for the previous form.
            removeStudentButton.setDisable(true);
        }catch(IndexOutOfBoundsException e){
            
        }
    }
    
    @FXML
    public void onFormStudentClick(MouseEvent event){
        try{
            // This handles the same -1 case as onFormClick: a click on an empty area leaves
            // selectedFormStudent and the remove button as they were.
            selectedFormStudent = OLformStudentList.get(formStudentListView.getSelectionModel().getSelectedIndex());
            removeStudentButton.setDisable(false);
        }catch(IndexOutOfBoundsException e){
            
        }
    }
}
