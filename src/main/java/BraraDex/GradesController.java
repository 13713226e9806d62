package BraraDex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Controller for the grades window. It lists only the grades whose student ID matches the student
 * selected in StudentController.
 */
public class GradesController implements Initializable {

    @FXML
    private Label gradesLabel;

    @FXML
    private Button newGrade;

    @FXML
    private Button closeButton;

    @FXML
    private TableView gradeTableView;

    /**
     * The table is bound to this list, so clearing and refilling it changes the rows shown.
     */
    private ObservableList<Grade> OLgradeList = FXCollections.observableArrayList();

    School mySchool = new School();

    private Grade selectedGrade;

    /**
     * Read once when the controller is built, so the student must be selected before this window's
     * FXML is loaded, because initialize reads its names and ID.
     */
    Student selectedStudent = StudentController.theSelectedStudent;

    @FXML
    private Button newGradeButton;

    @FXML
    private Button deleteGrade;

    @FXML
    private TableColumn dateColumn, levelColumn, subjectColumn, assessmentWeightColumn,
            examinationWeightColumn, assessmentScoreColumn, examinationScoreColumn, gradeColumn;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        //Sets the header to viewing grades of the student
        gradesLabel.setText("Viewing all grades for " + selectedStudent.getLastName() + ", " + selectedStudent.getFirstName());

        // The list is filled before it is given to the table, so the first display already holds
        // this student's grades.
        updateOLgradeList();

        // Assign each column to a certain property in Grade.class
        dateColumn.setCellValueFactory(new PropertyValueFactory<Grade, String>("ExaminationDateTableView"));
        // PropertyValueFactory looks up a matching property or getter on Grade by this name. If no
        // name matches, the cell stays empty instead of failing.
        levelColumn.setCellValueFactory(new PropertyValueFactory<Grade, String>("form"));
        subjectColumn.setCellValueFactory(new PropertyValueFactory<Grade, String>("subject"));
        assessmentScoreColumn.setCellValueFactory(new PropertyValueFactory<Grade, Integer>("assessmentScore"));
        examinationScoreColumn.setCellValueFactory(new PropertyValueFactory<Grade, Integer>("examinationScore"));
        assessmentWeightColumn.setCellValueFactory(new PropertyValueFactory<Grade, Integer>("assessmentWeight"));
        examinationWeightColumn.setCellValueFactory(new PropertyValueFactory<Grade, Integer>("examinationWeight"));
        gradeColumn.setCellValueFactory(new PropertyValueFactory<Grade, String>("grade"));

        // Shown when the selected student has no grades.
        gradeTableView.setPlaceholder(new Label("No grades"));

        //sets the grade table view items (rows)
        gradeTableView.setItems(OLgradeList);

        //disables the delelte grade button
        deleteGrade.setDisable(true);

        //sets the behavior of the new grade button
        newGradeButton.setOnAction(event -> {
            try {
                //creates the new grade pop up window
                FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("NewGrade.fxml"));
                Parent root = fxmlLoader.load();
                Stage stage = new Stage();
                stage.setResizable(false);
                stage.initModality(Modality.APPLICATION_MODAL);
                Scene scene = new Scene(root);
                scene.getStylesheets().add("BraraDex/stylesheet.css");

                stage.setScene(scene);

                // showAndWait blocks until the pop-up closes, so the steps below run only after a
                // grade was added or the pop-up was cancelled.
                stage.showAndWait();

                //disables the table view so that when the table is refreshed it refreshes instantly
                gradeTableView.setDisable(true);

                //sets the grade table view items (rows)
                gradeTableView.setItems(OLgradeList);

                //reenables the grade table view
                gradeTableView.setDisable(false);

                //closes the grades window
                Stage stage2 = (Stage) newGradeButton.getScene().getWindow();
                // The grades window closes once the pop-up returns, whether or not a grade was
                // added.
                stage2.close();

            } catch(Exception theException) {
                // Any failure to load or show the pop-up is only printed, and the grades window
                // stays open.
                System.out.println("Error while loading New Grade window: " + theException);
            }
        });

        //sets the behavior of the delete grade button
        deleteGrade.setOnAction(event -> {
            //deletes the selected grade by calling delGrade from the School.class
            mySchool.delGrade(selectedGrade);

            //closes the grades window
            Stage stage = (Stage) deleteGrade.getScene().getWindow();
            // The delete button stays disabled until a row click sets selectedGrade, so a grade is
            // chosen before this handler can run.
            stage.close();
        });

        //sets the behavior for the close button
        closeButton.setOnAction(event -> {
            //closes the grades window
            Stage stage = (Stage) closeButton.getScene().getWindow();
            stage.close();
        });

    }

    //updates the grade list with the current students grades
    protected void updateOLgradeList() {
        //clears the current OLgradeList
        OLgradeList.clear();

        //loops through the entire gradeList
        for(Grade theGrades : mySchool.getGradeList()) {
            //checks if the grades obatined student ID matches the selected student ID
            if (theGrades.getStudentID() == selectedStudent.getID()) {
                //adds the grade to the OLgradeList
                OLgradeList.add(theGrades);
            }
        }
    }

    @FXML
    public void onGradeClick(MouseEvent event) {
        // With no row selected the index is -1. The resulting IndexOutOfBoundsException is
        // ignored, so selectedGrade and the delete button keep their previous state.
        try {
            // This checks the whole school's grade list, not just the rows in this table.
            if(!mySchool.getGradeList().isEmpty()) {
                //Gets the selected grade by its index in the table
                selectedGrade = OLgradeList.get(gradeTableView.getSelectionModel().getSelectedIndex());

                //allows the delete grade button to be cliked
                deleteGrade.setDisable(false);
            }
        } catch (IndexOutOfBoundsException e) {}
    }
}
