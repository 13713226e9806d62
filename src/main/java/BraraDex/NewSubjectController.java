package BraraDex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * Pop-up that adds a Subject whose name is not already in the school's subject list.
 */
public class NewSubjectController implements Initializable {

    @FXML
    private TextField subjectTextField;

    @FXML
    private Label subjectStatusLabel;

    @FXML
    private Button createSubjectButton, cancelButton;

    School mySchool = new School();

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        //sets the behavior for the confirm button
        createSubjectButton.setOnAction(event -> {

            boolean canCreate = true;

            // Only empty text is rejected. A name of only spaces has a length above 0 and passes.
            if(subjectTextField.getLength() > 0) {

                //loops through Subject list
                for(Subject theSubject : mySchool.getSubjectList()) {

                    //checks if the name of the subject currently typed exist in the list
                    if (theSubject.getName().equals(subjectTextField.getText())) {

                        //notifies user that the subject exist in the system
                        PopupMessage.showError(theSubject + " already exist in the system");
                        // An error is shown for each match, and the window stays open.
                        canCreate = false;
                    }
                }

                if(canCreate) {

                    //resets the TextField color back to default
                    subjectTextField.setStyle("");

                    //creates a new Subject
                    Subject theNewSubject = new Subject(subjectTextField.getText());
                    System.out.println("Subject created");

                    //adds the Subject to the list
                    mySchool.addSubject(theNewSubject);
                    System.out.println("Subject added to list");

                    //closes the new subject window
                    Stage stage = (Stage) createSubjectButton.getScene().getWindow();
                    stage.close();
                }

            } else {
                // The red background and message stay until a subject is created, which clears
                // only the field's style.
                subjectTextField.setStyle("-fx-background-color: red;");
                subjectStatusLabel.setText("Fill in subject name first");
                subjectStatusLabel.setVisible(true);
            }
        });

        //sets the behavior of the cancel button
        cancelButton.setOnAction(event -> {
            //closes the new subject window
            Stage stage = (Stage) cancelButton.getScene().getWindow();
            stage.close();
        });
    }
}
