/*
 * Holds a subject's numeric id and name, and prints as its name, so lists and labels show the name
 * directly.
 */
package BraraDex;

//========= SUBJECT CONSTRUCTOR CLASS ====================

public class Subject
{
    private int id;
    private String name;
    
    public Subject(int theID, String theName)
    {  
        id = theID;
        name = theName;
    }       
    
    /**
     * Leaves id at the int default of 0.
     */
    public Subject(String theName)
    { 
        name = theName;
    }       
    
    public int getID()
    {
        return id;
    }
    
    public void setName(String theName)
    {
        name = theName;
    }
    
    public String getName()
    {
        return name;
    }
    
    @Override
    public String toString()
    {
        return name;
    } 
}
