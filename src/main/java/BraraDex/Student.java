/*
 * Holds one student's record on top of the first name, last name, gender and date of birth passed
 * to Person. It adds a record id and a student number as two separate ints, plus an identification
 * card, a status and start and completion dates kept as plain strings.
 */
package BraraDex;

import java.util.ArrayList;

public class Student extends Person{
	
	private int id;
	private int studentID;
	private String identificationCard;
	private String studentStatus;

	private String startDate;
	private String completionDate;

	private ArrayList<Grade> gradeList=new ArrayList<Grade>();
	private ArrayList<Fee> feeList=new ArrayList<Fee>();

	
	
	/**
	 * This constructor leaves id at 0, the int default, until setID is called.
	 */
	public Student(int theStudentID, String theFirstName, String theLastName, String theGender, String theDateOfBirth
			){	
		super(theFirstName, theLastName, theGender, theDateOfBirth
			);
		this.studentID=theStudentID;
	}

	/**
	 * Sets both numbers; neither is derived from the other.
	 */
	public Student(int theID, int theStudentID, String theFirstName, String theLastName, String theGender, String theDateOfBirth
			){	
		super(theFirstName, theLastName, theGender, theDateOfBirth
			);
		this.id=theID;
		this.studentID=theStudentID;
	}

	
	public void setID(int theID){
		this.id=theID;
	}
		
	/**
	 * Overrides Person's getter, so code holding a Person reference gets this record id.
	 */
	@Override
	public int getID(){		
		return id;
	}

	public void setStudentID(int theStudentID){
		this.studentID=theStudentID;
	}
		
	/**
	 * Returns the student number, which is separate from the record id returned by getID.
	 */
	@Override
	public int getStudentID(){		
		return studentID;
	}
	

	public void setIdentificationCard(String theIdentificationCard){
		this.identificationCard=theIdentificationCard;
	}
	
	public String getIdentificationCard(){
		return identificationCard;
	}
	

	public void setStudentStatus(String theStudentStatus){
		this.studentStatus=theStudentStatus;
	}
	
	public String getStudentStatus(){
		return studentStatus;
	}	
	
	public void setStartDate(String theStartDate){
		this.startDate=theStartDate;
	}
	
	public String getStartDate(){
		return startDate;
	}
	
	public void setCompletionDate(String theCompletionDate){
		this.completionDate=theCompletionDate;
	}
	
	public String getCompletionDate(){
		return completionDate;
	}
	

}
