/*
 * Drives the student list screen. It loads the school's students into a list view and shows one
 * student's details when a row is clicked. It opens modal windows to add, view or grade a student,
 * and filters the list by name, student ID or date of birth. The ArrayList studentList is the
 * working copy, and OLstudentList mirrors it for display through a bound ListProperty. Every
 * change to studentList must therefore be followed by updateOLstudentList, which keeps the row
 * index used on click in step with the visible rows. Captions are set in one of four languages
 * taken when the controller is created.
 */
package BraraDex;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.text.Font;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class StudentController implements Initializable
{    
    @FXML
    private Label studentsLabel;
    /**
     * Raw ListView whose items come from the binding made in initialize; its selected index is
     * used directly as an index into studentList.
     */
    @FXML
    private ListView studentsListView;
    @FXML
    private Label totalLabel;
    @FXML
    private ImageView studentPhoto;
    @FXML
    private Label totalStudentsLabel;
    @FXML
    private Label studentSearchLabel;
    @FXML
    private Label studentIDLabel;
    @FXML
    private Label fullNameLabel;
    @FXML
    private Label dateOfBirthLabel;    
    @FXML
    private Label formLabel;
    @FXML
    private Label statusLabel;    
    /**
     * The Dummy labels are the captions beside the detail values; onStudentClick sets their text
     * for the current language.
     */
    @FXML
    private Label studentIDDummyLabel;
    @FXML
    private Label statusDummyLabel;
    @FXML
    private Label dateOfBirthDummyLabel;    
    @FXML
    private Label formDummyLabel;
    @FXML
    private Label searchStatusLabel;
    @FXML
    private TextField searchTextField;
    @FXML
    private Button newStudentButton;
    @FXML
    private Button viewFullProfileButton;
    @FXML
    private Button gradesButton;
    @FXML
    private Button searchButton;
    
    //JavaFX ListProperty for the Student ListView
    protected ListProperty<Student> studentListProperty = new SimpleListProperty<>();  
    
    //JavaFX ObservableArrayList to store the Students in
    protected ObservableList<Student> OLstudentList = FXCollections.observableArrayList();
        
    /**
     * Source of the student and form lists; every refresh asks it again instead of keeping its own
     * copy.
     */
    School mySchool = new School();    
        
    /**
     * Students currently shown, either the school's full list or the last search result; row
     * indexes in the list view point into this list.
     */
    ArrayList<Student> studentList = new ArrayList<>();
    
    private Student selectedStudent;
    
    /**
     * Copied once when the controller is built, so later changes to
     * BraraDexController.currentLanguage do not reach this controller.
     */
    String currentLanguage = BraraDexController.currentLanguage;
    
    /**
     * Static, so any class can read the last clicked student without a reference to this
     * controller; hiding the details does not clear it.
     */
    public static Student theSelectedStudent;    
        
    @Override
    public void initialize(URL url, ResourceBundle rb) 
    {
        // Runs before the list is loaded so the fixed captions and prompt text are in place when
        // the screen first shows.
        setLanguage();
        
        //Get student list of the school
        studentList = mySchool.getStudentList();
        
        //Populate the JavaFX ObservableArrayList with Students from the student list
        for(Student theStudent : studentList)
        {
            OLstudentList.add(theStudent);
        }
                               
        //Set the value to the JavaFX ListProperty
        studentListProperty.set(OLstudentList); 

        //Bind the JavaFX ListProperty to the ListView in the FXML scene graph 
        studentsListView.itemsProperty().bind(studentListProperty);
        
        // The ListView is bound to the property holding OLstudentList, so refilling OLstudentList
        // updates the rows with no further call; every later refresh uses this same call.
        updateOLstudentList();
        
        // The count follows studentList, so it shows the whole school until a search narrows it.
        totalStudentsLabel.setText(Integer.toString(studentList.size()));        
        // Details stay hidden until a row is clicked, since no student is selected yet.
        setDetailsVisible(false);
                
        // Opens the new-student form as a modal window and reloads the list once it closes.
        newStudentButton.setOnAction(event -> 
        {   
            try
            {
                // getResource resolves the FXML relative to this class, in the BraraDex package.
                FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("StudentNewProfile.fxml"));
                Parent root = fxmlLoader.load();
                Stage stage = new Stage();
                stage.setResizable(false);
                // APPLICATION_MODAL blocks input to the other windows, and showAndWait returns
                // only after the form is closed, so the reload that follows sees any student just
                // saved.
                stage.initModality(Modality.APPLICATION_MODAL);
            
                Scene scene = new Scene(root);                                        
                // Each window adds the shared stylesheet itself, because a new Scene starts
                // without any stylesheets.
                scene.getStylesheets().add("BraraDex/stylesheet.css");
                
                stage.setScene(scene);
                stage.showAndWait();
                
                //Refresh student list view after a new student has been added
                studentList = mySchool.getStudentList();
                updateOLstudentList();
                totalStudentsLabel.setText(Integer.toString(studentList.size()));                
            }
            catch(Exception ex)
            {
                // Load failures are only printed; the list is left as it was.
                System.out.println("Error while loading New Student window" + ex);
            }             
            
            // Runs after a failure too, so any shown details are hidden whenever the button is
            // used.
            setDetailsVisible(false);
        });        
        
        // This button only becomes visible after a row click has set theSelectedStudent; it uses
        // the same modal load-and-wait pattern as the new-student handler.
        viewFullProfileButton.setOnAction(event -> 
        {      
            try
            {
                FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("StudentProfile.fxml"));
                Parent root = fxmlLoader.load();
                Stage stage = new Stage();
                stage.setResizable(false);
                stage.initModality(Modality.APPLICATION_MODAL);
            
                Scene scene = new Scene(root);   
                scene.getStylesheets().add("BraraDex/stylesheet.css");
                stage.setScene(scene);
                stage.showAndWait();
                
                //Refresh student list view after a student has been updated or deleted
                studentList = mySchool.getStudentList();
                updateOLstudentList();
                totalStudentsLabel.setText(Integer.toString(studentList.size()));
            }
            catch(Exception ex)
            {
                System.out.println("Error while loading View Full Profile window: " + ex);
            }           

            // Details are hidden again because the student may have been deleted, and the
            // reloaded list may put a different student at the old row.
            setDetailsVisible(false);
        });       
        
        // Opens the grades window modally; afterwards the list is not reloaded and the details
        // stay visible.
        gradesButton.setOnAction(event -> 
        {      
            try
            {            
                FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Grades.fxml"));
                Parent root = fxmlLoader.load();
                Stage stage = new Stage();
                stage.setResizable(false);
                stage.initModality(Modality.APPLICATION_MODAL);
            
                Scene scene = new Scene(root);                
                scene.getStylesheets().add("BraraDex/stylesheet.css");                
                stage.setScene(scene);
                stage.showAndWait();                
            }
            catch(Exception theException)
            {
                // Unlike the other handlers, the exception itself is not printed.
                System.out.println("Error while loading Grade window");                
            }               
        });       
        
        // Sorts the search text into one of three kinds and keeps only matching students. A number
        // is compared with student IDs and dates of birth. Text starting with 0 is compared with
        // dates of birth. Anything else is compared with first and last names.
        searchButton.setOnAction(event -> 
        {              
            //Get student list (cheat way to get students back in case search is null)
            ArrayList<Student> tempStudentList = mySchool.getStudentList();
            
            // The flags pick the match rule used in the loop below; completed turns false only for
            // empty input, which leaves the shown list unchanged.
            boolean isNumber = true;           
            boolean startsWithZero = false;
            boolean completed = true;
            int myNumber = 1;
            String myString = null;  
                        
            try
            { 
                // Empty input gets the error style and stops before the list is touched; the
                // status label's visibility is not changed here.
                if(searchTextField.getText().isEmpty())
                {
                    searchStatusLabel.setText("Enter student to search for");
                    searchTextField.setId("textFieldError");                    
                    completed = false;
                }
                else
                {
                    // Text starting with 0 is kept as a string and matched only against dates of
                    // birth; parsed as an int it would lose the zero and could no longer equal the
                    // eight-character date.
                    if(searchTextField.getText().substring(0, 1).equals("0"))
                    {
                        isNumber = false;
                        startsWithZero = true;
                        myString = searchTextField.getText();
                        
                        if(myString.contains("/")) //This block converts a slash-formatted date into a string with no slashes
                        {
                            // Keeps characters 0-1, 3-4 and 6-9, so 01/02/2003 becomes 01022003,
                            // the stored date form; shorter input such as 01/2 throws here and
                            // falls into the catch below.
                            myString = searchTextField.getText().substring(0, 2) + searchTextField.getText().substring(3, 5) + searchTextField.getText().substring(6, 10);
                        }
                    }
                    else
                    {
                        // Text not starting with 0, such as 12345, is parsed here; if it parses,
                        // it becomes myNumber and is compared with both the student ID and the
                        // date of birth text.
                        myNumber = Integer.parseInt(searchTextField.getText());
                        //If the text field contains a number but not starting with zero
                    }
                }
            }
            catch(Exception theException)
            {
                //The textfield contains something else including dashes and letters
                isNumber = false;
                // Reached for letters, dashes, or text that is not a plain int; the flags are
                // reset because the try may have set startsWithZero before it threw.
                startsWithZero = false;
                myString = searchTextField.getText();    

                if(myString.contains("/"))
                {    
                    try
                    {
                        // A slash date not starting with 0, such as 15/02/2003, becomes 15022003
                        // and takes the number path; if it is too short the substring throws,
                        // isNumber stays false and the text is searched as a name.
                        myNumber = Integer.parseInt(searchTextField.getText().substring(0, 2) + searchTextField.getText().substring(3, 5) + searchTextField.getText().substring(6, 10));
                        isNumber = true;
                    }  
                    catch (StringIndexOutOfBoundsException e)
                    {
                    }
                }   
            }
            
            if(completed)
            {
                //Clear student list
                studentList.clear();
                // Changing the node id switches which stylesheet rule styles the field: textField
                // is the plain look, while textFieldError, textFieldWarning and textFieldConfirmed
                // mark the other outcomes.
                searchTextField.setId("textField");
                searchStatusLabel.setVisible(false);
                            
                // studentList was just cleared, so the matches appended here replace the shown
                // list; tempStudentList supplies the candidates.
                for(Student theStudent : tempStudentList)
                {
                    if(isNumber)
                    {
                        // The else if stops a student whose ID and date of birth both match from
                        // being added twice.
                        if(theStudent.getStudentID() == myNumber)
                        {
                            studentList.add(theStudent);
                            System.out.println("StudentID found...");
                        }

                        else if(theStudent.getDateOfBirth().equals(Integer.toString(myNumber)))
                        {
                            studentList.add(theStudent);
                            System.out.println("Date of Birth found...");
                        }                        
                    }
                
                    if(startsWithZero)
                    {
                        if(theStudent.getDateOfBirth().equals(myString))
                        {
                            studentList.add(theStudent);
                            System.out.println("Date of Birth2 found...");
                        }
                    }
                    
                    if(!isNumber && !startsWithZero)
                    {
                        // The search text is upper-cased and must appear inside the stored name,
                        // so smi matches a first name stored as SMITH; a last-name match is tried
                        // only when the first name fails.
                        if(theStudent.getFirstName().contains(myString.toUpperCase()))
                        {
                            studentList.add(theStudent);
                            System.out.println("Firstname found...");
                        }

                        else if(theStudent.getLastName().contains(myString.toUpperCase()))
                        {
                            studentList.add(theStudent);
                            System.out.println("Lastname found...");
                        }                            
                    }
                }
                            
                            
                //Update student list view using the temporary student list
                updateOLstudentList();
                // The total reflects the search result, not the school's full list.
                totalStudentsLabel.setText(Integer.toString(studentList.size()));
                
                // An empty result leaves the list view empty and reports it, instead of restoring
                // the full list.
                if(studentList.size() == 0)
                {
                    searchTextField.setId("textFieldWarning");
                    searchStatusLabel.setText("Student not found. Try again");
                    searchStatusLabel.setVisible(true);
                }
                else
                {
                    searchTextField.setId("textFieldConfirmed");
                    searchStatusLabel.setText("Student found. See below");
                    searchStatusLabel.setVisible(true);
                }                             
            }//End if completed                               
        }); 
        
        // The run count comes from Database, and the popup appears only when the count equals one
        // of the listed milestones, such as the fifth run.
        Database myDatabase = new Database();        
        if(myDatabase.getNumberOfRuns() == 5 || myDatabase.getNumberOfRuns() == 50 || myDatabase.getNumberOfRuns() == 100 || myDatabase.getNumberOfRuns() == 150 || myDatabase.getNumberOfRuns() == 250 || myDatabase.getNumberOfRuns() == 500 || myDatabase.getNumberOfRuns() == 1000)
        {
            PopupMessage.showInfo("We hope you enjoy using this free software.\nDownload the latest version at www.schoolapp.example");                    
        }
    }
    
    //Shows or hides the selected student's details and the buttons that act on that student
    private void setDetailsVisible(boolean theVisible)
    {
        // Covers every detail node and both student-specific buttons, so hiding leaves no data on
        // show from a student who was deleted or filtered out.
        studentIDDummyLabel.setVisible(theVisible);
        statusDummyLabel.setVisible(theVisible);
        dateOfBirthDummyLabel.setVisible(theVisible);
        formDummyLabel.setVisible(theVisible);
        studentPhoto.setVisible(theVisible);
        fullNameLabel.setVisible(theVisible);
        studentIDLabel.setVisible(theVisible);
        statusLabel.setVisible(theVisible);
        dateOfBirthLabel.setVisible(theVisible);
        formLabel.setVisible(theVisible);
        viewFullProfileButton.setVisible(theVisible);
        gradesButton.setVisible(theVisible);
    }
    
    //Clears and re-populates the list view for the add Student into the JavaFX ListProperty    
    protected void updateOLstudentList()
    {
        // Clearing first keeps the display an exact, same-order copy of studentList;
        // onStudentClick relies on that order to map a row index back to a student.
        OLstudentList.clear();
        
        for(Student theStudent : studentList)
        {
            OLstudentList.add(theStudent);
        }        
    }
              
    //Handles student list on list item clicked
    @FXML
    public void onStudentClick(MouseEvent event)
    {  
        try //Stops IndexOutOfBounds errors when clicking outside listView
        {
            // Tests the school's list, not the shown one; with an empty search result the get
            // below throws instead, and the catch ends the click quietly.
            if(!mySchool.getStudentList().isEmpty())
            {
                // Works only because OLstudentList mirrors studentList in order; a click with no
                // row selected gives index -1, which throws and is caught below.
                selectedStudent = studentList.get(studentsListView.getSelectionModel().getSelectedIndex());
                theSelectedStudent = selectedStudent;
                                
                //Display selectedStudent picture from the user's imgCache folder
                String username = System.getProperty("user.name");
                File myFile = null;
                File noPhoto = null;
                
                // Photos are looked up in an imgCache folder under the user's home, named by the
                // student's getID value plus .jpg; any OS other than Linux gets the Windows-style
                // paths, including the lib folder for the fallback image.
                if(System.getProperty("os.name").equals("Linux"))
                {
                    myFile = new File("/home/" + username + "/imgCache/" + selectedStudent.getID() + ".jpg");
                    noPhoto = new File(System.getProperty("user.dir") + "/nophoto.jpg");  
                }
                else
                {
                    myFile = new File("C:\\Users\\" + username + "\\imgCache\\" + selectedStudent.getID() + ".jpg");    
                    noPhoto = new File(System.getProperty("user.dir") + "\\lib\\nophoto.jpg");  
                }
                
                String localUrl = null;

                try
                {
                    if(myFile.exists())
                    {
                        localUrl = myFile.toURI().toURL().toString(); 
                    }
                    else
                    {
                        localUrl = noPhoto.toURI().toURL().toString(); 
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }    

                // Scales to 150 by 150 without keeping the aspect ratio and without smoothing.
                Image myImage = new Image(localUrl, 150.0, 150.0, false, false);
                studentPhoto.setImage(myImage);      
                
                // Last name in capitals, then the first name as stored, giving LAST, First.
                fullNameLabel.setText(selectedStudent.getLastName().toUpperCase() + ", " + selectedStudent.getFirstName());
                
                // Only the captions vary by language; the values below are written the same way
                // for all languages, and only the Thai branch also renames the two buttons.
                if(currentLanguage == "English")
                {
                    studentIDDummyLabel.setText("Student ID");
                    statusDummyLabel.setText("Status");
                    dateOfBirthDummyLabel.setText("Date of Birth");    
                    formDummyLabel.setText("Form / Class");
                }
                else if(currentLanguage == "Ewe")
                {
                    studentIDDummyLabel.setFont(Font.font("Capecoast", 12));;
                    studentIDDummyLabel.setText("Nusr4la 5e agbale 5e dzesi");
                    statusDummyLabel.setFont(Font.font("Capecoast", 12));
                    statusDummyLabel.setText("Nusr4la 5e 2o5e");
                    dateOfBirthDummyLabel.setFont(Font.font("Capecoast", 12));
                    dateOfBirthDummyLabel.setText("Dzigbe `keke");    
                    formDummyLabel.setFont(Font.font("Capecoast", 12));
                    formDummyLabel.setText("Form / G4medze sukux4");
                }
                else if(currentLanguage == "Twi")
                {
                    studentIDDummyLabel.setFont(Font.font("Capecoast", 12));;
                    studentIDDummyLabel.setText("Nusr4la 5e agbale 5e dzesi");
                    statusDummyLabel.setFont(Font.font("Capecoast", 12));
                    statusDummyLabel.setText("Nusr4la 5e 2o5e");
                    dateOfBirthDummyLabel.setFont(Font.font("Capecoast", 12));
                    dateOfBirthDummyLabel.setText("Dzigbe `keke");    
                    formDummyLabel.setFont(Font.font("Capecoast", 12));
                    formDummyLabel.setText("Form / G4medze sukux4");
                }            
                else if(currentLanguage == "Thai")
                {
                    studentIDDummyLabel.setText("เลขที่บัตรประชาชนนักเรียน");
                    statusDummyLabel.setText("สถานะ");
                    dateOfBirthDummyLabel.setText("วัน/เดือน/ปีเกิด");
                    formDummyLabel.setText("ห้อง");

                    viewFullProfileButton.setText("ดูประวัติ");
                    gradesButton.setText("เกรด");                
                }

                studentIDLabel.setText(Integer.toString(selectedStudent.getStudentID()));                                
                
                // Any status other than exactly ACTIVE is shown in red.
                if(selectedStudent.getStudentStatus().equals("ACTIVE"))
                {
                    statusLabel.setStyle("-fx-text-fill: green");
                }
                else
                {
                    statusLabel.setStyle("-fx-text-fill: red");
                }
                
                statusLabel.setText(selectedStudent.getStudentStatus());

                // The date of birth is stored as eight characters, DDMMYYYY, so 05031999 is shown
                // as 05/03/1999 followed by the age in years from AgeCalculator.calcAge; a shorter
                // string throws an index exception here and the click ends.
                String dateOfBirth = selectedStudent.getDateOfBirth();
                String dateOfBirthDD = dateOfBirth.substring(0,2);
                String dateOfBirthMM = dateOfBirth.substring(2,4);
                String dateOfBirthYYYY = dateOfBirth.substring(4,8);

                dateOfBirthLabel.setText(dateOfBirthDD + "/" + dateOfBirthMM + "/" + dateOfBirthYYYY + " (" + AgeCalculator.calcAge(dateOfBirth) + " years)");   

                //Assigning appropriate form to student after clicking student
                formLabel.setText("");
                // Scans every form for this student ID. The label is blanked first, so a student
                // in no form shows nothing, and if several forms list the student the last one
                // scanned wins.
                for(Form theForm:mySchool.getFormList())
                {
                    for(Student theStudent : theForm.getStudentList())
                    {
                        if(theStudent.getStudentID() == selectedStudent.getStudentID())
                        {
                            formLabel.setText(theForm.toString());
                        }    
                    }
                }

                // Made visible only after all fields are filled, so an exception earlier in the
                // click leaves visibility as it was.
                setDetailsVisible(true);
              }  
          }
          catch (IndexOutOfBoundsException e)
          {
          }  
    } 

    /**
     * Sets the fixed captions of the search area for the language taken at construction; an
     * unknown language leaves the FXML text in place and only prints a message.
     */
    public void setLanguage()
    {
        if(currentLanguage == "English")
        {
            studentSearchLabel.setFont(Font.font("", 12));
            studentSearchLabel.setText("Student Search");
            searchTextField.setFont(Font.font("", 12));
            searchTextField.setPromptText("Name, Student ID or Date of Birth");
            studentsLabel.setFont(Font.font("", 12));
            studentsLabel.setText("Students");
            searchButton.setFont(Font.font("", 12));
            searchButton.setText("Search");
            totalLabel.setFont(Font.font("", 12));
            totalLabel.setText("Total:");
            newStudentButton.setFont(Font.font("", 12));
            newStudentButton.setText("New Student");
        }
        else if(currentLanguage == "Ewe")
        {
            studentSearchLabel.setFont(Font.font("Capecoast", 12));
            studentSearchLabel.setText("Nusr4la didi");
            searchTextField.setFont(Font.font("Capecoast", 12));
            searchTextField.setPromptText("~K4, Nusr4la 5e agbale 5e dzesi, alo, Dzigbe `keke");
            studentsLabel.setFont(Font.font("Capecoast", 12));
            studentsLabel.setText("Nusr4lawo");
            searchButton.setFont(Font.font("Capecoast", 12));
            searchButton.setText("Di");
            totalLabel.setFont(Font.font("Capecoast", 12));
            totalLabel.setText("%u5o5owo:");
            // Only the Ewe and Twi branches also pad the total count and give it the default font,
            // while their captions use a named font.
            totalStudentsLabel.setFont(Font.font("", 12));            
            totalStudentsLabel.setPadding(new Insets(0, 0, 0, 20));
            newStudentButton.setFont(Font.font("Capecoast", 12));
            newStudentButton.setText("Nusr4la yeye w4w4");
        }    
        else if(currentLanguage == "Twi")
        {
            studentSearchLabel.setFont(Font.font("Capecoast", 12));
            studentSearchLabel.setText("Osuani hwehwe");
            searchTextField.setFont(Font.font("Capecoast", 12));
            searchTextField.setPromptText("Bere a yewowo / Edin a edikan / Abusua din");
            studentsLabel.setFont(Font.font("Capecoast", 12));
            studentsLabel.setText("Osuani");
            searchButton.setFont(Font.font("Capecoast", 12));
            searchButton.setText("Hwehw1");
            totalLabel.setFont(Font.font("Capecoast", 12));
            totalLabel.setText("De1 awie pey1:");
            totalStudentsLabel.setFont(Font.font("", 12));            
            totalStudentsLabel.setPadding(new Insets(0, 0, 0, 20));
            newStudentButton.setFont(Font.font("Capecoast", 12));
            newStudentButton.setText("Osuanifofor4");
        }
        else if(currentLanguage == "Thai")
        {
            studentSearchLabel.setFont(Font.font("", 12));
            studentSearchLabel.setText("ค้นหา ชื่อนักเรียน");
            searchTextField.setFont(Font.font("", 12));
            searchTextField.setPromptText("ชื่อ / เลขที่บัตรประชาชนนักเรียน / วัน / เดือน/ ปีเกิด");
            studentsLabel.setFont(Font.font("", 12));
            studentsLabel.setText("นักเรียน");
            searchButton.setFont(Font.font("", 12));
            searchButton.setText("ค้นหา");
            totalLabel.setFont(Font.font("", 12));
            totalLabel.setText("รวม");
            newStudentButton.setFont(Font.font("", 12));
            newStudentButton.setText("นักเรียนใหม่");
        }
        else
        {
            System.out.println("No language...");
        }         
    }
}
