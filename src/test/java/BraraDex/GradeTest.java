/*
 * Tests the grades window of the student screen and the letter grades. Each test stores its own
 * students under distinct numbers and names, opens the grades window of one of them by selecting
 * it on the student screen, and checks the table, the New Grade form or the stored grades. Stored
 * grades are read back through School after setting the selected student, not through the screen.
 * gradeBands checks GradeCalculator directly, without any window.
 */
package BraraDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

import org.junit.jupiter.api.Test;

class GradeTest extends AppTest {

    private Parent openGrades(String theName) throws Exception {
        Parent myScreen = open("studentButton");
        // Students are listed as last name, a comma, then first name, which is the text select
        // looks for.
        select(node(myScreen, "studentsListView"), theName);
        press(myScreen, "gradesButton");
        // The grades window is identified as the one holding newGradeButton.
        return window("newGradeButton");
    }

    private List<String> row(Parent theGrades, int theRow) throws Exception {
        TableView<?> myTable = node(theGrades, "gradeTableView");
        // String.valueOf turns each cell value into text, so doubles read as 80.0 and a missing
        // value reads as null.
        return fx(() -> myTable.getColumns().stream().map(theColumn -> String.valueOf(((TableColumn<?, ?>) theColumn)
                .getCellObservableValue(theRow).getValue())).collect(Collectors.toList()));
    }

    private void close(Parent theWindow, String theButton, String theId) throws Exception {
        press(theWindow, theButton);
        waitClosed(theId);
    }

    private List<Grade> grades(Student theStudent) {
        // getGradeList takes no student argument, and the test relies on it reading this static
        // field. The field stays set after the call.
        StudentController.theSelectedStudent = theStudent;
        return new School().getGradeList();
    }

    @Test
    void gradesOfTheSelectedStudentShowWithTheirLetter() throws Exception {
        Student myStudent = addStudent(73001, "ADJOA", "GRADED", "01012005");
        // The grade is stored directly, with the student's database id rather than its number.
        new School().addGrade(new Grade(0, myStudent.getID(), "ENGLISH", "JHS 2", "05062021", 80, 70, 40, 60));
        addStudent(73002, "KWAME", "UNGRADED", "01012005");

        Parent myGrades = openGrades("GRADED, ADJOA");
        assertEquals("Viewing all grades for GRADED, ADJOA", fx(() -> ((Label) myGrades.lookup("#gradesLabel")).getText()));
        // The columns are, in order: the date as dd/mm/yyyy, the form, the subject, both scores,
        // both weights, then the letter. The test expects B for scores 80 and 70 weighted 40 and
        // 60.
        assertEquals(List.of("05/06/2021", "JHS 2", "ENGLISH", "80.0", "70.0", "40.0", "60.0", "B"), row(myGrades, 0));
        close(myGrades, "closeButton", "newGradeButton");

        Parent myEmpty = openGrades("UNGRADED, KWAME");
        TableView<?> myTable = node(myEmpty, "gradeTableView");
        assertTrue(fx(() -> myTable.getItems().isEmpty()));
        // The placeholder label is what the table shows for a student with no grades.
        assertEquals("No grades", fx(() -> ((Label) myTable.getPlaceholder()).getText()));
        close(myEmpty, "closeButton", "newGradeButton");
    }

    @Test
    void newGradeIsStoredOnlyWhenValid() throws Exception {
        new School().addSubject(new Subject("GRADETEST SCIENCE"));
        Student myStudent = addStudent(73003, "YAA", "NEWGRADE", "01012006");
        Parent myGrades = openGrades("NEWGRADE, YAA");
        press(myGrades, "newGradeButton");
        Parent myForm = window("completeButton");
        Label myGrade = node(myForm, "gradeLabel");

        // With no subject chosen, Complete shows a message box, which press does not wait for and
        // closeAlert answers.
        press(myForm, "completeButton");
        assertEquals("No subjects available.\nPlease add subjects first.", closeAlert());

        choose(myForm, "subjectChoiceBox", "GRADETEST SCIENCE");
        type(myForm, "examDateDDTextField", "07");
        type(myForm, "examDateMMTextField", "13");
        type(myForm, "examDateYYYYTextField", "2021");
        type(myForm, "assessmentScoreTextField", "80");
        type(myForm, "examinationScoreTextField", "70");
        type(myForm, "assessmentWeightTextField", "90");
        type(myForm, "examinationWeightTextField", "90");
        // With weights of 90 and 90 the label shows N/A, as gradeBands also expects for weights of
        // 60 and 60.
        assertEquals("N/A", fx(myGrade::getText));
        type(myForm, "examDateMMTextField", "03");
        // run is used only where no message box is expected. It waits for the handler, so the
        // window check after it sees the settled result.
        run(() -> ((Button) myForm.lookup("#completeButton")).fire());
        assertTrue(windowOpen("completeButton"));

        type(myForm, "assessmentWeightTextField", "40");
        type(myForm, "examinationWeightTextField", "60");
        assertEquals("B", fx(myGrade::getText));
        type(myForm, "examDateMMTextField", "13");
        press(myForm, "completeButton");
        // Month 13 is refused by marking the month field red. The window stays open and nothing is
        // stored.
        waitRed(myForm, "examDateMMTextField");
        assertTrue(windowOpen("completeButton"));
        assertTrue(grades(myStudent).isEmpty());

        type(myForm, "examDateMMTextField", "03");
        // A blank score also gives N/A and keeps the window open.
        type(myForm, "assessmentScoreTextField", "");
        assertEquals("N/A", fx(myGrade::getText));
        run(() -> ((Button) myForm.lookup("#completeButton")).fire());
        assertTrue(windowOpen("completeButton"));

        type(myForm, "assessmentScoreTextField", "80");
        press(myForm, "completeButton");
        // A valid grade closes the window and is stored.
        waitClosed("newGradeButton");
        Grade myStored = grades(myStudent).get(0);
        assertEquals("GRADETEST SCIENCE", myStored.getSubject());
        // No form is chosen in this test, yet the stored form is expected to be JHS 1.
        assertEquals("JHS 1", myStored.getForm());
        // The day, month and year fields are expected to be joined with no separators, day first.
        assertEquals("07032021", myStored.getExaminationDate());
        assertEquals("B", myStored.getGrade());
    }

    @Test
    void deleteTheSelectedGrade() throws Exception {
        Student myStudent = addStudent(73004, "EFUA", "DELGRADE", "01012006");
        new School().addGrade(new Grade(0, myStudent.getID(), "FRENCH", "JHS 1", "01022020", 50, 50, 50, 50));
        new School().addGrade(new Grade(0, myStudent.getID(), "MUSIC", "JHS 1", "01022020", 90, 90, 50, 50));
        Parent myGrades = openGrades("DELGRADE, EFUA");
        assertTrue(fx(() -> myGrades.lookup("#deleteGrade").isDisabled()));
        TableView<?> myTable = node(myGrades, "gradeTableView");
        // Row 1 is selected, and afterwards only FRENCH is expected to remain, so row 1 is
        // expected to hold MUSIC.
        run(() -> myTable.getSelectionModel().select(1));
        // The click runs the table's click handler, which is expected to enable deleteGrade.
        click(myTable);
        assertFalse(fx(() -> myGrades.lookup("#deleteGrade").isDisabled()));
        // Deleting is expected to close the grades window.
        close(myGrades, "deleteGrade", "newGradeButton");
        assertEquals(List.of("FRENCH"), grades(myStudent).stream().map(Grade::getSubject).collect(Collectors.toList()));
    }

    @Test
    void gradeBands() {
        // With equal scores and weights of 50 and 50, the expected bands are A from 85, B from 65
        // to 84, C at 55, D at 40, and F at 39 and below.
        assertEquals("A", GradeCalculator.calcGrade(100, 100, 50, 50));
        assertEquals("A", GradeCalculator.calcGrade(85, 85, 50, 50));
        assertEquals("B", GradeCalculator.calcGrade(65, 65, 50, 50));
        assertEquals("B", GradeCalculator.calcGrade(84, 84, 50, 50));
        assertEquals("C", GradeCalculator.calcGrade(55, 55, 50, 50));
        assertEquals("D", GradeCalculator.calcGrade(40, 40, 50, 50));
        assertEquals("F", GradeCalculator.calcGrade(39, 39, 50, 50));
        assertEquals("F", GradeCalculator.calcGrade(0, 0, 50, 50));
        // Weights of 60 and 60, and a negative score, both give N/A.
        assertEquals("N/A", GradeCalculator.calcGrade(100, 100, 60, 60));
        assertEquals("N/A", GradeCalculator.calcGrade(-10, 0, 50, 50));
    }
}
