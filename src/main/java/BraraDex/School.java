package BraraDex;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * <p>Diese Klasse stellt eine Schule dar</p>
 */
public class School implements Serializable
{
	private String name; /** Der Name der Schule */
	private String address; /** Wo die Schule ist */
	/**
	 * postCode and phone are kept as text, so leading zeros ("01067") and long numbers stay as
	 * entered.
	 */
	private String postCode; /** Die PLZ */
	private String city; /** Die Stadt */
	private String state; /** Das Bundesland */
	private String country; /** Das Land */
	private String phone; /** Die Telefonnummer */
	private String eMail; /** Die ePostadresse der Schule */
	/**
	 * The form, student and subject lists are replaced by the database result on every getter
	 * call. Their initial empty lists only matter until the first call.
	 */
	private ArrayList<Form> formList = new ArrayList<>(); /** Die Formen */
	private ArrayList<Student> studentList = new ArrayList<>(); /** Alle Studenten */
	private ArrayList<Employee> employeeList = new ArrayList<>(); /** Die employees */
	private ArrayList<Subject> subjectList = new ArrayList<>(); /** Die Faecher */
	private ArrayList<Grade> gradeList = new ArrayList<>(); /** Die Noten */
	
	/**
	 * <p>setter fuer den Namen der Schule</p>
	 * @param theName
	 */	
	public void setName(String theName)
	{
		name = theName;
	}
	
	/**
	 * <p>getter fuer den Namen der Schule</p>
	 * @return getName - Der Name der Schule
	 */	
	public String getName()
	{
		return name;
	}
	
	/**
	 * <p>setter fuer die Anschrift der Schule</p>
	 * @param theAddress
	 */	
	public void setAddress(String theAddress)
	{
		address = theAddress;
	}
	
	/**
	 * <p>getter fuer die Anschrift der Schule</p>
	 * @return address
	 */	
	public String getAddress()
	{
		return address;
	}
	
	/**
	 * <p>setter fuer den Postcode der Schule</p>
	 * @param thePostCode
	 */	
	public void setPostCode(String thePostCode)
	{
		postCode = thePostCode;
	}
	
	/**
	 * <p>getter fuer den Postcode der Schule</p>
	 * @return getPostCode
	 */	
	public String getPostCode()
	{
		return postCode;
	}
		
	/**
	 * <p>setter fuer die Stadt wo die Schule ist</p>
	 * @param theCity
	 */	
	public void setCity(String theCity)
	{
		city = theCity;
	}
	
	/**
	 * <p>getter fuer die Stadt wo die Schule ist</p>
	 * @return getCity
	 */	
	public String getCity()
	{
		return city;
	}
	
	/**
	 * <p>setter fuer den Staat wo die Schule ist</p>
	 * @param theState
	 */	
	public void setState(String theState)
	{
		state = theState;
	}
	
	/**
	 * <p>getter fuer den Staat wo die Schule ist</p>
	 * @return getState
	 */	
	public String getState()
	{
		return state;
	}
	
	/**
	 * <p>setter fuer das Land wo die Schule ist</p>
	 * @param theCountry
	 */	
	public void setCountry(String theCountry)
	{
		country = theCountry;
	}
	
	/**
	 * <p>getter fuer das Land wo die Schule ist</p>
	 * @return getCountry
	 */	
	public String getCountry()
	{
		return country;
	}
	
	/**
	 * <p>setter fuer die Telefonnummer</p>
	 * @param thePhone
	 */	
	public void setPhone(String thePhone)
	{
		phone = thePhone;
	}

	/**
	 * <p>getter fuer die Telefonnummer</p>
	 * @return getPhone
	 */	
	public String getPhone()
	{
		return phone;
	}
	
	/**
	 * <p>setter fuer die ePost</p>
	 * @param theEmail
	 */	
	public void setEmail(String theEmail)
	{
		eMail = theEmail;
	}
	
	/**
	 * <p>getter fuer die ePost</p>
	 * @return getEmail
	 */	
	public String getEmail()
	{
		return eMail;
	}
	
	/**
	 * <p>Fuege eine neue Form hinzu</p>
	 * @param theForm
	 */	
	public void addForm(Form theForm)
	{
		Database myDatabase = new Database();
		// Adding and deleting go straight to Database. formList is only refreshed when getFormList
		// is called.
		myDatabase.addForm(theForm);
	}
	
	/**
	 * <p>Loesche eine Form</p>
	 * @param theForm
	 */	
	public void delForm(Form theForm)
	{
		Database myDatabase = new Database();
		myDatabase.delForm(theForm);
	}

	/**
	 * <p>liste alle Formen auf</p>
	 * @return formList
	 */	
	public ArrayList<Form> getFormList()
	{
		Database myDatabase = new Database();
		formList = myDatabase.getFormList();
		
		return formList;
	}
	
	/**
	 * <p>Fuege den Student zu den Studenten hinzu</p>
	 * @param theStudent
	 */	
	public void addStudent(Student theStudent)
	{
		Database myDatabase = new Database();
		myDatabase.addStudent(theStudent);
	}
	
	/**
	 * <p>Update einen Student</p>
	 * @param theStudent
	 */	
	public void updateStudent(Student theStudent)
	{
		Database myDatabase = new Database();
		myDatabase.updateStudent(theStudent);
	}
	
	
	/**
	 * <p>Loesche einen Student</p>
	 * @param theStudent
	 */	
	public void delStudent(Student theStudent)
	{
		Database myDatabase = new Database();
		myDatabase.delStudent(theStudent);
	}
	
	/**
	 * <p>Liste alle Studenten auf</p>	
	 * @return studentList
	 */	
	public ArrayList<Student> getStudentList()
	{
		Database myDatabase = new Database();
		studentList = myDatabase.getStudentList();
		return studentList;
	}
	
	/**
	 * <p>fuege einen neuen Angestellten hinzu</p>
	 * @param theEmployee
	 */	
	public void addEmployee(Employee theEmployee)
	{
		// Employees are only kept in this in-memory list. They are not passed to the database,
		// duplicates are kept, and nothing here removes them.
		employeeList.add(theEmployee);
	}
	
	/**
	 * <p>liste alle Angestellten auf </p>
	 * @return employeeList
	 */	
	public ArrayList<Employee> getEmployeeList()
	{
		// The live list is returned, so changes made by the caller change this School's list.
		return employeeList;
	}
	
	/**
	 * <p>fuege ein neues Fach hinzu</p>
	 * @param theSubject
	 */	
	public void addSubject(Subject theSubject)
	{
		Database myDatabase = new Database();
		myDatabase.addSubject(theSubject);
	}
	
	/**
	 * <p>loesche ein Fach</p>
	 * @param theSubject
	 */	
	public void delSubject(Subject theSubject)
	{
		Database myDatabase = new Database();
		myDatabase.delSubject(theSubject);
	}
	/**
	 * <p>liste alle subjects auf</p>
	 * @return subjectList
	 */	
	public ArrayList<Subject> getSubjectList()
	{
		Database myDatabase = new Database();
		subjectList = myDatabase.getSubjectList();
		
		return subjectList;
	}
	
	/**
	 * <p>fuege eine Note hinzu</p>
	 * @param theGrade
	 */	
	public void addGrade(Grade theGrade)
	{
		PreparedStatement myQuery = null;
		Connection myConnection = null;
		
		try 
		{
			String dbDriver = "org.apache.derby.jdbc.ClientDriver";	
			Class.forName(dbDriver);
			// Connects to a Derby server on localhost port 1527. create = true makes Derby create
			// the braradex database if it does not exist yet.
			myConnection = DriverManager.getConnection("jdbc:derby://localhost:1527/braradex; create = true");
			myQuery = myConnection.prepareStatement("INSERT INTO GRADE (STUDENTID, SUBJECT, FORM, EXAMINATIONDATE, ASSESSMENT_SCORE, EXAMINATION_SCORE, ASSESSMENT_WEIGHT, EXAMINATION_WEIGHT) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
			
			// The indexes 1 to 8 must follow the column order of the INSERT above. ID is not
			// supplied by this statement.
			myQuery.setInt(1, theGrade.getStudentID());
			myQuery.setString(2, theGrade.getSubject());
			myQuery.setString(3, theGrade.getForm());
			myQuery.setString(4, theGrade.getExaminationDate());
			myQuery.setDouble(5, theGrade.getAssessmentScore());
			myQuery.setDouble(6, theGrade.getExaminationScore());
			myQuery.setDouble(7, theGrade.getAssessmentWeight());
			myQuery.setDouble(8, theGrade.getExaminationWeight());
			
			myQuery.executeUpdate();
			
			myQuery.close();
			myConnection.close();
		}
		catch(Exception e) 
		{
			// Any failure is only printed. The caller gets no sign that the grade was not stored.
			e.printStackTrace();
		}
	}
	
	/**
	 * <p>loesche eine Note</p>
	 * @param theGrade
	 */	
	public void delGrade(Grade theGrade)
	{
		PreparedStatement myQuery = null;
		Connection myConnection = null;
		
		try 
		{
			String dbDriver = "org.apache.derby.jdbc.ClientDriver";	
			Class.forName(dbDriver);
			myConnection = DriverManager.getConnection("jdbc:derby://localhost:1527/braradex; create = true");
			// Deletes by ID only. An ID with no matching row removes nothing and raises no error.
			myQuery = myConnection.prepareStatement("DELETE FROM GRADE WHERE ID = ?");
			myQuery.setInt(1, theGrade.getId());
			myQuery.executeUpdate();
			myQuery.close();
			myConnection.close();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * <p>liste alle Noten des ausgewaehlten Studenten auf</p>
	 * @return gradeList
	 */	
	public ArrayList<Grade> getGradeList()
	{
		PreparedStatement myQuery = null;
		ResultSet myResultSet = null;
		Connection myConnection = null;
		
		// Liste bei jedem Aufruf neu aufbauen
		gradeList = new ArrayList<>();
		
		try
		{
			String dbDriver = "org.apache.derby.jdbc.ClientDriver";	
			Class.forName(dbDriver);
			myConnection = DriverManager.getConnection("jdbc:derby://localhost:1527/braradex; create = true");
		}
		catch (Exception e)
		{
			// Without a connection the empty list is returned, as for an SQL error below.
			System.out.println("dbConnect Error: " + e);
			return gradeList;
		}
		
		try
		{
			myQuery = myConnection.prepareStatement("SELECT * FROM GRADE WHERE STUDENTID = ?");
			// The student comes from the static StudentController.theSelectedStudent, not from a
			// parameter, so the result depends on which student is selected at the time of the
			// call.
			myQuery.setInt(1, StudentController.theSelectedStudent.getID());
			myResultSet = myQuery.executeQuery();
			
			while(myResultSet.next())
			{
				// Columns are read by name, so their order in GRADE does not matter, but renaming
				// one breaks this loop.
				int id = myResultSet.getInt("ID");
				int studentID = myResultSet.getInt("STUDENTID");
				String subject = myResultSet.getString("SUBJECT");
				String form = myResultSet.getString("FORM");
				String examinationDate = myResultSet.getString("EXAMINATIONDATE");
				double assessmentScore = myResultSet.getDouble("ASSESSMENT_SCORE");
				double examinationScore = myResultSet.getDouble("EXAMINATION_SCORE");
				double assessmentWeight = myResultSet.getDouble("ASSESSMENT_WEIGHT");
				double examinationWeight = myResultSet.getDouble("EXAMINATION_WEIGHT");
						
				Grade newGrade = new Grade(id, studentID, subject, form, examinationDate, assessmentScore, 
						examinationScore, assessmentWeight, examinationWeight);
				gradeList.add(newGrade);
			}
			
			myResultSet.close();
			myQuery.close();
			myConnection.close();
		}
		catch (SQLException e)
		{
			// SQL errors are only printed and the rows read so far are still returned, so a short
			// or empty list gives no sign that the query failed.
			System.out.println("Grade SQL Error: "+e);
		}
		
		return gradeList;
	}

	public int getNumberOfGrades()
	{
		Database myDatabase = new Database();
		// The count is asked from Database instead of taken from gradeList, so getGradeList need
		// not be called first.
		return myDatabase.getNumberOfGrades();
	}
}
