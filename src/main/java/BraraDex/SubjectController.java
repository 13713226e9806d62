/*
 * JavaFX controller for a screen that lists a School's subjects and lets the user add or delete
 * them. The ListView is bound to a ListProperty wrapping OLsubjectList, and updateOLsubjectList
 * refills that list from mySchool at start-up and after each change. The new-subject button opens
 * a modal dialog and refreshes the list when it closes. A row click picks the matching subject by
 * index and enables the delete button, which removes that subject from mySchool and refreshes the
 * list.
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
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class SubjectController implements Initializable {

    @FXML
    private Label subjectsLabel;

    @FXML
    private Button newSubjectButton;

    @FXML
    private Button deleteSubjectButton;

    @FXML
    private ListView subjectListView;
    
    protected ListProperty<Subject> subjectListProperty;
    protected ObservableList<Subject> OLsubjectList;
    
    School mySchool = new School();
    
    /**
     * Set only by onSubjectClick; the delete button stays disabled until it has been set.
     */
    private Subject selectedSubject;
    
    public SubjectController(){
        this.subjectListProperty = new SimpleListProperty();
        this.OLsubjectList  = FXCollections.observableArrayList();
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        subjectListProperty.set(OLsubjectList);
        // Binding makes later changes to OLsubjectList appear in the view without resetting its
        // items.
        subjectListView.itemsProperty().bind(subjectListProperty);
        updateOLsubjectList();
        
        deleteSubjectButton.setDisable(true);
        
        // Opens the "New Subject" dialog modally and refreshes the list once it closes
        newSubjectButton.setOnAction((event) -> {
            try {
                FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("NewSubject.fxml"));
                Parent root = fxmlLoader.load();
                Stage stage = new Stage();
                stage.setResizable(false);
                stage.initModality(Modality.APPLICATION_MODAL);
                Scene scene = new Scene(root);
                stage.setScene(scene);
                // showAndWait blocks until the dialog closes, so the refresh below runs only
                // afterwards.
                stage.showAndWait();
                updateOLsubjectList();
                } catch (Exception theException){
                    System.out.println("Error while loading New Subject window");
            }
           });
        
        deleteSubjectButton.setOnAction((event) -> {
            mySchool.delSubject(selectedSubject);
            updateOLsubjectList();
           });
    }  
    
    protected void updateOLsubjectList(){
        // Clearing first rebuilds the list, so deleted subjects disappear and none are duplicated.
        OLsubjectList.clear();
        for(Subject theSubject : mySchool.getSubjectList()){
            OLsubjectList.add(theSubject);
        }
    }
    
    @FXML
    public void onSubjectClick(MouseEvent event){
        try{
            if(!mySchool.getSubjectList().isEmpty()){
            // updateOLsubjectList copies subjects in school order, so the view's selected index
            // picks the same subject here.
            selectedSubject = mySchool.getSubjectList().get(subjectListView.getSelectionModel().getSelectedIndex());
            deleteSubjectButton.setDisable(false);
            }
        }catch(ArrayIndexOutOfBoundsException e){
            
        }
        
        
    }
    
}
