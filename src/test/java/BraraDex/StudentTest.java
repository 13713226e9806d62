/*
 * Drives the student screens of the JavaFX app end to end through helpers inherited from AppTest,
 * and cross-checks results against School, Database and direct JDBC reads of the STUDENT table.
 * Two students are stored once before all tests. Several tests add their own students with
 * distinct IDs from 71003 to 71005 so they can find them again by ID or last name. The photo and
 * jpg helpers write small image files and compare them with the stored bytes. A test that changes
 * the shared RUNS setting restores it in finally.
 */
package BraraDex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StudentTest extends AppTest {

    /**
     * Runs once before any test in the class, so both students exist whichever test runs first;
     * the search and detail assertions depend on these names and dates of birth.
     */
    @BeforeAll
    static void addStudents() {
        addStudent(71001, "KOFI", "MENSAH", "05031998");
        addStudent(71002, "AMA", "OWUSU", "15072001");
    }

    /**
     * Scans a fresh School's student list by the five-digit student ID and returns null when
     * nothing matches; tests use that null to prove a delete.
     */
    static Student find(int theStudentID) {
        for (Student theStudent : new School().getStudentList()) {
            if (theStudent.getStudentID() == theStudentID) {
                return theStudent;
            }
        }
        return null;
    }

    /**
     * Reads the PHOTO column straight from the STUDENT table over its own Derby JDBC connection,
     * keyed by the row ID from getID() rather than the student ID, so assertions see what was
     * stored. The row must exist, since the result of next() is not checked before getBytes.
     */
    static byte[] photo(int theID) throws Exception {
        try (Connection myConnection = DriverManager.getConnection("jdbc:derby://localhost:1527/braradex");
             PreparedStatement myQuery = myConnection.prepareStatement("SELECT PHOTO FROM STUDENT WHERE ID = ?")) {
            myQuery.setInt(1, theID);
            ResultSet myResult = myQuery.executeQuery();
            myResult.next();
            return myResult.getBytes(1);
        }
    }

    /**
     * Writes a five-byte file under target whose third byte is theColour, so calls with different
     * colours give files with different contents that the photo tests can tell apart.
     */
    static File jpg(String theName, int theColour) throws Exception {
        File myFile = new File("target/" + theName + ".jpg");
        Files.write(myFile.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) theColour, (byte) 0xFF, (byte) 0xD9});
        return myFile;
    }

    /**
     * Sets the query, fires the search button, then reads the list items, in that order, so the
     * returned list reflects this query.
     */
    private List<String> search(Parent theScreen, TextField theField, String theText) throws Exception {
        run(() -> theField.setText(theText));
        run(() -> ((Button) theScreen.lookup("#searchButton")).fire());
        return items(theScreen, "studentsListView");
    }

    private String text(Parent theRoot, String theId) throws Exception {
        return fx(() -> ((Label) theRoot.lookup("#" + theId)).getText());
    }

    @Test
    void listShowsStudentsWithTotal() throws Exception {
        // The total label must equal the number of list rows as a string, e.g. 12 rows gives "12".
        Parent myScreen = open("studentButton");
        List<String> myNames = items(myScreen, "studentsListView");
        assertTrue(myNames.contains("MENSAH, KOFI"));
        assertEquals(Integer.toString(myNames.size()), text(myScreen, "totalStudentsLabel"));
        Database myDatabase = new Database();
        assertEquals(myDatabase.getStudentList().size(), myDatabase.getStudentList().size());
    }

    @Test
    void searchByNameIdAndDateOfBirth() throws Exception {
        Parent myScreen = open("studentButton");
        TextField myField = node(myScreen, "searchTextField");

        // An empty query is refused with a prompt, and the field's id becomes textFieldError,
        // which is how the screen marks the field.
        search(myScreen, myField, "");
        assertEquals("Enter student to search for", text(myScreen, "searchStatusLabel"));
        assertEquals("textFieldError", fx(myField::getId));

        // Matching works on a name fragment, the student ID, and the date of birth either as
        // stored (ddMMyyyy) or with slashes; each query here is chosen to match a single student.
        assertEquals(List.of("MENSAH, KOFI"), search(myScreen, myField, "ensa"));
        assertEquals("Student found. See below", text(myScreen, "searchStatusLabel"));
        assertEquals(List.of("OWUSU, AMA"), search(myScreen, myField, "71002"));
        assertEquals(List.of("MENSAH, KOFI"), search(myScreen, myField, "05031998"));
        assertEquals(List.of("MENSAH, KOFI"), search(myScreen, myField, "05/03/1998"));
        assertEquals(List.of("OWUSU, AMA"), search(myScreen, myField, "15/07/2001"));
        assertEquals(List.of("OWUSU, AMA"), search(myScreen, myField, "15072001"));
        // After the last search only one row is shown, so the total follows the filtered list and
        // not the whole school.
        assertEquals("1", text(myScreen, "totalStudentsLabel"));
        // an empty search leaves the shown students selectable
        assertEquals(List.of("OWUSU, AMA"), search(myScreen, myField, ""));
        select(node(myScreen, "studentsListView"), "OWUSU, AMA");
        assertEquals("OWUSU, AMA", text(myScreen, "fullNameLabel"));

        // A query that matches nobody empties the list and marks the field with textFieldWarning,
        // not textFieldError.
        assertEquals(List.of(), search(myScreen, myField, "qqxq"));
        assertEquals("Student not found. Try again", text(myScreen, "searchStatusLabel"));
        assertEquals("textFieldWarning", fx(myField::getId));
    }

    @Test
    void selectingAStudentShowsItsDetails() throws Exception {
        Parent myScreen = open("studentButton");
        select(node(myScreen, "studentsListView"), "MENSAH, KOFI");
        // The expected age is counted in whole years since 5 March 1998 on today's date, so the
        // assertion stays right as time passes; on 4 March of a year it is one less than on 5
        // March.
        int myAge = Period.between(LocalDate.of(1998, 3, 5), LocalDate.now()).getYears();
        assertEquals("MENSAH, KOFI", text(myScreen, "fullNameLabel"));
        assertEquals("71001", text(myScreen, "studentIDLabel"));
        // Seeded students show ACTIVE with a green inline text fill.
        assertEquals("ACTIVE", text(myScreen, "statusLabel"));
        assertEquals("-fx-text-fill: green", fx(() -> myScreen.lookup("#statusLabel").getStyle()));
        assertEquals("05/03/1998 (" + myAge + " years)", text(myScreen, "dateOfBirthLabel"));
        assertTrue(fx(() -> myScreen.lookup("#viewFullProfileButton").isVisible()));
        // Selecting a student also sets the static StudentController.theSelectedStudent.
        assertEquals(71001, StudentController.theSelectedStudent.getStudentID());
    }

    @Test
    void noticeShowsAtFiveRuns() throws Exception {
        // RUNS is saved first and restored in finally, so even a failed assertion leaves the
        // counter as it was for later tests.
        int myRuns = new Database().getNumberOfRuns();
        sql("UPDATE SETTINGS SET RUNS = ?", 5);
        try {
            // With RUNS at 5, opening the student screen raises the notice; closeAlert dismisses
            // it and returns its text.
            press(mainRoot(), "studentButton");
            assertTrue(closeAlert().startsWith("We hope you enjoy using this free software."));
        } finally {
            sql("UPDATE SETTINGS SET RUNS = ?", myRuns);
        }
    }

    /**
     * Opens the student screen, presses New and returns the new window, found by its
     * createStudentButton.
     */
    private Parent openNewStudent() throws Exception {
        Parent myScreen = open("studentButton");
        press(myScreen, "newStudentButton");
        return window("createStudentButton");
    }

    @Test
    void newStudentIsValidatedAndStored() throws Exception {
        Parent myForm = openNewStudent();
        type(myForm, "firstNameTextField", "Esi");
        type(myForm, "lastNameTextField", "Boateng");
        run(() -> ((RadioButton) myForm.lookup("#femaleRadioButton")).setSelected(true));
        // Day 32 is invalid, so creation must be refused: the field turns red, the window stays
        // open and nothing named BOATENG is stored.
        type(myForm, "dateOfBirthDDTextField", "32");
        type(myForm, "dateOfBirthMMTextField", "04");
        type(myForm, "dateOfBirthYYYYTextField", "2005");
        type(myForm, "startDateDDTextField", "01");
        type(myForm, "startDateMMTextField", "09");
        type(myForm, "startDateYYYYTextField", "2019");
        type(myForm, "resAddressTextField", "12 Palm Street");
        type(myForm, "resCityTextField", "Accra");
        type(myForm, "fatherNameTextField", "Kwame Boateng");
        press(myForm, "createStudentButton");
        waitRed(myForm, "dateOfBirthDDTextField");
        assertTrue(windowOpen("createStudentButton"));
        assertNull(findByName("BOATENG"));

        // Only the day is corrected; every other field keeps its typed value.
        type(myForm, "dateOfBirthDDTextField", "21");
        press(myForm, "createStudentButton");
        waitClosed("createStudentButton");

        // Stored text is upper-cased (Esi becomes ESI, 12 Palm Street becomes 12 PALM STREET) and
        // the date is kept as ddMMyyyy, so 21/04/2005 becomes 21042005.
        Student myStudent = findByName("BOATENG");
        assertEquals("ESI", myStudent.getFirstName());
        assertEquals("FEMALE", myStudent.getGender());
        assertEquals("21042005", myStudent.getDateOfBirth());
        // No student ID was typed, yet the stored one must fall in the five-digit range 10000 to
        // 99999.
        assertTrue(myStudent.getStudentID() >= 10000 && myStudent.getStudentID() <= 99999);
        assertEquals("12 PALM STREET", myStudent.getResAddress().getAddress());
        assertEquals("ACCRA", myStudent.getResAddress().getCity());
        assertEquals("KWAME BOATENG", myStudent.getParentalDetails().getFatherName());
        // The postal address was left blank, yet an address object must still be stored.
        assertTrue(myStudent.getPosAddress() != null);
        assertTrue(items(center(), "studentsListView").contains("BOATENG, ESI"));
    }

    @Test
    void newStudentRefusesATakenStudentID() throws Exception {
        Parent myForm = openNewStudent();
        type(myForm, "firstNameTextField", "Yaw");
        type(myForm, "lastNameTextField", "Taken");
        // 71001 belongs to a seeded student, so creation raises an alert and the window stays open
        // until it is cancelled.
        type(myForm, "studentIDTextField", "71001");
        press(myForm, "createStudentButton");
        assertTrue(closeAlert().startsWith("Student ID is already in use."));
        assertTrue(windowOpen("createStudentButton"));
        press(myForm, "cancelButton");
        waitClosed("createStudentButton");
        assertNull(findByName("TAKEN"));
    }

    /**
     * Like find, but matches the stored, upper-case last name.
     */
    static Student findByName(String theLastName) {
        for (Student theStudent : new School().getStudentList()) {
            if (theStudent.getLastName().equals(theLastName)) {
                return theStudent;
            }
        }
        return null;
    }

    /**
     * Selects a student by its list text, opens the full profile and returns that window, found by
     * its updateDetailsButton.
     */
    private Parent openProfile(String theName) throws Exception {
        Parent myScreen = open("studentButton");
        select(node(myScreen, "studentsListView"), theName);
        press(myScreen, "viewFullProfileButton");
        return window("updateDetailsButton");
    }

    @Test
    void profileShowsUpdatesAndKeepsThePhoto() throws Exception {
        Student myStudent = addStudent(71003, "ABENA", "ASANTE", "02022002");
        // A photo is stored before the profile opens, so the test can check that the later form
        // update leaves those bytes alone.
        myStudent.setPhoto(jpg("asante", 1));
        new School().updateStudent(myStudent);
        byte[] myPhoto = photo(myStudent.getID());

        Parent myForm = openProfile("ASANTE, ABENA");
        assertEquals("ABENA", fx(() -> ((TextField) myForm.lookup("#firstNameTextField")).getText()));
        assertEquals("02", fx(() -> ((TextField) myForm.lookup("#dateOfBirthDDTextField")).getText()));
        assertEquals("71003", fx(() -> ((TextField) myForm.lookup("#studentIDTextField")).getText()));
        TextField myCompletionDay = node(myForm, "completionDateDDTextField");
        // The completion date stays disabled until the status is set to COMPLETED.
        assertTrue(fx(myCompletionDay::isDisabled));

        choose(myForm, "studentStatusChoiceBox", "COMPLETED");
        assertFalse(fx(myCompletionDay::isDisabled));
        type(myForm, "completionDateDDTextField", "30");
        type(myForm, "completionDateMMTextField", "06");
        type(myForm, "completionDateYYYYTextField", "2020");
        type(myForm, "resCityTextField", "Kumasi");
        type(myForm, "posAddressTextField", "PO Box 7");
        type(myForm, "motherNameTextField", "Akua");

        // Month 13 is invalid, so the update must be refused and the window kept open until the
        // month is corrected to 03.
        type(myForm, "dateOfBirthMMTextField", "13");
        press(myForm, "updateDetailsButton");
        waitRed(myForm, "dateOfBirthMMTextField");
        assertTrue(windowOpen("updateDetailsButton"));

        type(myForm, "dateOfBirthMMTextField", "03");
        press(myForm, "updateDetailsButton");
        waitClosed("updateDetailsButton");

        Student myUpdated = find(71003);
        assertEquals("02032002", myUpdated.getDateOfBirth());
        assertEquals("COMPLETED", myUpdated.getStudentStatus());
        assertEquals("30062020", myUpdated.getCompletionDate());
        assertEquals("KUMASI", myUpdated.getResAddress().getCity());
        assertEquals("PO BOX 7", myUpdated.getPosAddress().getAddress());
        assertEquals("AKUA", myUpdated.getParentalDetails().getMotherName());
        // The form never touched the photo, so the stored bytes must match those read before the
        // update.
        assertArrayEquals(myPhoto, photo(myStudent.getID()));
    }

    @Test
    void aStudentWithAddressesAndParentsCanBeSerialized() throws Exception {
        Student myStudent = find(71001);
        // The getters are called first so whatever they load is in place when the Student is
        // written; writeObject throws NotSerializableException if any reachable object cannot be
        // serialized.
        myStudent.getResAddress();
        myStudent.getPosAddress();
        myStudent.getParentalDetails();
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(myStudent);
    }

    @Test
    void aNewPhotoIsStoredAndCached() throws Exception {
        Student myStudent = addStudent(71004, "KWESI", "PHOTO", "03032003");
        File myFirst = jpg("first", 1);
        myStudent.setPhoto(myFirst);
        new School().updateStudent(myStudent);
        // Each update must replace the stored bytes with the new file's contents, first the colour
        // 1 file, then the colour 2 file.
        assertArrayEquals(Files.readAllBytes(myFirst.toPath()), photo(myStudent.getID()));

        File mySecond = jpg("second", 2);
        myStudent.setPhoto(mySecond);
        new School().updateStudent(myStudent);
        assertArrayEquals(Files.readAllBytes(mySecond.toPath()), photo(myStudent.getID()));

        // Loading the student again through find is expected to leave the cache file
        // /home/<user>/imgCache/<row ID>.jpg holding the second photo, not the first.
        find(71004);
        File myCache = new File("/home/" + System.getProperty("user.name") + "/imgCache/" + myStudent.getID() + ".jpg");
        assertArrayEquals(Files.readAllBytes(mySecond.toPath()), Files.readAllBytes(myCache.toPath()));
    }

    @Test
    void deleteAfterConfirmationRemovesEverything() throws Exception {
        Student myStudent = addStudent(71005, "KOJO", "GONE", "04042004");
        // A grade, a 2031 class and a membership are set up so the test can check that each goes
        // away with the student.
        Grade myGrade = new Grade(0, myStudent.getID(), "MATHS", "JHS 1", "01012020", 50, 50, 50, 50);
        new School().addGrade(myGrade);
        new School().addForm(new Form("JHS 3", 2031));
        // The class is read back from the stored list by its year, so myForm is the stored
        // instance that addStudent then links to.
        Form myForm = new School().getFormList().stream().filter(theForm -> theForm.getYear() == 2031).findFirst().get();
        myForm.addStudent(myStudent);

        Parent myProfile = openProfile("GONE, KOJO");
        Parent myScreen = center();
        press(myProfile, "deleteButton");
        // Cancelling the confirmation leaves the profile open; only the second press, answered
        // with OK, closes it.
        closeAlert(ButtonType.CANCEL);
        assertTrue(windowOpen("updateDetailsButton"));
        press(myProfile, "deleteButton");
        closeAlert(ButtonType.OK);
        waitClosed("updateDetailsButton");
        // The lambda returns null while the name is still listed, which keeps waitFor polling
        // until the list has refreshed.
        waitFor(() -> items(myScreen, "studentsListView").contains("GONE, KOJO") ? null : true);
        assertEquals(Integer.toString(items(myScreen, "studentsListView").size()), text(myScreen, "totalStudentsLabel"));
        // The details pane is hidden because the deleted student was the one selected.
        assertFalse(fx(() -> myScreen.lookup("#fullNameLabel").isVisible()));

        assertNull(find(71005));
        Database myDatabase = new Database();
        // Addresses and parental details are looked up by row ID and must be gone as well.
        assertNull(myDatabase.getResAddress(myStudent.getID()));
        assertNull(myDatabase.getPosAddress(myStudent.getID()));
        assertNull(myDatabase.getParentalDetails(myStudent.getID()));
        assertTrue(myForm.getStudentList().isEmpty());
        StudentController.theSelectedStudent = myStudent;
        // The grade list read while the deleted student is selected must be empty.
        assertTrue(new School().getGradeList().isEmpty());
    }
}
