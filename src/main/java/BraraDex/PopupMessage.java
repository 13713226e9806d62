package BraraDex;

import javafx.scene.control.Alert;

/**
 * Modal message boxes. Each call waits until the user closes the box.
 */
public class PopupMessage
{
    public static void showInfo(String theMessage)
    {
        show(Alert.AlertType.INFORMATION, theMessage);
    }
    
    public static void showError(String theMessage)
    {
        show(Alert.AlertType.ERROR, theMessage);
    }
    
    private static void show(Alert.AlertType theType, String theMessage)
    {
        Alert myAlert = new Alert(theType);
        myAlert.setHeaderText(null);
        myAlert.setContentText(theMessage);
        myAlert.showAndWait();
    }
}
