/*
 * Checks that a School keeps added employees in its own list, duplicates included, and that its
 * grade count rises with each grade added through addGrade. The addStudent helper from AppTest
 * supplies the student the grades belong to.
 */
package BraraDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class SchoolTest extends AppTest {

    @Test
    void employeesAreKeptInMemory() {
        School mySchool = new School();
        Employee myEmployee = new Employee();
        mySchool.addEmployee(myEmployee);
        // The same Employee is added twice on purpose: the list keeps duplicates, so its size is 2
        // and index 1 holds the identical object.
        mySchool.addEmployee(myEmployee);
        assertEquals(2, mySchool.getEmployeeList().size());
        assertSame(myEmployee, mySchool.getEmployeeList().get(1));
        assertEquals(0, new School().getEmployeeList().size());
    }

    @Test
    void numberOfGradesCountsGradeRows() {
        Student myStudent = addStudent(75001, "AKOSUA", "COUNTED", "01012001");
        School mySchool = new School();
        // The baseline is read first so rows already stored do not matter; with 7 before, two adds
        // must give 9.
        int myCount = mySchool.getNumberOfGrades();
        mySchool.addGrade(new Grade(0, myStudent.getID(), "ART", "JHS 1", "01012020", 10, 10, 50, 50));
        mySchool.addGrade(new Grade(0, myStudent.getID(), "ART", "JHS 1", "02012020", 10, 10, 50, 50));
        assertEquals(myCount + 2, mySchool.getNumberOfGrades());
    }
}
