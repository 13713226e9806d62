/*
 * Picks a random five-digit student ID and keeps drawing until the STUDENT table in the local
 * Derby database has no row with that ID. genStudentID ties the steps together: genNumber draws a
 * candidate and checkStudentID queries for it. A taken number leads to another draw.
 */
package BraraDex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Random;

//Generate student id and check if it is used            
public class StudentID
{                
    public static int genNumber()
    {
        Random r = new Random();

        int low = 10000;
        int high = 99999;
        // nextInt(89999) gives 0 to 89998, so the result runs from 10000 to 99998.
        int result = r.nextInt(high - low) + low;        

        return result;
    }
    
    public static boolean checkStudentID(int theStudentID)
    {       
        // Stays true unless a STUDENT row with this ID is found. A lookup that fails gives no
        // answer: the caller gets an exception.
        boolean isAvailable = true;
                
        PreparedStatement myQuery = null;
        ResultSet myResultSet = null;  
        Connection myConnection = null; 
        
        //Connect to the database
        try
        {
            String dbDriver = "org.apache.derby.jdbc.ClientDriver";//Load JDBC Driver manager
            Class.forName(dbDriver);
            // A new connection is opened on every check.
            myConnection = DriverManager.getConnection("jdbc:derby://localhost:1527/braradex; create = true");
        }
        catch(Exception e)
        {
            System.out.println("dbConnect Error: " + e);
        }          
        
        try
        {         	
            // The ID is bound as an int parameter instead of being spliced into the SQL text.
            myQuery = myConnection.prepareStatement("SELECT * FROM STUDENT WHERE STUDENTID = ?");
            myQuery.setInt(1, theStudentID);
            myResultSet = myQuery.executeQuery();
            
            while(myResultSet.next()) 
            {
                int studentID = myResultSet.getInt("STUDENTID");
                
                // The WHERE clause already limits rows to this ID, so any row returned marks it as
                // taken.
                if(studentID == theStudentID)
                {
                    isAvailable = false;
                }
            }
                    
            myResultSet.close();
            myQuery.close();
            myConnection.close();            
        }
        catch(SQLException e)
        {
            System.out.println("checkStudentID SQL Error: " + e);
            throw new IllegalStateException(e);
        }
  
        return isAvailable;
    }
    
    public static int genStudentID()
    {
        int studentID = genNumber();
        
        // A taken number triggers another draw through recursion, and each level runs one more
        // database query.
        if(!checkStudentID(studentID))
        {
            studentID = genStudentID();
        }
        
        return studentID;        
    }
}
