/*
 * Stores and reads school records in an Apache Derby database through JDBC: students with photos,
 * residential and postal addresses, parental details, forms and their members, subjects, grade
 * counts and a run counter. The constructor runs dbCreate, which creates any missing tables. The
 * other data methods share one cycle: dbConnect puts a fresh connection in the myConnection field,
 * a PreparedStatement is bound and run, then the statement and connection are closed. All methods
 * reuse that one field, so a method that calls another must let that call finish before it opens
 * its own connection, as getFormStudentList and setNumberOfRuns do. SQLExceptions are caught and
 * printed, never passed up. Callers see failures only as console text, empty or partial lists,
 * null objects or zero counts.
 */
package BraraDex;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Each instance has its own connection field and its own cached student list. Creating one
 * connects at once, so the Derby network server must already be running.
 */
public class Database {

    /**
     * Holds the connection from the latest dbConnect call. It is valid only between a method's
     * dbConnect and its close, and any nested call that connects replaces it.
     */
    private Connection myConnection;
    /**
     * getStudentList fills this list anew on every call and returns it.
     */
    private ArrayList<Student> studentList = new ArrayList<>();

    /**
     * If no connection can be made, myConnection is still null when dbCreate uses it. The
     * resulting NullPointerException is not an SQLException, so it escapes dbCreate and the
     * constructor.
     */
    public Database() {
        dbCreate(); //creates database and tables if they don't exist yet
    }
    
    //Create the database and required tables if they don't exist yet
    private void dbCreate(){
        
        // dbCreate opens its own connection and closes it in the finally block below, so
        // construction leaves no connection open behind it.
        dbConnect();

        // Both start as null so the finally block can reach them after the try ends at any point.
        Statement myQuery = null;
        ResultSet myResultSet = null;
        
        try {
            // getTables matches names exactly. Derby stores unquoted identifiers in upper case, so
            // the upper-case names searched here match the tables the CREATE statements make.
            DatabaseMetaData dbMeta = myConnection.getMetaData();
            // One plain Statement runs every CREATE TABLE. The DDL takes no parameters, so nothing
            // needs preparing.
            myQuery = myConnection.createStatement();
            
            //STUDENT table
            myResultSet = dbMeta.getTables(null, null,"STUDENT", null);
            
            //check if "Student" is found
            if (!myResultSet.next()) {
                // print, not println, so OK lands on the same console line once the CREATE
                // succeeds. On failure, the catch message follows instead.
                System.out.print("Creating table for Student... ");
                // ID is generated by Derby and is the key the other tables point at. STUDENTID is
                // a separate number set by the caller, with no unique rule. Dates are kept as
                // VARCHAR(10) text, so the database does no date checks or date ordering. PHOTO
                // may be null.
                myQuery.execute("CREATE TABLE STUDENT (" +
                    "ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "STUDENTID INT, " + 
                    "FIRSTNAME VARCHAR(50), " + 
                    "LASTNAME VARCHAR(50), " + 
                    "GENDER VARCHAR(10), " + 
                    "DATEOFBIRTH VARCHAR(10), " + 
                    "PLACEOFBIRTH VARCHAR(50), " + 
                    "NATIONALITY VARCHAR(30), " + 
                    "EMERGENCYCONTACT VARCHAR(130), " + 
                    "RELIGION VARCHAR(15), " + 
                    "BLOODGROUP VARCHAR(15), " + 
                    "HEALTHALERT VARCHAR(255), " + 
                    "PHONE1 VARCHAR(20), " + 
                    "PHONE2 VARCHAR(20), " + 
                    "EMAIL VARCHAR(100), " + 
                    "IDCARD VARCHAR(255), " +
                    "STUDENTSTATUS VARCHAR(15), " +
                    "STARTDATE VARCHAR(10), " +
                    "COMPLETIONDATE VARCHAR(10), " +
                    "PHOTO BLOB)");
                // Reached only when the CREATE did not throw. A throw jumps straight to the catch
                // and skips all later table checks.
                System.out.println("OK");
            }
            
            //FORM table
            myResultSet = dbMeta.getTables(null, null,"FORM", null);
            
            //check if "Form" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Form... ");
                // No unique constraint covers NAME and FORM_YEAR. Two forms with the same name and
                // year can coexist, told apart only by ID.
                myQuery.execute("CREATE TABLE FORM " +
                    "(ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "NAME VARCHAR(50), " + 
                    "FORM_YEAR INT)");
                System.out.println("OK");
            }
            
            //FORM_MEMBERS table
            myResultSet = dbMeta.getTables(null, null,"FORM_MEMBERS", null);
            
            //check if "Form Members" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Form Students... ");
                // FORM_MEMBERS has foreign keys to FORM and STUDENT, so this block must stay after
                // both of them. Run earlier on an empty database, its CREATE would fail and stop
                // every later table.
                myQuery.execute("CREATE TABLE FORM_MEMBERS " +
                    "(ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "FORMID INT, " + 
                    "STUDENTID INT, " + 
                    "FOREIGN KEY (FORMID) REFERENCES FORM(ID), " +
                    "FOREIGN KEY (STUDENTID) REFERENCES STUDENT(ID))");
                System.out.println("OK");
            }
            
            //RESIDENTAL_ADDRESS table
            myResultSet = dbMeta.getTables(null, null,"RESIDENTAL_ADDRESS", null);

            //check if "Residental_Address" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Residental Address... ");
                // PERSONID holds STUDENT.ID, not the STUDENTID column. Nothing limits a student to
                // one row here, which is why getResAddress keeps only the last matching row.
                myQuery.execute("CREATE TABLE RESIDENTAL_ADDRESS " +
                    "(ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "PERSONID INT, " + 
                    "ADDRESS VARCHAR(200), " + 
                    "POSTALCODE VARCHAR(10), " + 
                    "CITY VARCHAR(25), " + 
                    "PROVINCE VARCHAR(35), " + 
                    "FOREIGN KEY (PERSONID) REFERENCES STUDENT(ID))");
                System.out.println("OK");
            }

            //POSTAL_ADDRESS table
            myResultSet = dbMeta.getTables(null, null,"POSTAL_ADDRESS", null);
            
            //check if "Postal_Address" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Postal Address... ");
                // Same columns as RESIDENTAL_ADDRESS, in a separate table. Each student's postal
                // address is therefore stored, updated and read on its own.
                myQuery.execute("CREATE TABLE POSTAL_ADDRESS " +
                    "(ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "PERSONID INT, " + 
                    "ADDRESS VARCHAR(200), " + 
                    "POSTALCODE VARCHAR(10), " + 
                    "CITY VARCHAR(25), " + 
                    "PROVINCE VARCHAR(35), " + 
                    "FOREIGN KEY (PERSONID) REFERENCES STUDENT(ID))");
                System.out.println("OK");
            }
            
            //PARENTAL_DETAILS table
            myResultSet = dbMeta.getTables(null, null,"PARENTAL_DETAILS", null);
            
            //check if "Parental_Details" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Parental Details... ");
                // One row holds both parents' details. It is tied to the student through PERSONID,
                // which references STUDENT.ID.
                myQuery.execute("CREATE TABLE PARENTAL_DETAILS " +
                    "(ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "PERSONID INT, " + 
                    "FATHER_NAME VARCHAR(150), " + 
                    "FATHER_PHONE VARCHAR(20), " + 
                    "FATHER_EMAIL VARCHAR(100), " + 
                    "FATHER_OCCUPATION VARCHAR(50), " + 
                    "MOTHER_NAME VARCHAR(150), " + 
                    "MOTHER_PHONE VARCHAR(20), " + 
                    "MOTHER_EMAIL VARCHAR(100), " + 
                    "MOTHER_OCCUPATION VARCHAR(50), " + 
                    "FOREIGN KEY (PERSONID) REFERENCES STUDENT(ID))");
                System.out.println("OK");
            }
            
            //SUBJECT table
            myResultSet = dbMeta.getTables(null, null,"SUBJECT", null);
            
            //check if "Subject" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Subject... ");
                // No other table references SUBJECT. GRADE keeps the subject name as text, so
                // removing a subject row never touches grades.
                myQuery.execute("CREATE TABLE SUBJECT " +
                    "(ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "NAME VARCHAR(200))");
                System.out.println("OK");
            }
            
            //GRADE table
            myResultSet = dbMeta.getTables(null, null,"GRADE", null);
            
            //check if "Grade" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Grade... ");
                // SUBJECT and FORM hold names as text, not keys. Each of the two scores has its
                // own weight column, and no combined result is stored.
                myQuery.execute("CREATE TABLE GRADE " +
                    "(ID INT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1), " + 
                    "STUDENTID INT, " + 
                    "SUBJECT VARCHAR(200), " + 
                    "FORM VARCHAR(50), " + 
                    "EXAMINATIONDATE VARCHAR(10), " + 
                    "ASSESSMENT_SCORE FLOAT, " + 
                    "EXAMINATION_SCORE FLOAT, " + 
                    "ASSESSMENT_WEIGHT FLOAT, " + 
                    "EXAMINATION_WEIGHT FLOAT, " + 
                    "FOREIGN KEY (STUDENTID) REFERENCES STUDENT(ID))");
                System.out.println("OK");
            }
            
            //SETTINGS table
            myResultSet = dbMeta.getTables(null, null,"SETTINGS", null);
            
            //check if "Settings" is found
            if (!myResultSet.next()) {
                System.out.print("Creating table for Settings... ");
                // SETTINGS has no key. setNumberOfRuns inserts a row when RUNS reads as zero and
                // otherwise updates RUNS in every row.
                myQuery.execute("CREATE TABLE SETTINGS " +
                    "(RUNS INT, " + 
                    "LANGUAGE VARCHAR(100), " + 
                    "VERSION INT)");
                System.out.println("OK");
            }
        } catch (SQLException e) {
            // A failure here ends the try, so any tables after the failing one stay missing. The
            // next construction checks again and creates them.
            System.out.println("dbCreate Error: " + e);
        } finally {
            // The result set and statement are closed before the connection that owns them.
            try {
                myResultSet.close();
                myQuery.close();
                myConnection.close();
            } catch (SQLException e) {
                System.out.println("dbCreate Close Error: " + e);
            }
        }
    }
    

    // This is the connection method, Derby is used here to connect to the database
    public void dbConnect() {
        // Runs on every data method call, so each public operation opens a new network connection.
        // No connection is pooled or kept.
        try {
            // Uses the Derby network client, so a Derby network server must be listening on
            // localhost:1527. The create = true attribute makes Derby create the braradex
            // database on first connect.
            String dbDriver = "org.apache.derby.jdbc.ClientDriver";
            Class.forName(dbDriver);

            // Establish connection, no credentials are used
            myConnection = DriverManager.getConnection("jdbc:derby://localhost:1527/braradex; create = true");

        } catch (Exception e) {
            // Any failure, such as a missing driver class or no server listening, is only printed.
            // myConnection then keeps whatever the previous call left there, or null if no
            // connection has succeeded yet.
            System.out.println("dbConnect Error: " + e);
        }
    }
    
    //STUDENT insert method
    public void addStudent(Student theStudent){
        // The INSERT is chosen by whether a photo is set. Without one, the 18-column insert leaves
        // PHOTO null. With one, a 19th parameter carries the file's bytes. ID is not bound because
        // Derby generates it.
        PreparedStatement myQuery = null; 

        try {
            dbConnect();
            
            // getPhoto gives the file location that FileInputStream opens, not the image bytes.
            if(theStudent.getPhoto() == null) {
                myQuery = myConnection.prepareStatement(
                        "INSERT INTO STUDENT "
                        + "(STUDENTID, FIRSTNAME, LASTNAME, GENDER, DATEOFBIRTH, PLACEOFBIRTH, NATIONALITY, "
                        + "EMERGENCYCONTACT, RELIGION, BLOODGROUP, HEALTHALERT, "
                        + "PHONE1, PHONE2, EMAIL, IDCARD, STUDENTSTATUS, STARTDATE, COMPLETIONDATE) "
                        + "VALUES "
                        + "(?, ?, ?, ?, ?, ?, ?, "
                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            } else {
                myQuery = myConnection.prepareStatement(
                        "INSERT INTO STUDENT "
                        + "(STUDENTID, FIRSTNAME, LASTNAME, GENDER, DATEOFBIRTH, PLACEOFBIRTH, NATIONALITY, "
                        + "EMERGENCYCONTACT, RELIGION, BLOODGROUP, HEALTHALERT, "
                        + "PHONE1, PHONE2, EMAIL, IDCARD, STUDENTSTATUS, STARTDATE, COMPLETIONDATE, PHOTO) "
                        + "VALUES "
                        + "(?, ?, ?, ?, ?, ?, ?, "
                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                
                // If the file cannot be opened, the stack trace is printed and the stream stays
                // null. That null is then passed to setBlob as it is.
                InputStream myFileInputStream = null;
                try {
                    myFileInputStream = new FileInputStream(theStudent.getPhoto());
                } catch (Exception e) { 
                    e.printStackTrace();
                }
                // Parameter 19 is PHOTO, the last column in the list above. The driver reads the
                // stream while executeUpdate runs, so the stream must still be open at that point.
                myQuery.setBlob(19, myFileInputStream);
            }

            // Parameters 1 to 18 have the same positions in both statements, so they are bound
            // once after either branch. The order must match the column list: FIRSTNAME is 2,
            // COMPLETIONDATE is 18.
            myQuery.setInt(1, theStudent.getStudentID());
            myQuery.setString(2, theStudent.getFirstName());
            myQuery.setString(3, theStudent.getLastName());
            myQuery.setString(4, theStudent.getGender());
            myQuery.setString(5, theStudent.getDateOfBirth());
            myQuery.setString(6, theStudent.getPlaceOfBirth());
            myQuery.setString(7, theStudent.getNationality());
            myQuery.setString(8, theStudent.getEmergencyContact());
            myQuery.setString(9, theStudent.getReligion());
            myQuery.setString(10, theStudent.getBloodGroup());
            myQuery.setString(11, theStudent.getHealthAlert());
            myQuery.setString(12, theStudent.getPhone1());
            myQuery.setString(13, theStudent.getPhone2());
            myQuery.setString(14, theStudent.getEmail());
            myQuery.setString(15, theStudent.getIdentificationCard());
            myQuery.setString(16, theStudent.getStudentStatus());
            myQuery.setString(17, theStudent.getStartDate());
            myQuery.setString(18, theStudent.getCompletionDate());
            
            // The start message prints before the insert. OK prints only after executeUpdate and
            // both closes succeed.
            System.out.println("Adding new Student... ");
            // If this throws, the catch prints the error and the close calls below are skipped.
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
            System.out.println("OK");
        } catch (SQLException e) {
            System.out.println("addStudent Error: " + e);
        } 
    }
    
    //STUDENT update method
    public void updateStudent(Student theStudent){
        // Rows are matched on ID, the generated key, so theStudent must carry an ID read from the
        // database, for example through getStudentList. Neither statement changes STUDENTID.
        PreparedStatement myQuery = null; 

        try {
            dbConnect();

            // A photo path that cannot be opened throws FileNotFoundException, not
            // NullPointerException. It skips both statements and reaches the outer catch, so
            // nothing is updated.
            InputStream myFileInputStream = null;
            try {
                // Without a newly chosen photo getPhoto is null, and FileInputStream throws
                // NullPointerException: the catch below then updates every column but PHOTO.
                myFileInputStream = new FileInputStream(theStudent.getPhoto());
                
                // This branch also sets PHOTO as parameter 18, which moves the ID for the WHERE
                // clause to parameter 19.
                myQuery = myConnection.prepareStatement(
                    "UPDATE STUDENT SET " + 
                    "FIRSTNAME = ?, " + 
                    "LASTNAME = ?, " + 
                    "GENDER = ?, " + 
                    "DATEOFBIRTH = ?, " + 
                    "PLACEOFBIRTH = ?, " + 
                    "NATIONALITY = ?, " + 
                    "EMERGENCYCONTACT = ?, " + 
                    "RELIGION = ?, " + 
                    "BLOODGROUP = ?, " + 
                    "HEALTHALERT = ?, " + 
                    "PHONE1 = ?, " + 
                    "PHONE2 = ?, " + 
                    "EMAIL = ?, " + 
                    "IDCARD = ?, " + 
                    "STUDENTSTATUS = ?, " +
                    "STARTDATE = ?, " +
                    "COMPLETIONDATE = ?, " +
                    "PHOTO = ? " + 
                    "WHERE ID = ?");

                myQuery.setString(1, theStudent.getFirstName());
                myQuery.setString(2, theStudent.getLastName());
                myQuery.setString(3, theStudent.getGender());
                myQuery.setString(4, theStudent.getDateOfBirth());
                myQuery.setString(5, theStudent.getPlaceOfBirth());
                myQuery.setString(6, theStudent.getNationality());
                myQuery.setString(7, theStudent.getEmergencyContact());
                myQuery.setString(8, theStudent.getReligion());
                myQuery.setString(9, theStudent.getBloodGroup());
                myQuery.setString(10, theStudent.getHealthAlert());
                myQuery.setString(11, theStudent.getPhone1());
                myQuery.setString(12, theStudent.getPhone2());
                myQuery.setString(13, theStudent.getEmail());
                myQuery.setString(14, theStudent.getIdentificationCard());
                myQuery.setString(15, theStudent.getStudentStatus());
                myQuery.setString(16, theStudent.getStartDate());
                myQuery.setString(17, theStudent.getCompletionDate());

                // The new file's bytes replace the stored photo. The stream is read when
                // executeUpdate runs further down.
                myQuery.setBlob(18, myFileInputStream);
                myQuery.setInt(19, theStudent.getID());

                System.out.println("It is not null");
            } catch (NullPointerException e) {
                // Fallback: the same SET list without PHOTO, so the stored photo is kept. With one
                // placeholder fewer, ID becomes parameter 18.
                myQuery = myConnection.prepareStatement(
                    "UPDATE STUDENT SET " + 
                    "FIRSTNAME = ?, " + 
                    "LASTNAME = ?, " + 
                    "GENDER = ?, " + 
                    "DATEOFBIRTH = ?, " + 
                    "PLACEOFBIRTH = ?, " + 
                    "NATIONALITY = ?, " + 
                    "EMERGENCYCONTACT = ?, " + 
                    "RELIGION = ?, " + 
                    "BLOODGROUP = ?, " + 
                    "HEALTHALERT = ?, " + 
                    "PHONE1 = ?, " + 
                    "PHONE2 = ?, " + 
                    "EMAIL = ?, " + 
                    "IDCARD = ?, " + 
                    "STUDENTSTATUS = ?, " +
                    "STARTDATE = ?, " +
                    "COMPLETIONDATE = ? " +
                    "WHERE ID = ?");
                
                myQuery.setString(1, theStudent.getFirstName());
                myQuery.setString(2, theStudent.getLastName());
                myQuery.setString(3, theStudent.getGender());
                myQuery.setString(4, theStudent.getDateOfBirth());
                myQuery.setString(5, theStudent.getPlaceOfBirth());
                myQuery.setString(6, theStudent.getNationality());
                myQuery.setString(7, theStudent.getEmergencyContact());
                myQuery.setString(8, theStudent.getReligion());
                myQuery.setString(9, theStudent.getBloodGroup());
                myQuery.setString(10, theStudent.getHealthAlert());
                myQuery.setString(11, theStudent.getPhone1());
                myQuery.setString(12, theStudent.getPhone2());
                myQuery.setString(13, theStudent.getEmail());
                myQuery.setString(14, theStudent.getIdentificationCard());
                myQuery.setString(15, theStudent.getStudentStatus());
                myQuery.setString(16, theStudent.getStartDate());
                myQuery.setString(17, theStudent.getCompletionDate());

                // Index 18 here, against 19 in the photo branch, because PHOTO is left out of this
                // SET list.
                myQuery.setInt(18, theStudent.getID());
                System.out.println("It is null");
            }

            System.out.println("Updating Student... ");
            // The row count from executeUpdate is ignored. An ID that matches no row changes
            // nothing and still prints OK.
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println("updateStudent error: " + e);
        } 
    }
    
    //STUDENT delete method
    public void delStudent(Student theStudent){
        // One statement per table that refers to the student, plus the STUDENT row itself. All six
        // are bound to the same generated ID.
        PreparedStatement myQuery = null; 
        PreparedStatement myQuery2 = null; 
        PreparedStatement myQuery3 = null; 
        PreparedStatement myQuery4 = null; 
        PreparedStatement myQuery5 = null; 
        PreparedStatement myQuery6 = null; 

        try {
            dbConnect();

            //Prepare all queries to delete anything related to a student
            //Related rows reference the student, so they are deleted before the student itself
            myQuery = myConnection.prepareStatement(
                "DELETE FROM PARENTAL_DETAILS WHERE PERSONID = ?");
            myQuery2 = myConnection.prepareStatement(
                "DELETE FROM POSTAL_ADDRESS WHERE PERSONID = ?");
            myQuery3 = myConnection.prepareStatement(
                "DELETE FROM RESIDENTAL_ADDRESS WHERE PERSONID = ?");
            // In GRADE and FORM_MEMBERS the STUDENTID column holds STUDENT.ID. That is why getID
            // is bound here, not getStudentID.
            myQuery4 = myConnection.prepareStatement(
                "DELETE FROM GRADE WHERE STUDENTID = ?");
            myQuery5 = myConnection.prepareStatement(
                "DELETE FROM FORM_MEMBERS WHERE STUDENTID = ?");
            myQuery6 = myConnection.prepareStatement(
                "DELETE FROM STUDENT WHERE ID = ?");
            
            //ID must be set
            myQuery.setInt(1, theStudent.getID());
            myQuery2.setInt(1, theStudent.getID());
            myQuery3.setInt(1, theStudent.getID());
            myQuery4.setInt(1, theStudent.getID());
            myQuery5.setInt(1, theStudent.getID());
            myQuery6.setInt(1, theStudent.getID());

            //Execute queries
            myQuery.executeUpdate();
            myQuery2.executeUpdate();
            myQuery3.executeUpdate();
            myQuery4.executeUpdate();
            myQuery5.executeUpdate();
            myQuery6.executeUpdate();

            //close statements + DB Connection
            myQuery.close();
            myQuery2.close();
            myQuery3.close();
            myQuery4.close();
            myQuery5.close();
            myQuery6.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("delStudent Error: " + e);
        } 
    }
    
    //STUDENT get list method
    public ArrayList<Student> getStudentList() {
        PreparedStatement myQuery = null;
        // A new list replaces the field on each call. A list returned by an earlier call is not
        // changed by later calls.
        studentList = new ArrayList<>();
        
        try {
            dbConnect();

            // There is no ORDER BY, so students come in whatever order Derby returns the rows.
            myQuery = myConnection.prepareStatement("SELECT * FROM STUDENT");
            
            //execute the query
            ResultSet myResultSet = myQuery.executeQuery();
    
            //create students until the Result Set reaches the end
            while (myResultSet.next()) {
                // Columns are read by name, so the table's column order does not affect this
                // mapping.
                int ID = myResultSet.getInt("ID");
                int StudentID = myResultSet.getInt("STUDENTID");
                String FirstName = myResultSet.getString("FIRSTNAME");
                String LastName = myResultSet.getString("LASTNAME");
                String Gender = myResultSet.getString("GENDER");
                String DateOfBirth = myResultSet.getString("DATEOFBIRTH");
                String PlaceOfBirth = myResultSet.getString("PLACEOFBIRTH");
                String Nationality = myResultSet.getString("NATIONALITY");
                String emergencyContact = myResultSet.getString("EMERGENCYCONTACT");
                String Religion = myResultSet.getString("RELIGION");
                String BloodGroup = myResultSet.getString("BLOODGROUP");
                String HealthAlert = myResultSet.getString("HEALTHALERT");
                String Phone1 = myResultSet.getString("PHONE1");
                String Phone2 = myResultSet.getString("PHONE2");
                String eMail = myResultSet.getString("EMAIL");
                String idCard = myResultSet.getString("IDCARD");
                String StudentStatus = myResultSet.getString("STUDENTSTATUS");
                String StartDate = myResultSet.getString("STARTDATE");
                String CompletionDate = myResultSet.getString("COMPLETIONDATE");
                // getBlob returns null when PHOTO is SQL NULL, as it is for students added without
                // a photo.
                Blob photo = myResultSet.getBlob("PHOTO");
                                
                // ID, STUDENTID, names, gender and date of birth go through the constructor, and
                // the rest through setters. The photo is never set on the Student. It is only
                // written to the cache file below.
                Student newStudent = new Student(ID, StudentID, FirstName, LastName, Gender, DateOfBirth);
                newStudent.setPlaceOfBirth(PlaceOfBirth);
                newStudent.setNationality(Nationality);
                newStudent.setEmergencyContact(emergencyContact);
                newStudent.setReligion(Religion);
                newStudent.setBloodGroup(BloodGroup);
                newStudent.setHealthAlert(HealthAlert);
                newStudent.setPhone1(Phone1);
                newStudent.setPhone2(Phone2);
                newStudent.setEmail(eMail);
                newStudent.setIdentificationCard(idCard);
                newStudent.setStudentStatus(StudentStatus);
                newStudent.setStartDate(StartDate);
                newStudent.setCompletionDate(CompletionDate);
                
                //cache the photo as <ID>.jpg in the user's imgCache folder
                if(photo != null) {
                    // The blob is copied through a 4096-byte buffer, so a large photo never has to
                    // fit in one array.
                    InputStream myFileInputStream = photo.getBinaryStream();
                    OutputStream myFileOutputStream;
                    int BUFFER_SIZE = 4096;

                    try {
                        //get username for constructing path
                        String username = System.getProperty("user.name");
                        
                        // os.name is compared exactly with Linux. Every other system gets the
                        // Windows-style path under C:\Users.
                        if(System.getProperty("os.name").equals("Linux")) {
                            // FileOutputStream does not create folders, so imgCache must already
                            // exist in the home folder. If it does not, the exception is printed
                            // and the student is still added with no cached file. An existing file
                            // for the same ID is overwritten.
                            myFileOutputStream = 
                                new FileOutputStream("/home/" + username + "/imgCache/"+ newStudent.getID() +".jpg");
                        } else {
                         myFileOutputStream = 
                             new FileOutputStream("C:\\Users\\" + username + "\\imgCache\\"+ newStudent.getID() +".jpg");
                        }

                        // read returns the number of bytes placed in the buffer, or -1 at the end.
                        // Writing only bytesRead bytes keeps a short last chunk from adding stale
                        // bytes. A 10000-byte photo can arrive as 4096, 4096 and 1808.
                        int bytesRead = -1;
                        byte[] buffer = new byte[BUFFER_SIZE];
                        while ((bytesRead = myFileInputStream.read(buffer)) != -1) {
                            myFileOutputStream.write(buffer, 0, bytesRead);
                        }

                        // Both streams are closed only when the copy finishes. An exception during
                        // the copy goes straight to the catch.
                        myFileInputStream.close();
                        myFileOutputStream.close();

                        System.out.println("File saved");

                    } catch (Exception e) { 
                        e.printStackTrace();
                    }
                }                

                // Each student read is added, whether or not caching its photo worked.
                studentList.add(newStudent);
            }

            //Close all related items
            myResultSet.close();
            myQuery.close();
            myConnection.close();

   
        } catch (SQLException e) {
            System.out.println("getStudentList Error: " + e);
        }
        
        // Also returned after an SQLException. The caller may then get an empty list, or only the
        // students read before the error.
        return studentList;
    }

    //Add a new Residental Address with Provided object
    public void addResAddress(ResidentalAddress theResAddr){
        // PERSONID must be an existing STUDENT.ID, or the foreign key rejects the insert and the
        // error is only printed. A second call for the same student stores a second row.
        PreparedStatement myQuery = null; 
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement(
                    "INSERT INTO RESIDENTAL_ADDRESS (PERSONID, ADDRESS, POSTALCODE, CITY, PROVINCE) VALUES (?, ?, ?, ?, ?)");
            
            //Set up parameter values from given object
            myQuery.setInt(1, theResAddr.getPersonID());
            myQuery.setString(2, theResAddr.getAddress());
            myQuery.setString(3, theResAddr.getPostalCode());
            myQuery.setString(4, theResAddr.getCity());
            myQuery.setString(5, theResAddr.getProvince());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("addResidental_Address Error: " + e);
        } 
    }

    
    //Update an existing Residental Address with provided object
    public void updateResAddress(ResidentalAddress theResAddr){
        // Matches on PERSONID, not the address's own ID. Every residential row of that student
        // gets the new values, and a student with no row stays without one because nothing is
        // inserted.
        PreparedStatement myQuery = null; 
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement(
                "UPDATE RESIDENTAL_ADDRESS " + 
                "SET ADDRESS = ?, POSTALCODE = ?, CITY = ?, PROVINCE = ? " + 
                "WHERE PERSONID = ?");
            
            //Set up parameter values from given object
            myQuery.setString(1, theResAddr.getAddress());
            myQuery.setString(2, theResAddr.getPostalCode());
            myQuery.setString(3, theResAddr.getCity());
            myQuery.setString(4, theResAddr.getProvince());
            myQuery.setInt(5, theResAddr.getPersonID());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("updateResAddress Error: " + e);
        } 
    }
    
    //Get a Residental Address of a given student ID
    public ResidentalAddress getResAddress(int theID) {
        // theID is the student's STUDENT.ID. The result is null when no row matches or when the
        // query fails.
        PreparedStatement myQuery = null;
        ResultSet myResultSet = null;
        ResidentalAddress theResAddressObj = null;
        
        try {
            dbConnect();

            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement("SELECT * FROM RESIDENTAL_ADDRESS WHERE PersonID = ?");
            
            //Set up parameter values from given ID
            myQuery.setInt(1, theID);
            
            //execute the query
            myResultSet = myQuery.executeQuery();
    
            //build the address from each row; the last one is kept
            while (myResultSet.next()) {
                int ID = myResultSet.getInt("ID");
                int PersonID = myResultSet.getInt("PERSONID");
                String Address = myResultSet.getString("ADDRESS");
                String PostalCode = myResultSet.getString("POSTALCODE");
                String City = myResultSet.getString("CITY");
                String Province = myResultSet.getString("PROVINCE");
                
                //Construct the object from DB values 
                ResidentalAddress theResAddress = new ResidentalAddress(ID, PersonID);
                theResAddress.setAddress(Address);
                theResAddress.setPostalCode(PostalCode);
                theResAddress.setCity(City);
                theResAddress.setProvince(Province);
                
                // Overwritten on each row, so only the last row read is returned.
                theResAddressObj = theResAddress;
            }

            //close all related items and DB connection
            myResultSet.close();
            myQuery.close();
            myConnection.close();

   
        } catch (SQLException e) {
            System.out.println("getResAddress Error: " + e);
        }
        
        return theResAddressObj;
    }
        
    //Add a new Postal Address for a given student from the given object
    public void addPosAddress(PostalAddress thePosAddr){
        // Same rules as addResAddress, applied to POSTAL_ADDRESS: PERSONID must reference an
        // existing student, and repeated calls add repeated rows.
        PreparedStatement myQuery = null;
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement(
                    "INSERT INTO POSTAL_ADDRESS (PERSONID, ADDRESS, POSTALCODE, CITY, PROVINCE) VALUES (?, ?, ?, ?, ?)");
            
            //Set up parameter values from the given object
            myQuery.setInt(1, thePosAddr.getPersonID());
            myQuery.setString(2, thePosAddr.getAddress());
            myQuery.setString(3, thePosAddr.getPostalCode());
            myQuery.setString(4, thePosAddr.getCity());
            myQuery.setString(5, thePosAddr.getProvince());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("addPostal_Address Error: " + e);
        } 
    }
    
    //Update an existing Postal Address for a given student
    public void updatePosAddress(PostalAddress thePosAddr){
        // Matches on PERSONID like updateResAddress. It changes every postal row of the student
        // and inserts none.
        PreparedStatement myQuery = null;
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement(
                "UPDATE POSTAL_ADDRESS " + 
                "SET ADDRESS = ?, POSTALCODE = ?, CITY = ?, PROVINCE = ? " + 
                "WHERE PERSONID = ?");
            
            //Set up parameter values from the given object
            myQuery.setString(1, thePosAddr.getAddress());
            myQuery.setString(2, thePosAddr.getPostalCode());
            myQuery.setString(3, thePosAddr.getCity());
            myQuery.setString(4, thePosAddr.getProvince());
            myQuery.setInt(5, thePosAddr.getPersonID());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("updatePosAddress Error: " + e);
        } 
    }

    //Get Postal Address of a given student ID
    public PostalAddress getPosAddress(int theID) {
        // Returns null both when the student has no postal address and when the query fails. The
        // caller cannot tell the two apart.
        PreparedStatement myQuery = null;
        ResultSet myResultSet = null;
        PostalAddress thePosAddressObj = null;
        
        try {
            dbConnect();

            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement("SELECT * FROM POSTAL_ADDRESS WHERE PersonID = ?");
            
            //Set up parameter values from given student ID
            myQuery.setInt(1, theID);
            
            //execute the query
            myResultSet = myQuery.executeQuery();
    
            //build the address from each row; the last one is kept
            while (myResultSet.next()) {
                int ID = myResultSet.getInt("ID");
                int PersonID = myResultSet.getInt("PERSONID");
                String Address = myResultSet.getString("ADDRESS");
                String PostalCode = myResultSet.getString("POSTALCODE");
                String City = myResultSet.getString("CITY");
                String Province = myResultSet.getString("PROVINCE");

                //Constuct the object with DB values 
                PostalAddress thePosAddress = new PostalAddress(ID, PersonID);
                thePosAddress.setAddress(Address);
                thePosAddress.setPostalCode(PostalCode);
                thePosAddress.setCity(City);
                thePosAddress.setProvince(Province);
                
                thePosAddressObj = thePosAddress;
            }

            //close all items including DB connection
            myResultSet.close();
            myQuery.close();
            myConnection.close();

   
        } catch (SQLException e) {
            System.out.println("getPosAddress Error: " + e);
        }
        
        return thePosAddressObj;
    }
    
    //Add a new Parental Details into the system from the given object
    public void addParentalDetails(ParentalDetails theParentalDetails){
        // Each call adds one row. A second call for the same student adds another, and
        // getParentalDetails then returns whichever row it reads last.
        PreparedStatement myQuery = null;
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement(
                    "INSERT INTO PARENTAL_DETAILS "
                            + "(PERSONID, FATHER_NAME, FATHER_PHONE, FATHER_EMAIL, FATHER_OCCUPATION, "
                            + "MOTHER_NAME, MOTHER_PHONE, MOTHER_EMAIL, MOTHER_OCCUPATION) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            
            //Set up parameter values from the given object
            myQuery.setInt(1, theParentalDetails.getPersonID());
            myQuery.setString(2, theParentalDetails.getFatherName());
            myQuery.setString(3, theParentalDetails.getFatherPhone());
            myQuery.setString(4, theParentalDetails.getFatherEmail());
            myQuery.setString(5, theParentalDetails.getFatherOccupation());
            myQuery.setString(6, theParentalDetails.getMotherName());
            myQuery.setString(7, theParentalDetails.getMotherPhone());
            myQuery.setString(8, theParentalDetails.getMotherEmail());
            myQuery.setString(9, theParentalDetails.getMotherOccupation());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("addParentalDetails Error: " + e);
        } 
    }

    //Update an existing Parental Details into the system from the given object
    public void updateParentalDetails(ParentalDetails theParentalDetails){
        // The WHERE clause uses PERSONID, so the row ID held in theParentalDetails is not used.
        // All rows for that student change together.
        PreparedStatement myQuery = null;
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement(
                "UPDATE PARENTAL_DETAILS SET " + 
                "FATHER_NAME = ?, " +
                "FATHER_PHONE = ?, " +
                "FATHER_EMAIL = ?, " +
                "FATHER_OCCUPATION = ?, " +
                "MOTHER_NAME = ?, " +
                "MOTHER_PHONE = ?, " +
                "MOTHER_EMAIL = ?, " +
                "MOTHER_OCCUPATION = ? " +
                "WHERE PERSONID = ?");
            
            //Set up parameter values from the given object
            myQuery.setString(1, theParentalDetails.getFatherName());
            myQuery.setString(2, theParentalDetails.getFatherPhone());
            myQuery.setString(3, theParentalDetails.getFatherEmail());
            myQuery.setString(4, theParentalDetails.getFatherOccupation());
            myQuery.setString(5, theParentalDetails.getMotherName());
            myQuery.setString(6, theParentalDetails.getMotherPhone());
            myQuery.setString(7, theParentalDetails.getMotherEmail());
            myQuery.setString(8, theParentalDetails.getMotherOccupation());
            myQuery.setInt(9, theParentalDetails.getPersonID());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("updateParentalDetails Error: " + e);
        } 
    }

    //Get Parental Details of a given student ID
    public ParentalDetails getParentalDetails(int theID) {
        // Null when the student has no parental row or the query fails. Otherwise it is built from
        // the last row read.
        PreparedStatement myQuery = null;
        ResultSet myResultSet = null;
        ParentalDetails theParentalDetails = null;
        
        try {
            dbConnect();

            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement("SELECT * FROM PARENTAL_DETAILS WHERE PersonID = ?");
            
            //Set up parameter values from given student ID
            myQuery.setInt(1, theID);
            
            //execute the query
            myResultSet = myQuery.executeQuery();
    
            //build the details from each row; the last one is kept
            while (myResultSet.next()) {
                int ID = myResultSet.getInt("ID");
                int PersonID = myResultSet.getInt("PERSONID");
                String fatherName = myResultSet.getString("FATHER_NAME");
                String fatherPhone = myResultSet.getString("FATHER_PHONE");
                String fatherEmail = myResultSet.getString("FATHER_EMAIL");
                String fatherOccupation = myResultSet.getString("FATHER_OCCUPATION");
                String motherName = myResultSet.getString("MOTHER_NAME");
                String motherPhone = myResultSet.getString("MOTHER_PHONE");
                String motherEmail = myResultSet.getString("MOTHER_EMAIL");
                String motherOccupation = myResultSet.getString("MOTHER_OCCUPATION");

                //Constuct the object with DB values 
                theParentalDetails = new ParentalDetails(ID, PersonID);
                theParentalDetails.setFatherName(fatherName);
                theParentalDetails.setFatherPhone(fatherPhone);
                theParentalDetails.setFatherEmail(fatherEmail);
                theParentalDetails.setFatherOccupation(fatherOccupation);
                theParentalDetails.setMotherName(motherName);
                theParentalDetails.setMotherPhone(motherPhone);
                theParentalDetails.setMotherEmail(motherEmail);
                theParentalDetails.setMotherOccupation(motherOccupation);
            }

            //close all items including DB connection
            myResultSet.close();
            myQuery.close();
            myConnection.close();

   
        } catch (SQLException e) {
            System.out.println("getParentalDetails Error: " + e);
        }
        
        return theParentalDetails;
    }
    
    //Add a new Form with provided Form data
    public void addForm(Form theForm){
        // ID is not taken from theForm. Derby generates it and this method does not read it back,
        // so getFormList is how that ID is obtained here.
        PreparedStatement myQuery = null;
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement( 
                    "INSERT INTO FORM (NAME, FORM_YEAR) VALUES (?, ?)");
            
            //Set up parameter values from the given object
            myQuery.setString(1, theForm.getForm());
            // FORM_YEAR is stored as an int, taken from getYear.
            myQuery.setInt(2, theForm.getYear());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("addForm Error: " + e);
        } 
    }
    
    //Delete a Form with provided Form data
    public void delForm(Form theForm){
        // Membership rows go first and then the form row. GRADE rows that name this form as text
        // are not touched.
        PreparedStatement myQuery = null;
        PreparedStatement myQuery2 = null;

        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement("DELETE FROM FORM_MEMBERS WHERE FORMID = ?");
            myQuery.setInt(1, theForm.getID());

            myQuery2 = myConnection.prepareStatement("DELETE FROM FORM WHERE ID = ?");
            myQuery2.setInt(1, theForm.getID());

            // The members delete must run first: FORM_MEMBERS.FORMID references FORM.ID, so
            // deleting the form while members remain would be rejected.
            myQuery.executeUpdate();
            myQuery2.executeUpdate();

        } catch (SQLException e) {
            System.out.println("delForm Error: " + e);
        } finally {
            // The finally block closes both statements and the connection whether or not the
            // deletes succeeded.
            try {
                myQuery.close();
                myQuery2.close();
                myConnection.close();
            } catch (SQLException e) {
            System.out.println("delForm Close Error: " + e);
            }
        }
    }
    
    //Get list of all Forms
    public ArrayList<Form> getFormList(){
        // Built new on each call. It is empty when there are no forms or when the query fails
        // before the first row.
        ArrayList<Form> formList = new ArrayList<>();
        PreparedStatement myQuery = null;

        try {
            dbConnect();
            
            //Set up query and run it
            myQuery = myConnection.prepareStatement("SELECT * FROM FORM");
            
            ResultSet myResultSet = myQuery.executeQuery();
            
            while (myResultSet.next()) {
                int ID = myResultSet.getInt("ID");
                String Name = myResultSet.getString("NAME");
                int Year = myResultSet.getInt("FORM_YEAR");
                
                //Create a Form objects from DB values and add to the ArrayList
                Form newForm = new Form(ID, Name, Year);
                formList.add(newForm);
            }

            //close all and DB connection
            myResultSet.close();
            myQuery.close();
            myConnection.close();
            
        } catch (SQLException e) {
            System.out.println("getFormList Error: " + e);
        }
        
        return formList;
    }
    
    //Add a member of a Form
    public void addFormStudent(Form theForm, Student theStudent){
        // Both IDs are generated keys, so theForm and theStudent must come from the database.
        // Nothing prevents adding the same pair twice, and getFormStudentList would then list that
        // student twice.
        PreparedStatement myQuery = null;

        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement( 
                    "INSERT INTO FORM_MEMBERS (FORMID, STUDENTID) VALUES (?, ?)");
            
            //set up parameters from given objects
            myQuery.setInt(1, theForm.getID());
            myQuery.setInt(2, theStudent.getID());
            
            // A FORMID or STUDENTID with no matching row breaks a foreign key. The error is
            // printed and nothing is added.
            myQuery.executeUpdate();
        } catch (SQLException e) {
            System.out.println("addFormStudent Error: " + e);
        } finally {
            try {
                myQuery.close();
                myConnection.close();
            } catch (SQLException e) {
            System.out.println("addFormStudent Close Error: " + e);
            }
        }
    }
    
    //Delete a member of a Form
    public void delFormStudent(Form theForm, Student theStudent){
        // Removes every membership row for this form and student pair, so duplicate rows go
        // together. Other forms of the same student are kept.
        PreparedStatement myQuery = null;

        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement(
                    "DELETE FROM FORM_MEMBERS WHERE FORMID = ? AND STUDENTID = ?");
            
            //Set up parameter values from given objects
            myQuery.setInt(1, theForm.getID());
            myQuery.setInt(2, theStudent.getID());
            
            myQuery.executeUpdate();

        } catch (SQLException e) {
            System.out.println("delStudent Error: " + e);
        } finally {
            try {
                myQuery.close();
                myConnection.close();
            } catch (SQLException e) {
            System.out.println("delStudent Close Error: " + e);
            }
        }
    }
    
    //Get list of members of a Form
    public ArrayList<Student> getFormStudentList(Form theForm){
        // The join is done in Java: each member row's STUDENTID is looked up in the full student
        // list. The cost grows with members times students, and the call to getStudentList also
        // rewrites every cached photo file.
        ArrayList<Student> formStudentList = new ArrayList<>();
        PreparedStatement myQuery = null;
        ResultSet myResultSet = null;
        // Read once, before the connection below: getStudentList opens and closes a connection
        // of its own in myConnection.
        ArrayList<Student> myStudentList = getStudentList();
        
        try {
            dbConnect();
            
            //Set up query with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement("SELECT * FROM FORM_MEMBERS WHERE FORMID = ?");
            
            //Set up parameter values from the given object
            myQuery.setInt(1, theForm.getID());
            myResultSet = myQuery.executeQuery();
            
            while (myResultSet.next()) {
                // This column holds STUDENT.ID, so it is compared with getID, not getStudentID.
                int studentID = myResultSet.getInt("STUDENTID");
                
                //Get all students and compare ID's
                for(Student theStudent : myStudentList){
                    if(theStudent.getID() == studentID){
                        //If ID is a match, add the Student to the ArrayList
                        formStudentList.add(theStudent);
                        // IDs are unique, so the search stops at the first match. Each member row
                        // adds at most one student.
                        break;
                    }
                }
            }
        } catch (SQLException e) {
            System.out.println("getFormStudentList Error: " + e);
        } finally {
            try {
                // The finally block closes these even when the query failed.
                myResultSet.close();
                myQuery.close();
                myConnection.close();
            } catch (SQLException e) {
            System.out.println("getFormStudentList Close Error: " + e);
            }
        }
        return formStudentList;
    }
    
    //Add a new Subject with given Subject object
    public void addSubject(Subject theSubject){
        // ID is generated by Derby. Nothing stops two subjects with the same name.
        PreparedStatement myQuery = null;
        
        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement( 
                    "INSERT INTO SUBJECT (NAME) VALUES (?)");
            
            //Set up parameter values from the given object
            myQuery.setString(1, theSubject.getName());
            
            myQuery.executeUpdate();
            myQuery.close();
            myConnection.close();
        } catch (SQLException e) {
            System.out.println("addSubject Error: " + e);
        } 
    }
    
    //Delete a Subject with given Subject object
    public void delSubject(Subject theSubject){
        // No foreign key points at SUBJECT, so this delete is never blocked. Grades that name the
        // subject keep their text.
        PreparedStatement myQuery = null;

        try {
            dbConnect();
            
            //Query set up with placeholders, to set actual values soon below
            myQuery = myConnection.prepareStatement("DELETE FROM SUBJECT WHERE ID = ?");
            
            //Set up parameter with given object
            myQuery.setInt(1, theSubject.getID());

            myQuery.executeUpdate();

        } catch (SQLException e) {
            System.out.println("delSubject Error: " + e);
        } finally {
            try {
                myQuery.close();
                myConnection.close();
            } catch (SQLException e) {
            System.out.println("delSubject Close Error: " + e);
            }
        }
    }
    
    //Get list of all Subjects
    public ArrayList<Subject> getSubjectList(){
        // Empty when there are no subjects or when the query fails before the first row.
        ArrayList<Subject> subjectList = new ArrayList<>();
        PreparedStatement myQuery = null;

        try {
            dbConnect();
            
            //Set up the query and run it
            myQuery = myConnection.prepareStatement("SELECT * FROM SUBJECT");
            
            ResultSet myResultSet = myQuery.executeQuery();
            
            while (myResultSet.next()) {
                int ID = myResultSet.getInt("ID");
                String Name = myResultSet.getString("NAME");
                
                //Create Subject objects from DB values and add to an ArrayList
                Subject newSubject = new Subject(ID, Name);
                subjectList.add(newSubject);
            }
            //close all and DB connection
            myResultSet.close();
            myQuery.close();
            myConnection.close();
            
        } catch (SQLException e) {
            System.out.println("getSubjectList Error: " + e);
        }
        
        return subjectList;
    }
    
    //Count all rows of the GRADE table
    public int getNumberOfGrades(){
        // Counts GRADE rows by stepping through every ID. It returns 0 for an empty table or a
        // failed query, and the partial count if the error came mid-loop.
        PreparedStatement myQuery = null;
        int counter = 0;
        
        try {
            dbConnect();
            
            //Set up the query and run it
            myQuery = myConnection.prepareStatement("SELECT ID FROM GRADE");
            
            ResultSet myResultSet = myQuery.executeQuery();
            
            while (myResultSet.next()) {
                // The value read is discarded. Only the number of next() calls that return true
                // matters.
                myResultSet.getInt("ID");
                counter++;
            }
            //close all and DB connection
            myResultSet.close();
            myQuery.close();
            myConnection.close();
            
        } catch (SQLException e) {
            System.out.println("getNumberOfGrades Error: " + e);
        }
        
        return counter;
    }
    
    //Increase the run counter, inserting the settings row on the first run
    public void setNumberOfRuns(){
        // Both getNumberOfRuns calls finish and close their connections before this method opens
        // its own. The shared field is therefore never replaced in the middle of this method's own
        // statement.
        PreparedStatement myQuery = null;
        int currentCounter = getNumberOfRuns();
        // If RUNS is 4, currentCounter is 4 and newCounter, written back below, is 5.
        int newCounter = currentCounter + 1;
        
        // Zero stands for a first run. A failed read also returns zero, so it leads to an insert
        // as well.
        if(getNumberOfRuns() != 0) {
            try {
                dbConnect();

                //Set up the query and run it
                myQuery = myConnection.prepareStatement("UPDATE SETTINGS SET RUNS = ?");
                myQuery.setInt(1, newCounter);

                myQuery.executeUpdate();

                //close all and DB connection
                myQuery.close();
                myConnection.close();

            } catch (SQLException e) {
                System.out.println("setNumberOfRuns Error: " + e);
            }
        } else {
            try {
                dbConnect();

                //Set up the query and run it
                myQuery = myConnection.prepareStatement("INSERT INTO SETTINGS (RUNS) VALUES (?)");
                // The first run is stored as 1, the same value newCounter holds when the counter
                // read as zero.
                myQuery.setInt(1, 1);

                myQuery.executeUpdate();

                //close all and DB connection
                myQuery.close();
                myConnection.close();

            } catch (SQLException e) {
                System.out.println("setNumberOfRuns Error: " + e);
            }
        }
    }
    
    /**
     * Reads RUNS from each row and keeps the last value. With no rows, or when the query fails, it
     * returns 0, which setNumberOfRuns treats as a first run.
     */
    public int getNumberOfRuns(){
        PreparedStatement myQuery = null;
        int runs = 0;
 
        try {
            dbConnect();
            
            //Set up the query and run it
            myQuery = myConnection.prepareStatement("SELECT RUNS FROM SETTINGS");
            
            ResultSet myResultSet = myQuery.executeQuery();
            
            while (myResultSet.next()) {
                // Overwritten per row. With a single SETTINGS row, this is simply its RUNS value.
                runs = myResultSet.getInt("RUNS");
            }
            //close all and DB connection
            myResultSet.close();
            myQuery.close();
            myConnection.close();
            
        } catch (SQLException e) {
            System.out.println("getFormList Error: " + e);
        }
        
        return runs;
    }    
}
