package BraraDex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * Pop-up that builds one Grade for the student selected in StudentController and adds it to
 * School.
 */
public class NewGradeController implements Initializable {

    @FXML
    private Label gradeLabel;

    @FXML
    private Button completeButton, cancelButton;

    @FXML
    private TextField examDateDDTextField, examDateMMTextField, examDateYYYYTextField,
        assessmentScoreTextField, examinationScoreTextField, assessmentWeightTextField,
        examinationWeightTextField;

    @FXML
    private Label titleLabel;

    @FXML
    private ChoiceBox subjectChoiceBox, formNameChoiceBox;

    School mySchool = new School();

    Student selectedStudent = StudentController.theSelectedStudent;

    /**
     * One Grade instance is filled in by the field listeners as the user types, then completed and
     * added when the complete button is pressed.
     */
    Grade newGrade = new Grade();

    /**
     * Stays null until a score or weight field is edited, because the listeners are added after
     * the fields are set to "0".
     */
    String gradeText;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        //fills the new grade window title
        titleLabel.setText("Add New Grade for " + selectedStudent.getLastName() + ", " + selectedStudent.getFirstName());

        //fills the subject choice box with what's on the subject list
        subjectChoiceBox.setItems(FXCollections.observableArrayList(mySchool.getSubjectList()));

        //fills the form choice box with set names
        formNameChoiceBox.setItems(FXCollections.observableArrayList("JHS 1", "JHS 2", "JHS 3",
                "PRIMARY 1", "PRIMARY 2", "PRIMARY 3", "PRIMARY 4", "PRIMARY 5", "PRIMARY 6"));

        //sets a default value
        formNameChoiceBox.setValue("JHS 1");

        //fills the assessment score with a 0
        assessmentScoreTextField.setText("0");

        //creates the behavior for the assessment score text field
        assessmentScoreTextField.textProperty().addListener((observable, oldValue, newValue) -> {
            try {
                //only allows the user to type an int in the textfield by converting the string to double then to int
                newGrade.setAssessmentScore((int)Double.parseDouble(newValue));
                updateGradeLabel();
            } catch (NumberFormatException e) {
                //catches if its not a number
                newGrade.setAssessmentScore(Double.NaN);
                updateGradeLabel();
            }
        });

        //fills the examination score with a 0
        examinationScoreTextField.setText("0");

        //creates the behavior for the examination score text field
        examinationScoreTextField.textProperty().addListener((observable, oldValue, newValue) -> {
            try {
                //only allows the user to type an int in the textfield by converting the string to double then to int
                newGrade.setExaminationScore((int)Double.parseDouble(newValue));
                updateGradeLabel();
            } catch (NumberFormatException e) {
                //catches if its not a number
                newGrade.setExaminationScore(Double.NaN);
                updateGradeLabel();
            }
        });

        //fills the assessment weight with a 0
        assessmentWeightTextField.setText("0");

        //creates the behavior for the assessment weight text field
        assessmentWeightTextField.textProperty().addListener((observable, oldValue, newValue) -> {
            try {
                //only allows the user to type an int in the textfield by converting the string to double then to int
                newGrade.setAssessmentWeight((int)Double.parseDouble(newValue));
                updateGradeLabel();
            } catch (NumberFormatException e) {
                //catches if its not a number
                newGrade.setAssessmentWeight(Double.NaN);
                updateGradeLabel();
            }
        });

        //fills the examination weight with a 0
        examinationWeightTextField.setText("0");

        //creates the behavior for the examination weight text field
        examinationWeightTextField.textProperty().addListener((observable, oldValue, newValue) -> {
            try {
                //only allows the user to type an int in the textfield by converting the string to double then to int
                newGrade.setExaminationWeight((int)Double.parseDouble(newValue));
                updateGradeLabel();
            } catch (NumberFormatException e) {
                //catches if its not a number
                newGrade.setExaminationWeight(Double.NaN);
                updateGradeLabel();
            }
        });

        //creates the behavior for the complete button
        completeButton.setOnAction(event -> {
            String examDate = null;
            boolean canCreate = true;

            // Validation carries on after this failure so that every invalid date field is also
            // highlighted in the same click.
            if(subjectChoiceBox.getSelectionModel().getSelectedItem() == null) {
                canCreate = false;
                PopupMessage.showError("No subjects available.\nPlease add subjects first.");
            }

            //tests the day text field
            if(examDateDDTextField.getLength() == 2) {
                if (InputValidation.textFieldInt(examDateDDTextField)) {
                    if(Integer.parseInt(examDateDDTextField.getText()) <= 31) {
                        if(Integer.parseInt(examDateDDTextField.getText()) > 0) {
                            // The date is built as day, month, year with no separators, e.g. "07",
                            // "03" and "2021" give "07032021". It is only used when every part
                            // passed.
                            examDate = examDateDDTextField.getText();
                            examDateDDTextField.setStyle("");
                        } else {
                            examDateDDTextField.setStyle("-fx-background-color: red;");
                            canCreate = false;
                        }
                    } else {
                        examDateDDTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                } else {
                    examDateDDTextField.setStyle("-fx-background-color: red;");
                    canCreate=false;
                }
            } else {
                examDateDDTextField.setStyle("-fx-background-color: red;");
                canCreate=false;
            }

            //tests the month text field
            if(examDateMMTextField.getLength() == 2) {
                if (InputValidation.textFieldInt(examDateMMTextField)) {
                    // The month must be exactly two characters that parse to 1 to 12.
                    if(Integer.parseInt(examDateMMTextField.getText()) <= 12) {
                        if(Integer.parseInt(examDateMMTextField.getText()) > 0) {
                            examDate += examDateMMTextField.getText();
                            examDateMMTextField.setStyle("");
                        } else {
                            examDateMMTextField.setStyle("-fx-background-color: red;");
                            canCreate = false;
                        }
                    } else {
                        examDateMMTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                } else {
                    examDateMMTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            } else {
                examDateMMTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }

            //tests the year text field
            if(examDateYYYYTextField.getLength() == 4) {
                if (InputValidation.textFieldInt(examDateYYYYTextField)) {
                    // The year must be four characters starting with "19" or "20".
                    if(!(examDateYYYYTextField.getText().substring(0, 2).equals("19") || examDateYYYYTextField.getText().substring(0, 2).equals("20"))) {
                        examDateYYYYTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    } else {
                        examDate += examDateYYYYTextField.getText();
                        examDateYYYYTextField.setStyle("");
                    }
                } else {
                    examDateYYYYTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            } else {
                examDateYYYYTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }

            if(canCreate) {
                // A grade is saved only when the weighted total gives A to F. When no field was
                // edited, or the total gives "N/A", nothing is saved and the window stays open.
                if (gradeText != null && !gradeText.equals("N/A") && !gradeText.equals("")) {
                    //populates the new objects of grade
                    newGrade.setStudentID(selectedStudent.getID());
                    // Subject and form are stored as the text of the selected items.
                    newGrade.setSubject(subjectChoiceBox.getSelectionModel().getSelectedItem().toString());
                    newGrade.setForm(formNameChoiceBox.getSelectionModel().getSelectedItem().toString());
                    newGrade.setExaminationDate(examDate);

                    //adds the new grade
                    mySchool.addGrade(newGrade);

                    //closes the new grade window
                    Stage stage = (Stage) cancelButton.getScene().getWindow();
                    // The cancel button's scene is used only to reach this same window.
                    stage.close();
                } else {
                    System.out.println("Error...");
                }
            }
        });

        //sets the behavior for the cancel button
        cancelButton.setOnAction(event -> {
            //closes the new grade window
            Stage stage = (Stage) cancelButton.getScene().getWindow();
            stage.close();
        });
    }

    //updates the grade label
    public void updateGradeLabel() {
        // A field holding text that does not parse counts as NaN, which gives "N/A".
        gradeText = GradeCalculator.calcGrade
                (newGrade.getAssessmentScore(), newGrade.getExaminationScore(), newGrade.getAssessmentWeight(), newGrade.getExaminationWeight());
        gradeLabel.setText(gradeText);
    }
}
