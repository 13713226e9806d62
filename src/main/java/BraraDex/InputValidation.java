package BraraDex;

import javafx.scene.control.TextField;

//checks input of certain TextField
public class InputValidation {

    //checks if the passed TetField is empty
    public static boolean textFieldEmpty(TextField theTextField) {

        boolean isEmpty = false;

        //checks if the TextField is empty
        if(theTextField.getText().isEmpty()) {
            isEmpty = true;
        }

        //returns true if the TextField is empty. Else, false
        return isEmpty;

    }

    //checks if the TextField only contains Int
    public static boolean textFieldInt(TextField theTextField) {

        boolean isInt = true;

        // Integer.parseInt accepts a leading "+" or "-", so "-5" counts as an int. Empty text and
        // values beyond the int range are rejected.
        try {
            //attempts to convert the input into an int
            Integer.parseInt(theTextField.getText());

        } catch (NumberFormatException e) {
            //Sets isInt to false if the try fails to parse an int
            isInt = false;
        }

        return isInt;
    }

    //returns the length of the TextField's text
    public static int textFieldLength(TextField theTextField) {

        return theTextField.getLength();
    }
}
