/*
 * Tests the main window: the start screen and the run counter kept in the database, switching the
 * language by clicking flag images, the message boxes of the Help menu, and the screen each
 * navigation button loads. Texts are read from the main window's nodes by their ids.
 */
package BraraDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;

import org.junit.jupiter.api.Test;

class MainWindowTest extends AppTest {

    private String text(String theId) throws Exception {
        return fx(() -> {
            Object myNode = ((BorderPane) mainRoot()).lookup("#" + theId);
            // Any node that is not a Button is taken as a Label, so a node of another type fails
            // with a ClassCastException.
            return myNode instanceof Button ? ((Button) myNode).getText() : ((Label) myNode).getText();
        });
    }

    private void flag(String theId) throws Exception {
        // The flags are ImageViews whose click handlers switch the language, so a click event is
        // fired on them.
        click((ImageView) node(mainRoot(), theId));
    }

    @Test
    void startShowsStartScreenAndCountsRuns() throws Exception {
        // The program is expected to have created an imgCache folder under /home in the user's own
        // folder.
        assertTrue(new File("/home/" + System.getProperty("user.name") + "/imgCache").isDirectory());
        open("startButton");
        assertTrue(text("welcomeTextLabel").startsWith("Welcome to Kestrel School Management Information System."));
        assertEquals("Version 0.1.0", text("bottomRightLabel"));

        Database myDatabase = new Database();
        // The program's start is expected to have counted at least one run, and each
        // setNumberOfRuns raises the count by one.
        int myRuns = myDatabase.getNumberOfRuns();
        assertTrue(myRuns >= 1);
        myDatabase.setNumberOfRuns();
        assertEquals(myRuns + 1, myDatabase.getNumberOfRuns());
        myDatabase.setNumberOfRuns();
        assertEquals(myRuns + 2, myDatabase.getNumberOfRuns());
    }

    @Test
    void flagsSwitchTheLanguage() throws Exception {
        try {
            flag("twiLanguageImageView");
            assertEquals("Adesuani", text("studentButton"));
            assertTrue(text("welcomeTextLabel").startsWith("Kestrel System ma mo Akwaaba"));

            flag("eweLanguageImageView");
            assertEquals("Nusr4la", text("studentButton"));
            assertTrue(text("welcomeTextLabel").startsWith("Woez4 va Kestrel"));
            // two flag clicks in a row: the reloaded Start screen is still laid out
            Label myWelcome = node(mainRoot(), "welcomeTextLabel");
            waitFor(() -> myWelcome.getWidth() > 0 ? true : null);
            Parent myStudents = open("studentButton");
            assertEquals("Nusr4la didi", fx(() -> ((Label) myStudents.lookup("#studentSearchLabel")).getText()));

            flag("thaiLanguageImageView");
            assertEquals("\u0e19\u0e31\u0e01\u0e40\u0e23\u0e35\u0e22\u0e19", text("studentButton"));
            // The chosen language is also kept in the static field
            // BraraDexController.currentLanguage.
            assertEquals("Thai", BraraDexController.currentLanguage);
            // The New Student form opens as a separate window, so press does not wait for it, and
            // the form is closed with Cancel.
            press(open("studentButton"), "newStudentButton");
            Parent myForm = window("createStudentButton");
            assertEquals("\u0e2a\u0e23\u0e49\u0e32\u0e07", fx(() -> ((Button) myForm.lookup("#createStudentButton")).getText()));
            press(myForm, "cancelButton");
            waitClosed("createStudentButton");
        } finally {
            // English is restored in finally, so a failed assertion does not leave later tests
            // reading another language.
            flag("englishLanguageImageView");
        }
        // The English button text starts with five spaces, and the comparison keeps them.
        assertEquals("     Student", text("studentButton"));
        assertEquals("Help", fx(() -> ((MenuBar) ((BorderPane) mainRoot()).lookup(".menu-bar")).getMenus().get(0).getText()));
        assertTrue(text("welcomeTextLabel").startsWith("Welcome to Kestrel"));
    }

    @Test
    void helpMenuShowsPopups() throws Exception {
        // The first menu is Help. Its first item is About and its second is the change log.
        Menu myHelp = fx(() -> ((MenuBar) mainRoot().lookup(".menu-bar")).getMenus().get(0));
        MenuItem myAbout = myHelp.getItems().get(0);
        MenuItem myChangeLog = myHelp.getItems().get(1);

        // These items show modal message boxes, so they are fired with later and answered by
        // closeAlert.
        later(myAbout::fire);
        assertTrue(closeAlert().contains("www.kestrel.example"));
        later(myChangeLog::fire);
        assertEquals("Version 0.1.0:\nFirst release.", closeAlert());
    }

    @Test
    void navigationLoadsEachScreen() throws Exception {
        // Each button puts a screen in the centre that holds the node named here.
        assertNotNull(node(open("studentButton"), "studentsListView"));
        assertNotNull(node(open("formButton"), "formListView"));
        assertNotNull(node(open("subjectButton"), "subjectListView"));
        // Going back to Start last leaves the main window on its start screen.
        Parent myStart = open("startButton");
        assertNotNull(node(myStart, "welcomeTextLabel"));
    }
}
