package BraraDex;

import java.util.ArrayList;

//========= FORM CONSTRUCTOR CLASS ====================

public class Form
{
    private int id;
    private String form;
    private int year;
    
    public Form(int theID, String theForm, int theYear)
    {  
        id = theID;
        form = theForm;
        year = theYear;
    }       
    
    /**
     * Leaves id at 0 until the form is read back from the database.
     */
    public Form(String theForm, int theYear)
    { 
        form = theForm;
        year = theYear;
    }       
    
    public int getID()
    {
        return id;
    }
    
    public String getForm()
    {
        return form;
    }
    
    public int getYear()
    {
        return year;
    }
    
    /**
     * The members are read from FORM_MEMBERS on every call.
     */
    public ArrayList<Student> getStudentList()
    {
        Database myDatabase = new Database();
        return myDatabase.getFormStudentList(this);
    }
    
    /**
     * Makes theStudent a member of this form.
     */
    public void addStudent(Student theStudent)
    {
        Database myDatabase = new Database();
        myDatabase.addFormStudent(this, theStudent);
    }
    
    /**
     * Takes theStudent out of this form.
     */
    public void delStudent(Student theStudent)
    {
        Database myDatabase = new Database();
        myDatabase.delFormStudent(this, theStudent);
    }
    
    /**
     * Name and year, e.g. "JHS 1 (2019)", used as display text.
     */
    @Override
    public String toString()
    {
        return form + " (" + year + ")";
    } 
}
