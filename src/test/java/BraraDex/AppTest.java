/*
 * Provides the shared base for the user-interface tests: it starts one database server and one
 * running copy of the program, then offers helpers that find windows and nodes, press buttons,
 * type into fields and answer message boxes. Every read or change of a node goes through fx, which
 * runs it on the JavaFX thread and waits for the result. press and later only queue an action, for
 * actions that open a modal window. waitFor polls a check until it yields a value, which is how
 * the tests wait for windows to appear or close. sql and addStudent write to the database
 * directly, bypassing the screens.
 */
package BraraDex;

import java.io.File;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.derby.drda.NetworkServerControl;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts a Derby network server on localhost:1527 with its home under target/, then the program
 * itself through BraraDex_2.main, once for all test classes. The helpers drive the program's
 * windows on the JavaFX thread.
 */
abstract class AppTest {

    static final String TITLE = "School Management Information System by Kestrel Systems";

    static Stage mainStage;

    @BeforeAll
    static void startProgram() throws Exception {
        // mainStage is static and shared by every subclass, so the first test class starts
        // everything and later classes return here at once.
        if (mainStage != null) {
            return;
        }
        File myHome = new File("target/derby-test");
        // Removing the previous home folder gives each run an empty database.
        Delete.deleteDirectory(myHome);
        myHome.mkdirs();
        // The property is set before the server starts, so the server creates its databases under
        // the test home.
        System.setProperty("derby.system.home", myHome.getAbsolutePath());
        NetworkServerControl myServer = new NetworkServerControl(InetAddress.getByName("localhost"), 1527);
        myServer.start(null);
        // The server starts in the background, so ping is retried every 200 ms. After 102 failed
        // tries, about 20 seconds, the last failure is rethrown.
        for (int i = 0; ; i++) {
            try {
                myServer.ping();
                break;
            } catch (Exception e) {
                if (i > 100) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        // The program runs on its own daemon thread, so this method can go on to wait for its
        // window and the JVM can exit without stopping it.
        Thread myProgram = new Thread(() -> BraraDex_2.main(new String[0]));
        myProgram.setDaemon(true);
        myProgram.start();
        // The main window is recognised by its title, and it only counts once it is showing.
        mainStage = (Stage) waitFor(() -> {
            for (Window myWindow : Window.getWindows()) {
                if (myWindow instanceof Stage && TITLE.equals(((Stage) myWindow).getTitle()) && myWindow.isShowing()) {
                    return myWindow;
                }
            }
            return null;
        });
    }

    /** Runs theCall on the JavaFX thread and returns its result. */
    static <T> T fx(Callable<T> theCall) throws Exception {
        // On the JavaFX thread, queuing the call and then waiting for it would block that thread
        // forever, so the call runs directly instead.
        if (Platform.isFxApplicationThread()) {
            return theCall.call();
        }
        CompletableFuture<T> myResult = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                myResult.complete(theCall.call());
            } catch (Throwable e) {
                myResult.completeExceptionally(e);
            }
        });
        // A failure inside theCall comes back wrapped in an ExecutionException. If 60 seconds pass
        // first, get throws a TimeoutException.
        return myResult.get(60, TimeUnit.SECONDS);
    }

    static void run(Runnable theAction) throws Exception {
        fx(() -> {
            theAction.run();
            return null;
        });
    }

    /** Starts theAction on the JavaFX thread without waiting, for actions that open a modal window. */
    static void later(Runnable theAction) {
        // Not waiting matters here: a modal showAndWait keeps the queued action from returning
        // until its window closes, so fx would wait out its whole timeout.
        Platform.runLater(theAction);
    }

    /** Polls theCheck on the JavaFX thread until it returns something other than null. */
    static <T> T waitFor(Callable<T> theCheck) throws Exception {
        // Polls for up to 60 seconds, once every 100 ms.
        long myEnd = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < myEnd) {
            try {
                T myValue = fx(theCheck);
                if (myValue != null) {
                    return myValue;
                }
            } catch (IllegalStateException e) {
                // the toolkit is not started yet
            }
            Thread.sleep(100);
        }
        // The AssertionError fails the calling test.
        throw new AssertionError("timed out");
    }

    /** The showing window (other than the main one) whose scene holds a node with theId. */
    static Parent window(String theId) throws Exception {
        return waitFor(() -> {
            for (Window myWindow : Window.getWindows()) {
                // The main stage is skipped, so an id that the main window also holds does not
                // match it.
                if (myWindow != mainStage && myWindow.isShowing() && myWindow.getScene().lookup("#" + theId) != null) {
                    return myWindow.getScene().getRoot();
                }
            }
            return null;
        });
    }

    static void waitClosed(String theId) throws Exception {
        // Returns null while the window is still open, so waitFor keeps polling until it is gone.
        waitFor(() -> windowOpen(theId) ? null : true);
    }

    /** Waits until the node theId of theRoot is marked red, as the forms mark an invalid field. */
    static void waitRed(Parent theRoot, String theId) throws Exception {
        // The style is compared as an exact string, so other spacing or extra styles do not count
        // as red. If the node is missing, lookup returns null and the check throws, which ends the
        // wait at once.
        waitFor(() -> "-fx-background-color: red;".equals(theRoot.lookup("#" + theId).getStyle()) ? true : null);
    }

    static List<String> items(Parent theRoot, String theList) throws Exception {
        ListView<?> myList = node(theRoot, theList);
        // Each item is turned into its toString text, which is the text a ListView shows by
        // default.
        return fx(() -> myList.getItems().stream().map(Object::toString).collect(Collectors.toList()));
    }

    static boolean windowOpen(String theId) throws Exception {
        return fx(() -> Window.getWindows().stream().anyMatch(myWindow -> myWindow != mainStage
                && myWindow.isShowing() && myWindow.getScene().lookup("#" + theId) != null));
    }

    /** Waits for a message box, presses its OK button and returns its text. */
    static String closeAlert() throws Exception {
        return closeAlert(ButtonType.OK);
    }

    static String closeAlert(ButtonType theButton) throws Exception {
        DialogPane myPane = waitFor(() -> {
            for (Window myWindow : Window.getWindows()) {
                // Message boxes have no id, so they are found by their DialogPane root, and the
                // first showing one is taken.
                if (myWindow.isShowing() && myWindow.getScene().getRoot() instanceof DialogPane) {
                    return (DialogPane) myWindow.getScene().getRoot();
                }
            }
            return null;
        });
        return fx(() -> {
            // The text is read before the button fires, because firing closes the box.
            String myText = myPane.getContentText();
            ((Button) myPane.lookupButton(theButton)).fire();
            return myText;
        });
    }

    @SuppressWarnings("unchecked")
    static <T extends Node> T node(Parent theRoot, String theId) throws Exception {
        // lookup returns null when theId is absent. A node of the wrong type only fails at the
        // caller's assignment, with a ClassCastException.
        return fx(() -> (T) theRoot.lookup("#" + theId));
    }

    static Parent mainRoot() {
        return mainStage.getScene().getRoot();
    }

    /** The screen the main window shows in its centre. */
    static Parent center() throws Exception {
        // The cast assumes that the main root is a BorderPane and that its centre is a Parent.
        return fx(() -> (Parent) ((BorderPane) mainRoot()).getCenter());
    }

    /** Presses one of the main window's buttons and returns the screen it puts in the centre. */
    static Parent open(String theButtonId) throws Exception {
        // run waits for the button's handler to finish, so the centre read next is the screen that
        // handler put there.
        run(() -> ((Button) mainRoot().lookup("#" + theButtonId)).fire());
        return center();
    }

    static void click(Node theNode) throws Exception {
        // Fires a synthetic single primary click at 0,0 with no pick result. It reaches the node's
        // click handlers, such as FormController.onFormClick, but selects nothing, so callers must
        // set the selection first.
        run(() -> theNode.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, false, false, false, false, false, true, null)));
    }

    /** Selects the first row of theList whose text contains theText and clicks the list. */
    static void select(ListView<?> theList, String theText) throws Exception {
        // Selects the first row whose text contains theText. If no row does, the AssertionError
        // reaches the caller wrapped by fx.
        run(() -> {
            for (int i = 0; i < theList.getItems().size(); i++) {
                if (theList.getItems().get(i).toString().contains(theText)) {
                    theList.getSelectionModel().select(i);
                    return;
                }
            }
            throw new AssertionError(theText + " not in the list");
        });
        // The click runs the controller's click handler, which reads the selection just made.
        click(theList);
    }

    /** Chooses the item of the choice box theId whose text is theText. */
    static void choose(Parent theRoot, String theId, String theText) throws Exception {
        ChoiceBox<Object> myChoice = node(theRoot, theId);
        // The item's text must match exactly. If no item matches, get throws
        // NoSuchElementException.
        run(() -> myChoice.setValue(myChoice.getItems().stream().filter(theItem -> theItem.toString().equals(theText)).findFirst().get()));
    }

    static void type(Parent theRoot, String theId, String theText) throws Exception {
        TextField myField = node(theRoot, theId);
        // The text is set directly, with no key events, so only listeners on the text see the
        // change.
        run(() -> myField.setText(theText));
    }

    static void press(Parent theRoot, String theId) throws Exception {
        Button myButton = node(theRoot, theId);
        // Uses later because the button may open a modal window. Callers then wait for the outcome
        // with window, waitClosed or closeAlert.
        later(myButton::fire);
    }

    static void sql(String theStatement, Object... theValues) throws Exception {
        // Opens a new connection for each statement. theValues fill the placeholders in order,
        // starting from index 1.
        try (Connection myConnection = DriverManager.getConnection("jdbc:derby://localhost:1527/braradex");
             PreparedStatement myQuery = myConnection.prepareStatement(theStatement)) {
            for (int i = 0; i < theValues.length; i++) {
                myQuery.setObject(i + 1, theValues[i]);
            }
            myQuery.executeUpdate();
        }
    }

    /** Stores a student with its addresses and parental details, as the New Student form does. */
    static Student addStudent(int theStudentID, String theFirstName, String theLastName, String theDateOfBirth) {
        School mySchool = new School();
        // theStudentID is the student number. The database id needed for the addresses is read
        // back below.
        Student myStudent = new Student(theStudentID, theFirstName, theLastName, "MALE", theDateOfBirth);
        myStudent.setStudentStatus("ACTIVE");
        myStudent.setStartDate("01092020");
        myStudent.setReligion("N/A");
        myStudent.setBloodGroup("N/A");
        myStudent.setPlaceOfBirth("");
        myStudent.setNationality("");
        myStudent.setEmail("");
        myStudent.setHealthAlert("");
        myStudent.setEmergencyContact("");
        myStudent.setIdentificationCard("");
        mySchool.addStudent(myStudent);
        // The stored student is found by its number to get the id the database gave it. With
        // duplicates the last match wins, and with no match the unsaved object is kept.
        for (Student theStudent : mySchool.getStudentList()) {
            if (theStudent.getStudentID() == theStudentID) {
                myStudent = theStudent;
            }
        }
        // Addresses and parental details are keyed by the stored id, so they can only be built
        // after the read-back.
        ResidentalAddress myResAddress = new ResidentalAddress(myStudent.getID());
        myResAddress.setAddress("");
        myResAddress.setPostalCode("");
        myResAddress.setCity("");
        myResAddress.setProvince("");
        myStudent.addResAddress(myResAddress);
        PostalAddress myPosAddress = new PostalAddress(myStudent.getID());
        myPosAddress.setAddress("");
        myPosAddress.setPostalCode("");
        myPosAddress.setCity("");
        myPosAddress.setProvince("");
        myStudent.addPosAddress(myPosAddress);
        ParentalDetails myParents = new ParentalDetails(myStudent.getID());
        myParents.setFatherName("");
        myParents.setFatherPhone("");
        myParents.setFatherEmail("");
        myParents.setFatherOccupation("N/A");
        myParents.setMotherName("");
        myParents.setMotherPhone("");
        myParents.setMotherEmail("");
        myParents.setMotherOccupation("N/A");
        myStudent.addParentalDetails(myParents);
        return myStudent;
    }
}
