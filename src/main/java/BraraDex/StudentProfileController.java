/*
 * Backs a JavaFX form that shows one student's record, lets the user edit or delete it, and writes
 * accepted edits back to the student object and to a School instance. initialize loads the
 * student's cached photo first, then relabels controls for the current language and fills the
 * choice boxes. It then calls getStudentDetails, which copies the record into the fields and wires
 * the gender and status listeners. The button handlers check every field and paint bad ones red,
 * and only when all checks pass do they call updateStudentDetails and close the window. The
 * student and the language are read from static fields of other controllers when this controller
 * is constructed, so those must be set before the form is loaded.
 */
package BraraDex;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class StudentProfileController implements Initializable{

    /**
     * Each Label below is relabeled only in the Ewe and Thai branches. Each input control is
     * filled by getStudentDetails and read back by the Update handler and updateStudentDetails.
     */
    @FXML private Label personalDetailsTitleLabel;
    @FXML private Label firstNameLabel;
    @FXML private TextField firstNameTextField;
    @FXML private Label lastNameLabel;
    @FXML private TextField lastNameTextField;
    @FXML private Label genderLabel;
    /**
     * Groups the two gender radio buttons. Its listener in getStudentDetails writes the choice
     * straight into selectedStudent.
     */
    @FXML private ToggleGroup genderToggleGroup;
    @FXML private RadioButton maleRadioButton;
    @FXML private RadioButton femaleRadioButton;
    @FXML private Label dateOfBirthLabel;
    /**
     * Dates are split into DD, MM and YYYY boxes. getStudentDetails fills them from an
     * eight-character DDMMYYYY string, and updateStudentDetails joins them back in that order.
     */
    @FXML private TextField dateOfBirthDDTextField;
    @FXML private TextField dateOfBirthMMTextField;
    @FXML private TextField dateOfBirthYYYYTextField;
    @FXML private Label placeOfBirthLabel;
    @FXML private TextField placeOfBirthTextField;
    @FXML private Label nationalityLabel;
    @FXML private TextField nationalityTextField;
    @FXML private Label religionLabel;
    /**
     * Raw ChoiceBox, so its values come back as Object and are turned into strings with toString()
     * when saved.
     */
    @FXML private ChoiceBox religionChoiceBox;
    @FXML private Label contactDetailsTitleLabel;
    @FXML private Label phone1Label;
    @FXML private TextField phone1TextField;
    @FXML private Label phone2Label;
    @FXML private TextField phone2TextField;
    @FXML private Label emailLabel;
    @FXML private TextField eMailTextField;
    @FXML private Label healthDetailsTitleLabel;
    @FXML private Label bloodGroupLabel;
    @FXML private ChoiceBox bloodGroupChoiceBox;
    @FXML private Label healthAlertLabel;
    @FXML private TextField healthAlertTextField;
    @FXML private Label emergencyContactLabel;
    @FXML private TextField emergencyContactTextField;
    @FXML private Label administrativeDetailsTitleLabel;
    @FXML private Label studentIDLabel;
    /**
     * Disabled in getStudentDetails, and its text is never read back, so the ID cannot change
     * through this form.
     */
    @FXML private TextField studentIDTextField;
    @FXML private Label identificationCardLabel;
    @FXML private TextField identificationCardTextField;
    @FXML private Label studentStatusLabel;
    @FXML private ChoiceBox studentStatusChoiceBox;
    @FXML private Label startDateLabel;
    @FXML private TextField startDateDDTextField;
    @FXML private TextField startDateMMTextField;
    @FXML private TextField startDateYYYYTextField;
    @FXML private Label completionDateLabel;
    /**
     * Enabled only while the status choice is COMPLETED, through the check in initialize and the
     * status listener in getStudentDetails.
     */
    @FXML private TextField completionDateDDTextField;
    @FXML private TextField completionDateMMTextField;
    @FXML private TextField completionDateYYYYTextField;
    @FXML private Label residentalAddressTitleLabel;
    @FXML private Label resAddressLabel;
    @FXML private TextField resAddressTextField;
    @FXML private Label resPostalCodeCityLabel;
    @FXML private TextField resPostalCodeTextField;
    @FXML private TextField resCityTextField;
    @FXML private Label resProvinceRegionLabel;
    @FXML private TextField resProvinceTextField;
    @FXML private Label postalAddressTitleLabel;
    @FXML private Label posAddressLabel;
    @FXML private TextField posAddressTextField;
    @FXML private Label posPostalCodeCityLabel;
    @FXML private TextField posPostalCodeTextField;
    @FXML private TextField posCityTextField;
    @FXML private Label posProvinceRegionLabel;
    @FXML private TextField posProvinceTextField;
    @FXML private Label parentalDetailsTitleLabel;
    @FXML private Label fatherNameLabel;
    @FXML private TextField fatherNameTextField;
    @FXML private Label fatherPhoneLabel;
    @FXML private TextField fatherPhoneTextField;
    @FXML private Label fatherEmailLabel;
    @FXML private TextField fatherEmailTextField;
    @FXML private Label fatherOccupationLabel;
    @FXML private ChoiceBox fatherOccupationChoiceBox;
    @FXML private Label motherNameLabel;
    @FXML private TextField motherNameTextField;
    @FXML private Label motherPhoneLabel;
    @FXML private TextField motherPhoneTextField;
    @FXML private Label motherEmailLabel;
    @FXML private TextField motherEmailTextField;
    @FXML private Label motherOccupationLabel;
    @FXML private ChoiceBox motherOccupationChoiceBox;
    /**
     * Shows either the cached photo at 150x150 or, after Change Photo, the copied temp image at
     * 200x200.
     */
    @FXML private ImageView studentPhoto;
    @FXML private Button changePhotoButton;
    @FXML private Button updateDetailsButton;
    @FXML private Button cancelButton;
    @FXML private Button deleteButton;

    /**
     * A new School instance per controller. It is used to look up the student's address and parent
     * objects, and to update or delete the student.
     */
    School mySchool = new School();

    /**
     * Copied once from the static BraraDexController.currentLanguage when the controller is built,
     * so a later change to that static does not affect a form that is already open.
     */
    String currentLanguage = BraraDexController.currentLanguage;
    /**
     * Absolute path of the last file picked through Change Photo. It stays null if no file was
     * picked, and updateStudentDetails then leaves the photo untouched.
     */
    String filePath = null;

    /**
     * Read from StudentController.theSelectedStudent at construction. Every method here reads and
     * changes this same object, so it must be set before the FXML is loaded, or initialize fails
     * at the first getID call.
     */
    Student selectedStudent = StudentController.theSelectedStudent;

    /**
     * Scratch values written and read only inside updateStudentDetails, where they assemble the
     * DDMMYYYY strings.
     */
    String newDateOfBirth;
    String newDateOfBirthDD;
    String newDateOfBirthMM;
    String newDateOfBirthYYYY;
    String newStartDate;
    String newStartDateDD;
    String newStartDateMM;
    String newStartDateYYYY;
    String newCompletionDate;
    String newCompletionDateDD;
    String newCompletionDateMM;
    String newCompletionDateYYYY;

    /**
     * Filled by getStudentDetails from the matching entry in mySchool.getStudentList(), then
     * edited in place and passed back by updateStudentDetails. They stay null until that lookup
     * finds the student.
     */
    ResidentalAddress theResAddress = null;
    PostalAddress thePosAddress = null;
    ParentalDetails theParentalDetails = null;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // Used to build the per-user image-cache paths here and inside the Change Photo handler,
        // which captures it.
        String username = System.getProperty("user.name");
        File myFile;
        File noPhoto;

        // os.name must equal exactly Linux to use the /home layout. Every other value takes the
        // C:\Users layout, including other Unix-like systems.
        if (System.getProperty("os.name").equals("Linux")) {
            // The cached photo is named after getID(), e.g. 42 maps to imgCache/42.jpg.
            myFile = new File("/home/" + username + "/imgCache/" + selectedStudent.getID() + ".jpg");
            // The placeholder is looked up relative to the working directory: directly in it on
            // Linux, under lib elsewhere.
            noPhoto = new File(System.getProperty("user.dir") + "/nophoto.jpg");
        } else {
            myFile = new File("C:\\Users\\" + username + "\\imgCache\\" + selectedStudent.getID() + ".jpg");
            noPhoto = new File(System.getProperty("user.dir") + "\\lib\\nophoto.jpg");
        }

        String localUrl = null;

        try {
            // Falls back to the placeholder when no cached file exists for this ID. The path is
            // turned into a URL string because the Image constructor used here takes a URL, not a
            // file path.
            if(myFile.exists()) {
                    localUrl = myFile.toURI().toURL().toString();
            } else {
                localUrl = noPhoto.toURI().toURL().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The false arguments are preserveRatio and smooth, so the photo is stretched to exactly
        // 150x150 without smoothing.
        Image myImage = new Image(localUrl, 150, 150, false, false);
        studentPhoto.setImage(myImage);

        // English skips all relabeling and keeps the FXML texts. These checks use == and !=, which
        // compare String references, so they match when currentLanguage holds the same interned
        // literal.
        if (currentLanguage != "English") {
                // Every control relabeled in this branch also gets the Capecoast font at size 12.
                // changePhotoButton keeps its FXML text in this branch.
                if (currentLanguage == "Ewe") {

                    // The font file is registered before any Font.font("Capecoast", 12) call.
                    // Without it, those calls fall back to another family. The resource is looked
                    // up next to BraraDexController, and getResource returns null if it is
                    // missing.
                    Font.loadFont(BraraDexController.class.getResource("capecoast.ttf").toExternalForm(), 12);
                    personalDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                    // Section titles are painted blue (#0000ff) here and in the Thai branch, while
                    // the other labels keep their FXML colour.
                    personalDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                    personalDetailsTitleLabel.setText("Wo ~utinya Sue");
                    firstNameLabel.setFont(Font.font("Capecoast", 12));
                    firstNameLabel.setText("~k4");
                    lastNameLabel.setFont(Font.font("Capecoast", 12));
                    lastNameLabel.setText("T4gbui `k4");
                    maleRadioButton.setFont(Font.font("Capecoast", 12));
                    maleRadioButton.setText("~utsu");
                    femaleRadioButton.setFont(Font.font("Capecoast", 12));
                    femaleRadioButton.setText("Ny4nu");
                    genderLabel.setFont(Font.font("Capecoast", 12));
                    genderLabel.setText("Amegbet4 5e N4n4me");
                    dateOfBirthLabel.setFont(Font.font("Capecoast", 12));
                    dateOfBirthLabel.setText("Dzigbe `keke");
                    placeOfBirthLabel.setFont(Font.font("Capecoast", 12));
                    placeOfBirthLabel.setText("Dzidzi Te5e");
                    nationalityLabel.setFont(Font.font("Capecoast", 12));
                    nationalityLabel.setText("Wo duk4");
                    religionLabel.setFont(Font.font("Capecoast", 12));
                    religionLabel.setText("Sub4sub4h7");
                    contactDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                    contactDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                    contactDetailsTitleLabel.setText("Alesi mia ke2e `uwo");
                    phone1Label.setFont(Font.font("Capecoast", 12));
                    phone1Label.setText("Ka5om4 gbat4");
                    phone2Label.setFont(Font.font("Capecoast", 12));
                    phone2Label.setText("Ka5om4 evelia");
                    emailLabel.setFont(Font.font("Capecoast", 12));
                    emailLabel.setText("Email");
                    healthDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                    healthDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                    healthDetailsTitleLabel.setText("Dedien4n4 5e `utinya");
                    bloodGroupLabel.setFont(Font.font("Capecoast", 12));
                    bloodGroupLabel.setText("Wo3u 5e n4n4me");
                    healthAlertLabel.setFont(Font.font("Capecoast", 12));
                    healthAlertLabel.setText("Dedien4n4 5e kuxi");
                    emergencyContactLabel.setFont(Font.font("Capecoast", 12));
                    emergencyContactLabel.setText("Nudz4dz4 kpata 5e ka5om4");
                    administrativeDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                    administrativeDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                    administrativeDetailsTitleLabel.setText("Nusr4lawo zaza 5e 2o2owo");
                    studentIDLabel.setFont(Font.font("Capecoast", 12));
                    studentIDLabel.setText("Nusr4la 5e dzesi");
                    identificationCardLabel.setFont(Font.font("Capecoast", 12));
                    identificationCardLabel.setText("Dzesidegbale 5e dzesi");
                    studentStatusLabel.setFont(Font.font("Capecoast", 12));
                    studentStatusLabel.setText("Nusr4la 5e 2o5e");
                    startDateLabel.setFont(Font.font("Capecoast", 12));
                    startDateLabel.setText("G4medzedze 6eyi6i");
                    completionDateLabel.setFont(Font.font("Capecoast", 12));
                    completionDateLabel.setText("Completion Date");
                    residentalAddressTitleLabel.setFont(Font.font("Capecoast", 12));
                    residentalAddressTitleLabel.setTextFill(Color.web("#0000ff"));
                    residentalAddressTitleLabel.setText("Wo a5eme adresi");
                    resAddressLabel.setFont(Font.font("Capecoast", 12));
                    resAddressLabel.setText("Adresi");
                    resPostalCodeCityLabel.setFont(Font.font("Capecoast", 12));
                    resPostalCodeCityLabel.setText("Du sime nele");
                    resProvinceRegionLabel.setFont(Font.font("Capecoast", 12));
                    resProvinceRegionLabel.setText("Duk4 5e akpa si nele");
                    postalAddressTitleLabel.setFont(Font.font("Capecoast", 12));
                    postalAddressTitleLabel.setTextFill(Color.web("#0000ff"));
                    postalAddressTitleLabel.setText("Agbale `4`l4 5e adresi");
                    posAddressLabel.setFont(Font.font("Capecoast", 12));
                    posAddressLabel.setText("Adresi");
                    posPostalCodeCityLabel.setFont(Font.font("Capecoast", 12));
                    posPostalCodeCityLabel.setText("Du sime nele");
                    posProvinceRegionLabel.setFont(Font.font("Capecoast", 12));
                    posProvinceRegionLabel.setText("Duk4 5e akpa si nele");
                    parentalDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                    parentalDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                    parentalDetailsTitleLabel.setText("Wo dzilawo 5e `utinya sue");
                    fatherNameLabel.setFont(Font.font("Capecoast", 12));
                    fatherNameLabel.setText("T4wo 5e `k4");
                    fatherPhoneLabel.setFont(Font.font("Capecoast", 12));
                    fatherPhoneLabel.setText("T4wo 5e ka5om4");
                    fatherEmailLabel.setFont(Font.font("Capecoast", 12));
                    fatherEmailLabel.setText("T4wo 5e email");
                    fatherOccupationLabel.setFont(Font.font("Capecoast", 12));
                    fatherOccupationLabel.setText("T4wo 5e d4w4na");
                    motherNameLabel.setFont(Font.font("Capecoast", 12));
                    motherNameLabel.setText("N4wo 5e `k4");
                    motherPhoneLabel.setFont(Font.font("Capecoast", 12));
                    motherPhoneLabel.setText("N4wo 5e ka5om4");
                    motherEmailLabel.setFont(Font.font("Capecoast", 12));
                    motherEmailLabel.setText("N4wo 5e email");
                    motherOccupationLabel.setFont(Font.font("Capecoast", 12));
                    motherOccupationLabel.setText("N4wo 5e d4w4na");
                    dateOfBirthLabel.setFont(Font.font("Capecoast", 12));
                    updateDetailsButton.setFont(Font.font("Capecoast", 12));
                    updateDetailsButton.setText("Update Details");
                    cancelButton.setFont(Font.font("Capecoast", 12));
                    cancelButton.setText("Tefli 2e eme");
                    deleteButton.setFont(Font.font("Capecoast", 12));
                    deleteButton.setText("@e nusr4la 2a");

            } else if (currentLanguage != "Twi") {

                    // The Thai branch changes only text and title colour, not fonts. Unlike the
                    // Ewe branch, it also relabels changePhotoButton.
                    if (currentLanguage == "Thai"){

                        personalDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                        personalDetailsTitleLabel.setText("ข้อมูลส่วนตัว");

                        // Student Details labels
                        firstNameLabel.setText("ชื่อ");
                        lastNameLabel.setText("สกุล");
                        maleRadioButton.setText("ชาย");
                        femaleRadioButton.setText("หญิง");
                        genderLabel.setText("เพศ");
                        dateOfBirthLabel.setText("วัน เดือน ปี");
                        placeOfBirthLabel.setText("สถานที่เกิด");
                        nationalityLabel.setText("สัญชาติ");
                        religionLabel.setText("ศาสนา");

                        contactDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                        contactDetailsTitleLabel.setText("ข้อมูลการติดต่อ");
                        phone1Label.setText("โทร 1");
                        phone2Label.setText("โทร 2");
                        emailLabel.setText("เมล");

                        healthDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                        healthDetailsTitleLabel.setText("\u0e02\u0e38\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e14\u0e49\u0e32\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e");
                        bloodGroupLabel.setText("กรุ๊ปเลือด");
                        healthAlertLabel.setText("แจ้เตือนด้านสุขภาพ");
                        emergencyContactLabel.setText("ติดต่อฉุกเฉิน");

                        administrativeDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                        administrativeDetailsTitleLabel.setText("ข้อมูลผู้ดูแลระบบ");
                        studentIDLabel.setText("เลขที่บัตรนักเรียน/นักศึกษา");
                        identificationCardLabel.setText("ลขที่บัตรประจำตัว /นักเรียน /นักศึกษา");
                        studentStatusLabel.setText("สถานะของนักเรียน");
                        startDateLabel.setText("เริ่ม / วันที่  ");
                        completionDateLabel.setText("จบ / วันที่  ");

                        residentalAddressTitleLabel.setTextFill(Color.web("#0000ff"));
                        residentalAddressTitleLabel.setText(" ที่อยู่ปัจจุบัน");
                        resAddressLabel.setText("ที่อยู่");
                        resPostalCodeCityLabel.setText("รหัสไปรษณีย์ / เมือง");
                        resProvinceRegionLabel.setText("จังหวัด / ภูมิภาค");

                        postalAddressTitleLabel.setTextFill(Color.web("#0000ff"));
                        postalAddressTitleLabel.setText("รหัสไปรษณีย์ ");
                        posAddressLabel.setText(" ที่อยู่  ");
                        posPostalCodeCityLabel.setText("รหัสไปรษณีย์ / เมือง");
                        posProvinceRegionLabel.setText("จังหวัด / ภูมิภาค");

                        parentalDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                        parentalDetailsTitleLabel.setText("\u0e1b\u0e23\u0e30\u0e27\u0e31\u0e15\u0e34\u0e02\u0e2d\u0e07\u0e1c\u0e39\u0e49\u0e1b\u0e01\u0e04\u0e23\u0e2d\u0e07");
                        fatherNameLabel.setText(" ชื่อ บิดา");
                        fatherPhoneLabel.setText("โทร");
                        fatherEmailLabel.setText("เมล");
                        fatherOccupationLabel.setText("อาชีพ");
                        motherNameLabel.setText(" ชื่อ มารดา");
                        motherPhoneLabel.setText("โทร");
                        motherEmailLabel.setText("เมล");
                        motherOccupationLabel.setText("อาชีพ");

                        changePhotoButton.setText("เปลี่ยนรูป");
                        updateDetailsButton.setText("แก้ไข ข้อมูล");
                        cancelButton.setText("ยกเลิก");
                        deleteButton.setText("ข้อมูลนักเรียน");
                    } else {
                        // Reached for any language other than English, Ewe, Twi and Thai. It only
                        // logs, and the FXML texts stay.
                        System.out.println("Default Language");
                    }
            }
        }


        // These items must be in place before getStudentDetails calls setValue on the boxes, and
        // the values saved later are selected from these lists.
        religionChoiceBox.setItems(FXCollections.observableArrayList("N/A", "BUDDHISM", "CHRISTIANITY", "HINDUISM", "ISLAM", "OTHER"));

        // These three statuses drive the completion-date fields, and only COMPLETED enables them.
        studentStatusChoiceBox.setItems(FXCollections.observableArrayList("ACTIVE", "INACTIVE", "COMPLETED"));

        fatherOccupationChoiceBox.setItems(FXCollections.observableArrayList("N/A", "BUSINESS MAN", "CARPENTER", "ELECTRICIAN", "FARMER", "GOVERNMENT WORKER", "NURSE", "MASON", "POLICE OFFICER", "SEAMSTRESS", "TRADER"));

        motherOccupationChoiceBox.setItems(FXCollections.observableArrayList("N/A", "BUSINESS WOMAN", "CARPENTER", "ELECTRICIAN",  "FARMER", "GOVERNMENT WORKER", "NURSE", "MASON", "POLICE OFFICER", "SEAMSTRESS", "TRADER"));

        // N/A is an item in the religion, blood group and both occupation lists, but not in the
        // status list.
        bloodGroupChoiceBox.setItems(FXCollections.observableArrayList("N/A", "A", "AB", "B", "O"));

        // Sets the starting state from the stored status. The listener added in getStudentDetails
        // reacts only to later changes, because it is attached after the initial value is set.
        if (!selectedStudent.getStudentStatus().equals("COMPLETED")) {
            completionDateDDTextField.setDisable(true);
            completionDateMMTextField.setDisable(true);
            completionDateYYYYTextField.setDisable(true);
        }

        // Fills every field from the record. It needs the choice-box items set above and must run
        // before the handlers, which read those fields.
        getStudentDetails();

        // CHANGE STUDENT PHOTO

        changePhotoButton.setOnAction(event -> {
            // Change Photo lets the user pick a JPG, copies it to imgCache/temp.jpg and previews
            // the copy. The record itself changes only when Update later passes filePath to
            // setPhoto.
            FileChooser myFileChooser = new FileChooser();
            myFileChooser.setTitle("Add Student Profile Photo");

            // Lists both *.jpg and *.JPG, so files with either spelling of the extension are
            // shown.
            myFileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("JPG", "*.jpg", "*.JPG"));

            // A null owner means the dialog is not tied to this window. A cancelled dialog returns
            // null, and then nothing changes.
            File myChosenFile = myFileChooser.showOpenDialog(null);
            if(myChosenFile != null) {
                // filePath is set before the copy, so it holds the chosen path even if the copy
                // below throws.
                filePath = myChosenFile.getAbsolutePath();

                Path source = Paths.get(filePath);
                Path destination = null;
                if (System.getProperty("os.name").equals("Linux")) {
                    // Every pick overwrites the same temp.jpg. The cache file named after the
                    // student's ID is not touched here.
                    destination = Paths.get("/home/" + username + "/imgCache/temp.jpg");
                } else {
                    destination = Paths.get("C:\\Users\\" + username + "\\imgCache\\temp.jpg");
                }

                try {
                    // REPLACE_EXISTING lets a second pick overwrite the earlier temp.jpg instead
                    // of throwing FileAlreadyExistsException. If the imgCache folder does not
                    // exist, Files.copy throws IOException and the preview keeps its previous
                    // image.
                    Files.copy(source,destination, StandardCopyOption.REPLACE_EXISTING);

                    File myPhoto = null;

                    if (System.getProperty("os.name").equals("Linux")) {
                        myPhoto = new File("/home/" + username + "/imgCache/temp.jpg");
                    } else {
                        myPhoto = new File("C:\\Users\\" + username + "\\imgCache\\temp.jpg");
                    }

                    String photoUrl = myPhoto.toURI().toURL().toString();
                    // The preview is 200x200, larger than the 150x150 used at startup, and is
                    // again stretched without keeping the aspect ratio.
                    studentPhoto.setImage(new Image(photoUrl, 200, 200, false, false));
                } catch (IOException ex) {
                    }
            }
        });

        // VALIDATION AND UPDATE STUDENT DETAILS

        updateDetailsButton.setOnAction(event -> {
            // Starts true and is only ever set to false. Every check below still runs, so one
            // click paints all bad fields red, not just the first one.
            boolean canUpdate = true;

            // VALIDATION

            // First Name
            if (firstNameTextField.getLength() != 0 && firstNameTextField.getLength() <= 30 ) {
                // A required field: a length from 1 to 30 passes and clears any red left from an
                // earlier click. An empty field or 31 or more characters fails.
                firstNameTextField.setStyle("");
            } else {
                canUpdate = false;
                firstNameTextField.setStyle("-fx-background-color: red;");
            }

            // Last Name
            if (lastNameTextField.getLength() != 0 && lastNameTextField.getLength() <= 30 ) {
                lastNameTextField.setStyle("");
            } else {
                canUpdate = false;
                lastNameTextField.setStyle("-fx-background-color: red;");
            }

            // Date of Birth
            String dob = null;

            // The day must be exactly two characters, pass textFieldInt and lie between 01 and 31.
            // For example, 7 fails on length, 00 fails the >0 check and 32 fails the <=31 check.
            // Integer.parseInt is reached only after textFieldInt returns true, because &&
            // short-circuits.
            if (dateOfBirthDDTextField.getLength() == 2) {
                if (InputValidation.textFieldInt(dateOfBirthDDTextField) && Integer.parseInt(dateOfBirthDDTextField.getText()) <= 31) {
                    if (Integer.parseInt(dateOfBirthDDTextField.getText()) > 0) {
                        dob = dateOfBirthDDTextField.getText();
                        dateOfBirthDDTextField.setStyle("");
                    } else {
                        dateOfBirthDDTextField.setStyle("-fx-background-color: red;");
                        canUpdate = false;
                    }
                } else {
                    dateOfBirthDDTextField.setStyle("-fx-background-color: red;");
                    canUpdate = false;
                }
            } else {
                dateOfBirthDDTextField.setStyle("-fx-background-color: red;");
                canUpdate = false;
            }

            // The month follows the same pattern with a range of 01 to 12. Day and month are
            // checked separately, so day 31 with month 02 passes.
            if (dateOfBirthMMTextField.getLength() == 2) {
                if (InputValidation.textFieldInt(dateOfBirthMMTextField) && Integer.parseInt(dateOfBirthMMTextField.getText()) <= 12) {
                    if (Integer.parseInt(dateOfBirthMMTextField.getText()) > 0) {
                        dob = dob + dateOfBirthMMTextField.getText();
                        dateOfBirthMMTextField.setStyle("");
                    } else {
                        dateOfBirthMMTextField.setStyle("-fx-background-color: red;");
                        canUpdate = false;
                    }
                } else {
                    dateOfBirthMMTextField.setStyle("-fx-background-color: red;");
                    canUpdate = false;
                }
            } else {
                dateOfBirthMMTextField.setStyle("-fx-background-color: red;");
                canUpdate = false;
            }

            // The year must be four characters starting with 19 or 20, so 1900 to 2099; for
            // example, 1899 fails. substring(0,2) cannot throw here because the length of 4 was
            // checked first.
            if (dateOfBirthYYYYTextField.getLength() == 4) {
                if (InputValidation.textFieldInt(dateOfBirthYYYYTextField)) {
                    if (dateOfBirthYYYYTextField.getText().substring(0,2).equals("19") || dateOfBirthYYYYTextField.getText().substring(0,2).equals("20")) {
                        dob = dob + dateOfBirthYYYYTextField.getText();
                        dateOfBirthYYYYTextField.setStyle("");
                    } else {
                        dateOfBirthYYYYTextField.setStyle("-fx-background-color: red;");
                        canUpdate = false;
                    }
                } else {
                    dateOfBirthYYYYTextField.setStyle("-fx-background-color: red;");
                    canUpdate = false;
                }
            } else {
                dateOfBirthYYYYTextField.setStyle("-fx-background-color: red;");
                canUpdate = false;
            }

            // Place of Birth
            if (placeOfBirthTextField.getLength() > 30) {
                // An optional field: empty passes, and only more than 30 characters fails.
                // Nationality below uses the same rule.
                canUpdate = false;
                placeOfBirthTextField.setStyle("-fx-background-color: red;");
            } else {
                placeOfBirthTextField.setStyle("");
            }

            // Nationality
            if (nationalityTextField.getLength() > 30) {
                canUpdate = false;
                nationalityTextField.setStyle("-fx-background-color: red");
            } else {
                nationalityTextField.setStyle("");
            }

            // Contact Phone 1
            if (InputValidation.textFieldInt(phone1TextField) || phone1TextField.getLength() <= 0) {
                // Text that passes textFieldInt, or an empty field, is accepted and then capped at
                // 20 characters. Anything else fails, so an empty phone is allowed.
                if (phone1TextField.getLength() > 20) {
                    canUpdate = false;
                    phone1TextField.setStyle("-fx-background-color: red;");
                } else {
                    phone1TextField.setStyle("");
                }
            } else {
                canUpdate = false;
                phone1TextField.setStyle("-fx-background-color: red;");
            }

            // Contact Phone 2
            if (InputValidation.textFieldInt(phone2TextField) || phone2TextField.getLength() <= 0) {
                // Uses the same rules as phone 1: empty or textFieldInt, at most 20 characters.
                if (phone2TextField.getLength() > 20) {
                    canUpdate = false;
                    phone2TextField.setStyle("-fx-background-color: red;");
                } else {
                    phone2TextField.setStyle("");
                }
            } else {
                canUpdate = false;
                phone2TextField.setStyle("-fx-background-color: red;");
            }

            // Contact E - Mail
            if (eMailTextField.getLength() > 50) {
                // Only the length is checked, up to 50 characters, with no format check here, so
                // an empty e-mail passes.
                canUpdate = false;
                eMailTextField.setStyle("-fx-background-color: red;");
            } else {
                eMailTextField.setStyle("");
            }

            // Health Alerts
            if (healthAlertTextField.getLength() > 100) {
                // Up to 100 characters, and may be empty.
                canUpdate = false;
                healthAlertTextField.setStyle("-fx-background-color: red;");
            } else {
                healthAlertTextField.setStyle("");
            }

            // Emergency Contact
            if (emergencyContactTextField.getLength() > 100) {
                canUpdate = false;
                emergencyContactTextField.setStyle("-fx-background-color: red");
            } else {
                emergencyContactTextField.setStyle("");
            }

            // Identification Card
            if (identificationCardTextField.getLength() > 200) {
                // Up to 200 characters, and may be empty.
                canUpdate = false;
                identificationCardTextField.setStyle("-fx-background-color: red;");
            } else {
                identificationCardTextField.setStyle("");
            }

            // Student Start Date
            String startDate = null;

            // The start date uses the same DD, MM and 19xx/20xx rules as the date of birth and is
            // required. A record whose stored start date was not eight characters leaves these
            // boxes empty, and saving is blocked until they are filled.
            if (startDateDDTextField.getLength() == 2) {
                if (InputValidation.textFieldInt(startDateDDTextField) && Integer.parseInt(startDateDDTextField.getText()) <= 31 ) {
                    if (Integer.parseInt(startDateDDTextField.getText()) > 0) {
                        startDate = startDateDDTextField.getText();
                        startDateDDTextField.setStyle("");
                    } else {
                        startDateDDTextField.setStyle("-fx-background-color: red;");
                        canUpdate = false;
                    }
                } else {
                    startDateDDTextField.setStyle("-fx-background-color: red;");
                    canUpdate = false;
                }
            } else {
                startDateDDTextField.setStyle("-fx-background-color: red;");
                canUpdate = false;
            }

            if (startDateMMTextField.getLength() == 2) {
                if (InputValidation.textFieldInt(startDateMMTextField) && Integer.parseInt(startDateMMTextField.getText()) <= 12) {
                    if (Integer.parseInt(startDateMMTextField.getText()) > 0) {
                        startDate = startDate + startDateMMTextField.getText();
                        startDateMMTextField.setStyle("");
                    } else {
                        startDateMMTextField.setStyle("-fx-background-color: red;");
                        canUpdate = false;
                    }
                } else {
                    startDateMMTextField.setStyle("-fx-background-color: red;");
                    canUpdate = false;
                }
            } else {
                startDateMMTextField.setStyle("-fx-background-color: red;");
                canUpdate = false;
            }

            if (startDateYYYYTextField.getLength() == 4) {
                if (InputValidation.textFieldInt(startDateYYYYTextField)) {
                    if (startDateYYYYTextField.getText().substring(0,2).equals("19") || startDateYYYYTextField.getText().substring(0,2).equals("20")) {
                        startDate = startDate + startDateYYYYTextField.getText();
                        startDateYYYYTextField.setStyle("");
                    } else {
                        startDateYYYYTextField.setStyle("-fx-background-color: red;");
                        canUpdate = false;
                    }
                } else {
                    startDateYYYYTextField.setStyle("-fx-background-color: red;");
                    canUpdate = false;
                }
            } else {
                startDateYYYYTextField.setStyle("-fx-background-color: red;");
                canUpdate = false;
            }

            // Student Completion Date not checked yet

            // Residential Address
            // Address
            if (resAddressTextField.getLength() > 100) {
                // The residential and postal addresses share the same limits: address 100, postal
                // code 7, city 20 and province 20 characters. All of them may be empty.
                canUpdate = false;
                resAddressTextField.setStyle("-fx-background-color: red;");
            } else {
                resAddressTextField.setStyle("");
            }
            // Postal Code
            if (resPostalCodeTextField.getLength() > 7) {
                // For example, an eight-character postal code fails, while seven characters or
                // fewer pass.
                canUpdate = false;
                resPostalCodeTextField.setStyle("-fx-background-color: red;");
            } else {
                resPostalCodeTextField.setStyle("");
            }
            // City
            if (resCityTextField.getLength() > 20) {
                canUpdate = false;
                resCityTextField.setStyle("-fx-background-color: red;");
            } else {
                resCityTextField.setStyle("");
            }
            // Province
            if (resProvinceTextField.getLength() > 20) {
                canUpdate = false;
                resProvinceTextField.setStyle("-fx-background-color: red;");
            } else {
                resProvinceTextField.setStyle("");
            }

            // Postal Address
            // Address
            if (posAddressTextField.getLength() > 100) {
                canUpdate = false;
                posAddressTextField.setStyle("-fx-background-color: red;");
            } else {
                posAddressTextField.setStyle("");
            }
            // Postal Code
            if (posPostalCodeTextField.getLength() > 7) {
                canUpdate = false;
                posPostalCodeTextField.setStyle("-fx-background-color: red;");
            } else {
                posPostalCodeTextField.setStyle("");
            }
            // City
            if (posCityTextField.getLength() > 20) {
                canUpdate = false;
                posCityTextField.setStyle("-fx-background-color: red;");
            } else {
                posCityTextField.setStyle("");
            }
            // Province
            if (posProvinceTextField.getLength() > 20) {
                canUpdate = false;
                posProvinceTextField.setStyle("-fx-background-color: red;");
            } else {
                posProvinceTextField.setStyle("");
            }

            // Profile Father
            // Name
            if (fatherNameTextField.getLength() > 140) {
                // Parent names allow up to 140 characters, more than the 30 allowed for the
                // student's own names.
                canUpdate = false;
                fatherNameTextField.setStyle("-fx-background-color: red;");
            } else {
                fatherNameTextField.setStyle("");
            }
            // Phone
            if (InputValidation.textFieldInt(fatherPhoneTextField) || fatherPhoneTextField.getLength() <= 0) {
                // Parent phones follow the student phone rules: empty or passing textFieldInt, and
                // at most 20 characters.
                if (fatherPhoneTextField.getLength() > 20) {
                    canUpdate = false;
                    fatherPhoneTextField.setStyle("-fx-background-color: red");
                } else {
                    fatherPhoneTextField.setStyle("");
                }
            } else {
                canUpdate = false;
                fatherPhoneTextField.setStyle("-fx-background-color: red");
            }
            // E-Mail
            if (fatherEmailTextField.getLength() > 50) {
                // Up to 50 characters, with no format check.
                canUpdate = false;
                fatherEmailTextField.setStyle("-fx-background-color: red;");
            } else {
                fatherEmailTextField.setStyle("");
            }

            // Profile Mother
            // Name
            if (motherNameTextField.getLength() > 140) {
                canUpdate = false;
                motherNameTextField.setStyle("-fx-background-color: red;");
            } else {
                motherNameTextField.setStyle("");
            }
            // Phone
            if (InputValidation.textFieldInt(motherPhoneTextField) || motherPhoneTextField.getLength() <= 0) {
                if (motherPhoneTextField.getLength() > 20) {
                    canUpdate = false;
                    motherPhoneTextField.setStyle("-fx-background-color: red");
                } else {
                    motherPhoneTextField.setStyle("");
                }
            } else {
                canUpdate = false;
                motherPhoneTextField.setStyle("-fx-background-color: red");
            }
            // E-Mail
            if (motherEmailTextField.getLength() > 50) {
                canUpdate = false;
                motherEmailTextField.setStyle("-fx-background-color: red;");
            } else {
                motherEmailTextField.setStyle("");
            }

            // Saving and closing happen together only when every check passed. Otherwise the
            // window stays open with the failing fields red.
            if (canUpdate) {
                updateStudentDetails();
                // The window is found through the button's scene, so this works whichever Stage
                // the FXML was loaded into.
                Stage stage = (Stage) updateDetailsButton.getScene().getWindow();
                stage.close();
            }
        });

        // CANCEL BUTTON

        cancelButton.setOnAction(event -> {
            // Closes without calling updateStudentDetails. A gender change has already gone into
            // selectedStudent through the toggle listener, so it is not undone here.
            Stage stage = (Stage) cancelButton.getScene().getWindow();
            stage.close();
        });

        // Delete Student

        deleteButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent e) {
                // Delete asks for confirmation first. Only OK removes the student through mySchool
                // and closes the window.
                Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                alert.setTitle("Confirm Deletion");
                // The header shows the Student's own string form.
                alert.setHeaderText("Delete " + selectedStudent);
                alert.setContentText("Including all personal details, grades and fees?\nThis action can NOT be reverted!");

                Optional<ButtonType> result = alert.showAndWait();
                // Compares against the ButtonType.OK constant. Choosing Cancel leaves both the
                // record and the window as they are.
                if (result.get() == ButtonType.OK){
                    // delStudent receives the same object the form has been editing.
                    mySchool.delStudent(selectedStudent);
                    Stage stage = (Stage) deleteButton.getScene().getWindow();
                    stage.close();
                }
            }
        });

    }

    /**
     * Copies selectedStudent into the controls and wires the gender and status listeners. It must
     * run after the choice-box items are set. It also loads theResAddress, thePosAddress and
     * theParentalDetails, which updateStudentDetails needs later.
     */
    private void getStudentDetails() {

        firstNameTextField.setText(selectedStudent.getFirstName());
        lastNameTextField.setText(selectedStudent.getLastName());

        // Any gender other than exactly MALE selects the female button, including FEMALE and any
        // unexpected value.
        if (selectedStudent.getGender().equals("MALE")) {
            maleRadioButton.setSelected(true);
        } else {
            femaleRadioButton.setSelected(true);
        }

        // The listener is added after the initial selection above, so loading the record does not
        // fire it; only user clicks do.
        genderToggleGroup.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
            @Override
            public void changed(ObservableValue<? extends Toggle> obs, Toggle old_toggle, Toggle new_toggle) {
                // The user data is set on every change rather than once. Each value is the exact
                // string written to the record.
                maleRadioButton.setUserData("MALE");
                femaleRadioButton.setUserData("FEMALE");

                // Writes the new gender into selectedStudent at once, so it does not wait for
                // Update and Cancel does not undo it.
                selectedStudent.setGender(genderToggleGroup.getSelectedToggle().getUserData().toString());
            }
        });

        // Stored dates are eight characters in DDMMYYYY order; for example, 05031998 splits into
        // 05, 03 and 1998. A value of any other length leaves the three boxes empty.
        // getDateOfBirth must not return null, since length() is called on it directly.
        String dateOfBirth = selectedStudent.getDateOfBirth();

        if (dateOfBirth.length() == 8) {
            String dateOfBirthDD = dateOfBirth.substring(0,2);
            dateOfBirthDDTextField.setText(dateOfBirthDD);
            String dateOfBirthMM = dateOfBirth.substring(2,4);
            dateOfBirthMMTextField.setText(dateOfBirthMM);
            String dateOfBirthYYYY = dateOfBirth.substring(4,8);
            dateOfBirthYYYYTextField.setText(dateOfBirthYYYY);
        }

        placeOfBirthTextField.setText(selectedStudent.getPlaceOfBirth());

        nationalityTextField.setText(selectedStudent.getNationality());

        religionChoiceBox.setValue(selectedStudent.getReligion());

        phone1TextField.setText(selectedStudent.getPhone1());

        phone2TextField.setText(selectedStudent.getPhone2());

        eMailTextField.setText(selectedStudent.getEmail());

        bloodGroupChoiceBox.setValue(selectedStudent.getBloodGroup());

        healthAlertTextField.setText(selectedStudent.getHealthAlert());

        emergencyContactTextField.setText(selectedStudent.getEmergencyContact());

        // Uses getStudentID, while the photo file name and the list lookup below use getID.
        studentIDTextField.setText(Integer.toString(selectedStudent.getStudentID()));
        studentIDTextField.setDisable(true);

        identificationCardTextField.setText(selectedStudent.getIdentificationCard());

        // The status is set before the listener is attached, so the initial value does not clear
        // the completion boxes.
        studentStatusChoiceBox.setValue(selectedStudent.getStudentStatus());
        studentStatusChoiceBox.getSelectionModel().selectedItemProperty().addListener(( ObservableValue, oldValue, newValue) -> {
            // Switching away from COMPLETED clears and disables the completion boxes, so
            // updateStudentDetails then saves the empty string from joining three empty texts.
            // Switching to COMPLETED only enables the boxes and keeps whatever they hold.
            if (!studentStatusChoiceBox.getSelectionModel().getSelectedItem().toString().equals("COMPLETED")) {
                completionDateDDTextField.setText("");
                completionDateMMTextField.setText("");
                completionDateYYYYTextField.setText("");
                completionDateDDTextField.setDisable(true);
                completionDateMMTextField.setDisable(true);
                completionDateYYYYTextField.setDisable(true);
            } else {
                completionDateDDTextField.setDisable(false);
                completionDateMMTextField.setDisable(false);
                completionDateYYYYTextField.setDisable(false);
            }
        });

        // Uses the same DDMMYYYY split as the date of birth. getStartDate must not return null.
        String startDate = selectedStudent.getStartDate();
        if (startDate.length() == 8) {
            String startDateDD = startDate.substring(0,2);
            startDateDDTextField.setText(startDateDD);
            String startDateMM = startDate.substring(2,4);
            startDateMMTextField.setText(startDateMM);
            String startDateYYYY = startDate.substring(4,8);
            startDateYYYYTextField.setText(startDateYYYY);
        }

        String completionDate = selectedStudent.getCompletionDate();
        // Only the completion date is checked for null, so a student without one leaves these
        // boxes empty.
        if (completionDate != null &&  completionDate.length() == 8) {
            String completionDateDD = completionDate.substring(0,2);
            completionDateDDTextField.setText(completionDateDD);
            String completionDateMM = completionDate.substring(2,4);
            completionDateMMTextField.setText(completionDateMM);
            String completionDateYYYY = completionDate.substring(4,8);
            completionDateYYYYTextField.setText(completionDateYYYY);
        }

        // Scans the whole list and keeps the last match by getID. If nothing matches, the three
        // objects stay null and the setText calls below throw NullPointerException, so the
        // selected student must be in mySchool's list.
        for (Student theStudent : mySchool.getStudentList()) {
            if(theStudent.getID() == selectedStudent.getID()) {
                theResAddress = theStudent.getResAddress();
                thePosAddress = theStudent.getPosAddress();
                theParentalDetails = theStudent.getParentalDetails();
            }
        }

        // These values come from the objects taken from the list entry, not from selectedStudent
        // itself.
        resAddressTextField.setText(theResAddress.getAddress());
        resPostalCodeTextField.setText(theResAddress.getPostalCode());
        resCityTextField.setText(theResAddress.getCity());
        resProvinceTextField.setText(theResAddress.getProvince());

        posAddressTextField.setText(thePosAddress.getAddress());
        posPostalCodeTextField.setText(thePosAddress.getPostalCode());
        posCityTextField.setText(thePosAddress.getCity());
        posProvinceTextField.setText(thePosAddress.getProvince());

        fatherNameTextField.setText(theParentalDetails.getFatherName());
        fatherPhoneTextField.setText(theParentalDetails.getFatherPhone());
        fatherEmailTextField.setText(theParentalDetails.getFatherEmail());
        fatherOccupationChoiceBox.setValue(theParentalDetails.getFatherOccupation());

        motherNameTextField.setText(theParentalDetails.getMotherName());
        motherPhoneTextField.setText(theParentalDetails.getMotherPhone());
        motherEmailTextField.setText(theParentalDetails.getMotherEmail());
        motherOccupationChoiceBox.setValue(theParentalDetails.getMotherOccupation());

    }

    /**
     * Copies the checked fields into selectedStudent and the three detail objects, and runs only
     * after every check has passed. It relies on getStudentDetails having set theResAddress,
     * thePosAddress and theParentalDetails. Each choice box must also have a selection, since
     * toString() on a null selection throws.
     */
    private void updateStudentDetails() {

        if(filePath != null) {
            // Passes the file the user originally chose, not the imgCache/temp.jpg copy made for
            // the preview.
            selectedStudent.setPhoto(new File(filePath));
        }
        // Names, places, addresses and health texts are stored in upper case; e-mails are stored
        // in lower case.
        selectedStudent.setFirstName(firstNameTextField.getText().toUpperCase());
        selectedStudent.setLastName(lastNameTextField.getText().toUpperCase());
        newDateOfBirthDD = dateOfBirthDDTextField.getText();
        newDateOfBirthMM = dateOfBirthMMTextField.getText();
        newDateOfBirthYYYY = dateOfBirthYYYYTextField.getText();
        // For example, 05, 03 and 1998 give 05031998, the same eight-character layout that
        // getStudentDetails splits.
        newDateOfBirth = newDateOfBirthDD + newDateOfBirthMM + newDateOfBirthYYYY;
        selectedStudent.setDateOfBirth(newDateOfBirth);
        selectedStudent.setIdentificationCard(identificationCardTextField.getText());

        newStartDateDD = startDateDDTextField.getText();
        newStartDateMM = startDateMMTextField.getText();
        newStartDateYYYY = startDateYYYYTextField.getText();
        newStartDate = newStartDateDD + newStartDateMM + newStartDateYYYY;
        selectedStudent.setStartDate(newStartDate);

        newCompletionDateDD = completionDateDDTextField.getText();
        newCompletionDateMM = completionDateMMTextField.getText();
        newCompletionDateYYYY = completionDateYYYYTextField.getText();
        // If the status listener cleared the completion boxes, this is an empty string.
        newCompletionDate = newCompletionDateDD + newCompletionDateMM + newCompletionDateYYYY;
        selectedStudent.setCompletionDate(newCompletionDate);

        selectedStudent.setPlaceOfBirth(placeOfBirthTextField.getText().toUpperCase());
        selectedStudent.setNationality(nationalityTextField.getText().toUpperCase());
        selectedStudent.setReligion(religionChoiceBox.getSelectionModel().getSelectedItem().toString());
        selectedStudent.setPhone1(phone1TextField.getText());
        selectedStudent.setPhone2(phone2TextField.getText());
        selectedStudent.setEmail(eMailTextField.getText().toLowerCase());
        selectedStudent.setBloodGroup(bloodGroupChoiceBox.getSelectionModel().getSelectedItem().toString());
        selectedStudent.setHealthAlert(healthAlertTextField.getText().toUpperCase());
        selectedStudent.setEmergencyContact(emergencyContactTextField.getText().toUpperCase());
        // The status is read from the choice box, so it matches the state that enabled or disabled
        // the completion boxes.
        selectedStudent.setStudentStatus(studentStatusChoiceBox.getSelectionModel().getSelectedItem().toString());
        selectedStudent.setStartDate(newStartDate);

        // updateStudent receives the student before the address and parent objects below are
        // edited and handed back through the student's own update methods.
        mySchool.updateStudent(selectedStudent);

        theResAddress.setAddress(resAddressTextField.getText().toUpperCase());
        theResAddress.setPostalCode(resPostalCodeTextField.getText().toUpperCase());
        theResAddress.setCity(resCityTextField.getText().toUpperCase());
        theResAddress.setProvince(resProvinceTextField.getText().toUpperCase());
        // theResAddress is edited in place and then handed to the student. The postal address
        // below follows the same pattern.
        selectedStudent.updateResAddress(theResAddress);

        thePosAddress.setAddress(posAddressTextField.getText().toUpperCase());
        thePosAddress.setPostalCode(posPostalCodeTextField.getText().toUpperCase());
        thePosAddress.setCity(posCityTextField.getText().toUpperCase());
        thePosAddress.setProvince(posProvinceTextField.getText().toUpperCase());
        selectedStudent.updatePosAddress(thePosAddress);

        theParentalDetails.setFatherName(fatherNameTextField.getText().toUpperCase());
        // Phone numbers are upper-cased like the other text fields, which leaves digits unchanged.
        theParentalDetails.setFatherPhone(fatherPhoneTextField.getText().toUpperCase());
        theParentalDetails.setFatherEmail(fatherEmailTextField.getText().toLowerCase());
        // Occupations are read with getValue() rather than the selection model, and a null value
        // would throw on toString().
        theParentalDetails.setFatherOccupation(fatherOccupationChoiceBox.getValue().toString());
        theParentalDetails.setMotherName(motherNameTextField.getText().toUpperCase());
        theParentalDetails.setMotherPhone(motherPhoneTextField.getText().toUpperCase());
        theParentalDetails.setMotherEmail(motherEmailTextField.getText().toLowerCase());
        theParentalDetails.setMotherOccupation(motherOccupationChoiceBox.getValue().toString());
        // The parental details are handed back only after both parents' fields are set.
        selectedStudent.updateParentalDetails(theParentalDetails);

    }
}
