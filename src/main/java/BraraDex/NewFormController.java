package BraraDex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * Pop-up that creates a Form from a level name and a four-character year, and rejects a name and
 * year pair that already exists.
 */
public class NewFormController implements Initializable{

    @FXML
    private ChoiceBox formNameChoiceBox;

    @FXML
    private TextField yearTextField;

    @FXML
    private Button createFormButton, cancelButton;

    School mySchool = new School();

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        //populates the choice box with pre setted names
        formNameChoiceBox.setItems(FXCollections.observableArrayList("JHS 1", "JHS 2", "JHS 3",
                "PRIMARY 1", "PRIMARY 2", "PRIMARY 3", "PRIMARY 4", "PRIMARY 5", "PRIMARY 6"));

        //sets a default value
        formNameChoiceBox.setValue("JHS 1");

        //sets the behavior for the confirm button
        createFormButton.setOnAction(event -> {

            boolean canCreate = true;

            // A year is accepted only when it is four digits long and starts with "19" or "20",
            // e.g. "2019".
            if(yearTextField.getLength() == 4) {
                if ((yearTextField.getText().substring(0, 2).equals("19") || yearTextField.getText().substring(0, 2).equals("20")) && InputValidation.textFieldInt(yearTextField)) {

                    //loops through Form list
                    for (Form theForm : mySchool.getFormList()) {

                        //checks if the name of the form currently selected exist in the list with the same year
                        if (theForm.getForm().equals(formNameChoiceBox.getSelectionModel().getSelectedItem().toString()) &&
                                theForm.getYear() == Integer.parseInt(yearTextField.getText())) {

                            //notifies user that the form exist in the system
                            PopupMessage.showError(theForm.toString() + " already exist in the system");
                            // A duplicate is the same level name with the same year. An error is
                            // shown for each match, and the window stays open so the user can
                            // change the input.
                            canCreate = false;
                        }
                    }

                    if (canCreate) {

                        //resets the TextField color back to default
                        yearTextField.setStyle("");

                        //creates a new Form
                        Form theNewForm = new Form(formNameChoiceBox.getSelectionModel().getSelectedItem().toString(),
                                Integer.parseInt(yearTextField.getText()));
                        System.out.println("Form created");

                        //adds the Form to the list
                        mySchool.addForm(theNewForm);
                        System.out.println("Form added to list");

                        //closes the new form window
                        Stage stage = (Stage) createFormButton.getScene().getWindow();
                        // The window closes only after the form has been added.
                        stage.close();
                    }
                } else {
                    // A red background marks the year as invalid. It is cleared only when a form
                    // is created.
                    yearTextField.setStyle("-fx-background-color: red");
                    canCreate=false;
                }
            } else {
                yearTextField.setStyle("-fx-background-color: red");
                canCreate=false;
            }
        });

        //sets the behavior of the cancel button
        cancelButton.setOnAction(event -> {
            //closes the new form window
            Stage stage = (Stage) cancelButton.getScene().getWindow();
            stage.close();
        });
    }
}
