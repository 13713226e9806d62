/*
 * Drives the subject and class screens through AppTest helpers: subjects are created, refused as
 * duplicates and deleted; classes are validated by year, created and refused as duplicates; and
 * students join and leave a class, with the student screen showing their class. Distinct names
 * such as SUBJECTTEST HISTORY, PRIMARY 2 (2025) and PRIMARY 6 (2026) keep each test's data apart.
 * Lists are compared by the text the list views show, where a class appears as its name followed
 * by the year in brackets.
 */
package BraraDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;

class SubjectFormTest extends AppTest {

    @Test
    void subjectsAreAddedRefusedAndDeleted() throws Exception {
        Parent myScreen = open("subjectButton");
        press(myScreen, "newSubjectButton");
        Parent myForm = window("createSubjectButton");
        // Pressing create with an empty name shows the status label and paints the field red
        // instead of closing the window.
        press(myForm, "createSubjectButton");
        Label myStatus = node(myForm, "subjectStatusLabel");
        // waitFor stops once the lambda returns non-null, so null here means keep waiting until
        // the label is visible.
        waitFor(() -> myStatus.isVisible() ? true : null);
        assertEquals("Fill in subject name first", fx(myStatus::getText));
        assertEquals("-fx-background-color: red;", fx(() -> myForm.lookup("#subjectTextField").getStyle()));

        type(myForm, "subjectTextField", "SUBJECTTEST HISTORY");
        press(myForm, "createSubjectButton");
        waitClosed("createSubjectButton");
        assertTrue(items(myScreen, "subjectListView").contains("SUBJECTTEST HISTORY"));

        // A second create with the same name raises an alert and leaves the window open; after
        // cancelling, the list must still hold exactly one copy.
        press(myScreen, "newSubjectButton");
        Parent myAgain = window("createSubjectButton");
        type(myAgain, "subjectTextField", "SUBJECTTEST HISTORY");
        press(myAgain, "createSubjectButton");
        assertEquals("SUBJECTTEST HISTORY already exist in the system", closeAlert());
        assertTrue(windowOpen("createSubjectButton"));
        press(myAgain, "cancelButton");
        waitClosed("createSubjectButton");
        assertEquals(1, items(myScreen, "subjectListView").stream().filter("SUBJECTTEST HISTORY"::equals).count());

        // Delete stays disabled until a subject is selected.
        assertTrue(fx(() -> myScreen.lookup("#deleteSubjectButton").isDisabled()));
        select(node(myScreen, "subjectListView"), "SUBJECTTEST HISTORY");
        press(myScreen, "deleteSubjectButton");
        waitFor(() -> items(myScreen, "subjectListView").contains("SUBJECTTEST HISTORY") ? null : true);
    }

    @Test
    void classesNeedAValidNewYear() throws Exception {
        Parent myScreen = open("formButton");
        press(myScreen, "newFormButton");
        Parent myForm = window("createFormButton");
        TextField myYear = node(myForm, "yearTextField");
        // Each of these years is refused: empty, three digits, too early (1899), five digits and
        // non-digits. The style is cleared before each press, so the red background can only come
        // from that press and not from the previous one.
        for (String theYear : new String[] {"", "202", "1899", "20245", "20ab"}) {
            type(myForm, "yearTextField", theYear);
            run(() -> myYear.setStyle(""));
            press(myForm, "createFormButton");
            waitFor(() -> myYear.getStyle().startsWith("-fx-background-color: red") ? true : null);
            assertTrue(windowOpen("createFormButton"));
        }
        // A chosen name and a valid year close the window, and the list shows the class as JHS 2
        // (1999).
        choose(myForm, "formNameChoiceBox", "JHS 2");
        type(myForm, "yearTextField", "1999");
        press(myForm, "createFormButton");
        waitClosed("createFormButton");
        assertTrue(items(myScreen, "formListView").contains("JHS 2 (1999)"));

        // Creating the same name and year again raises an alert, and after cancelling, the list
        // holds exactly one such class.
        press(myScreen, "newFormButton");
        Parent myAgain = window("createFormButton");
        choose(myAgain, "formNameChoiceBox", "JHS 2");
        type(myAgain, "yearTextField", "1999");
        press(myAgain, "createFormButton");
        assertEquals("JHS 2 (1999) already exist in the system", closeAlert());
        press(myAgain, "cancelButton");
        waitClosed("createFormButton");
        assertEquals(1, items(myScreen, "formListView").stream().filter("JHS 2 (1999)"::equals).count());
    }

    @Test
    void membersJoinAndLeaveAClassAndShowOnTheStudentScreen() throws Exception {
        addStudent(74001, "ABA", "MEMBER", "01012010");
        addStudent(74003, "KWAKU", "NOCLASS", "01012010");
        // The class is stored directly through School, while membership is added through the
        // screen.
        new School().addForm(new Form("PRIMARY 2", 2025));

        Parent myScreen = open("formButton");
        select(node(myScreen, "formListView"), "PRIMARY 2 (2025)");
        assertTrue(items(myScreen, "formStudentListView").isEmpty());
        choose(myScreen, "studentChoiceBox", "MEMBER, ABA");
        press(myScreen, "addStudentButton");
        // Returns null while the class list is empty, so the wait ends once the added member
        // appears.
        waitFor(() -> items(myScreen, "formStudentListView").isEmpty() ? null : true);
        assertEquals(List.of("MEMBER, ABA"), items(myScreen, "formStudentListView"));

        Parent myStudents = open("studentButton");
        select(node(myStudents, "studentsListView"), "MEMBER, ABA");
        // On the student screen, formLabel shows the class of the selected student and is empty
        // for a student in no class.
        assertEquals("PRIMARY 2 (2025)", fx(() -> ((Label) myStudents.lookup("#formLabel")).getText()));
        select(node(myStudents, "studentsListView"), "NOCLASS, KWAKU");
        assertEquals("", fx(() -> ((Label) myStudents.lookup("#formLabel")).getText()));

        Parent myAgain = open("formButton");
        select(node(myAgain, "formListView"), "PRIMARY 2 (2025)");
        // Remove stays disabled until a member is selected; after removing, the wait ends once the
        // class list is empty.
        assertTrue(fx(() -> myAgain.lookup("#removeStudentButton").isDisabled()));
        select(node(myAgain, "formStudentListView"), "MEMBER, ABA");
        press(myAgain, "removeStudentButton");
        waitFor(() -> items(myAgain, "formStudentListView").isEmpty() ? true : null);
    }

    @Test
    void deletingAClassTakesItsMembershipsWithIt() throws Exception {
        Student myStudent = addStudent(74002, "KOBINA", "LEAVER", "01012010");
        new School().addForm(new Form("PRIMARY 6", 2026));
        Form myForm = new School().getFormList().stream().filter(theForm -> theForm.toString().equals("PRIMARY 6 (2026)")).findFirst().get();
        // Membership is added directly, so only the delete goes through the screen.
        myForm.addStudent(myStudent);

        Parent myScreen = open("formButton");
        select(node(myScreen, "formListView"), "PRIMARY 6 (2026)");
        assertEquals(List.of("LEAVER, KOBINA"), items(myScreen, "formStudentListView"));
        assertFalse(fx(() -> myScreen.lookup("#deleteFormButton").isDisabled()));
        press(myScreen, "deleteFormButton");
        waitFor(() -> items(myScreen, "formListView").contains("PRIMARY 6 (2026)") ? null : true);
        // myForm was fetched before the delete, and its getStudentList must be empty afterwards.
        assertTrue(myForm.getStudentList().isEmpty());
    }
}
