/*
 * Drives the window for entering a new student. initialize shows a placeholder photo, relabels the
 * form for the current language, fills the choice boxes with their defaults, and registers
 * handlers on three buttons. The photo button copies a chosen JPG into an imgCache folder,
 * previews that copy, and records the original path in filePath. The create button checks every
 * field, turning each failing field red and clearing any field that passes. Only when all checks
 * pass does it build a Student, add it to mySchool, and attach its addresses and parental details
 * under the ID the school holds for it, then close the window; cancel just closes.
 */
package BraraDex;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class StudentNewProfileController implements Initializable{

    /**
     * Labels like this one keep their FXML text for English and are given new text in the Ewe, Twi
     * and Thai branches of initialize.
     */
    @FXML
    private Label personalDetailsTitleLabel;

    @FXML
    private Label firstNameLabel;

    /**
     * The create handler accepts 1 to 30 characters here and stores the value in upper case.
     */
    @FXML
    private TextField firstNameTextField;

    @FXML
    private Label lastNameLabel;

    @FXML
    private TextField lastNameTextField;

    @FXML
    private Label genderLabel;

    @FXML
    private RadioButton maleRadioButton;

    @FXML
    private RadioButton femaleRadioButton;

    @FXML
    private Label dateOfBirthLabel;

    /**
     * The day, month and year fields are checked separately and joined into one ddmmyyyy string
     * for the date of birth.
     */
    @FXML
    private TextField dateOfBirthDDTextField;

    @FXML
    private TextField dateOfBirthMMTextField;

    @FXML
    private TextField dateOfBirthYYYYTextField;

    @FXML
    private Label placeOfBirthLabel;

    @FXML
    private TextField placeOfBirthTextField;

    @FXML
    private Label nationalityLabel;

    @FXML
    private TextField nationalityTextField;

    @FXML
    private Label religionLabel;

    /**
     * The items are plain strings, so the create handler reads the selection back with toString().
     */
    @FXML
    private ChoiceBox religionChoiceBox;

    /**
     * Starts with the nophoto.jpg placeholder and is replaced by the cached copy of a chosen
     * photo, both sized to 200 by 200.
     */
    @FXML
    private ImageView studentPhoto;

    @FXML
    private Label contactDetailsTitleLabel;

    @FXML
    private Label phone1Label;

    @FXML
    private TextField phone1TextField;

    @FXML
    private Label phone2Label;

    @FXML
    private TextField phone2TextField;

    @FXML
    private Label emailLabel;

    /**
     * The create handler allows at most 50 characters and stores the value in lower case, with no
     * format check.
     */
    @FXML
    private TextField eMailTextField;

    @FXML
    private Label healthDetailsTitleLabel;

    @FXML
    private Label bloodGroupLabel;

    @FXML
    private ChoiceBox bloodGroupChoiceBox;

    @FXML
    private Label healthAlertLabel;

    @FXML
    private TextField healthAlertTextField;

    @FXML
    private Label emergencyContactLabel;

    @FXML
    private TextField emergencyContactTextField;

    @FXML
    private Label administrativeDetailsTitleLabel;

    @FXML
    private Label studentIDLabel;

    /**
     * If left blank, the create handler uses a generated ID. Otherwise the text must be numeric,
     * at most 10 characters, and not already used by a student in mySchool.
     */
    @FXML
    private TextField studentIDTextField;

    @FXML
    private Label identificationCardLabel;

    @FXML
    private TextField identificationCardTextField;

    @FXML
    private Label studentStatusLabel;

    /**
     * Offers ACTIVE and INACTIVE, with ACTIVE preselected by initialize.
     */
    @FXML
    private ChoiceBox studentStatusChoiceBox;

    @FXML
    private Label startDateLabel;

    @FXML
    private TextField startDateDDTextField;

    @FXML
    private TextField startDateMMTextField;

    @FXML
    private TextField startDateYYYYTextField;

    @FXML
    private Label residentalAddressTitleLabel;

    @FXML
    private Label resAddressLabel;

    @FXML
    private TextField resAddressTextField;

    @FXML
    private Label resPostalCodeCityLabel;

    @FXML
    private TextField resPostalCodeTextField;

    @FXML
    private TextField resCityTextField;

    @FXML
    private Label resProvinceRegionLabel;

    @FXML
    private TextField resProvinceTextField;

    @FXML
    private Label postalAddressTitleLabel;

    @FXML
    private Label posAddressLabel;

    @FXML
    private TextField posAddressTextField;

    @FXML
    private Label posPostalCodeCityLabel;

    @FXML
    private TextField posPostalCodeTextField;

    @FXML
    private TextField posCityTextField;

    @FXML
    private Label posProvinceRegionLabel;

    @FXML
    private TextField posProvinceTextField;

    @FXML
    private Label parentalDetailsTitleLabel;

    @FXML
    private Label fatherNameLabel;

    @FXML
    private TextField fatherNameTextField;

    @FXML
    private Label fatherPhoneLabel;

    @FXML
    private TextField fatherPhoneTextField;

    @FXML
    private Label fatherEmailLabel;

    @FXML
    private TextField fatherEmailTextField;

    @FXML
    private Label fatherOccupationLabel;

    @FXML
    private ChoiceBox fatherOccupationChoiceBox;

    @FXML
    private Label motherNameLabel;

    @FXML
    private TextField motherNameTextField;

    @FXML
    private Label motherPhoneLabel;

    @FXML
    private TextField motherPhoneTextField;

    @FXML
    private Label motherEmailLabel;

    @FXML
    private TextField motherEmailTextField;

    @FXML
    private Label motherOccupationLabel;

    @FXML
    private ChoiceBox motherOccupationChoiceBox;

    /**
     * Opens the file chooser; the handler is registered in initialize.
     */
    @FXML
    private Button addPhotoButton;

    /**
     * Runs every field check and builds the student only when they all pass.
     */
    @FXML
    private Button createStudentButton;

    /**
     * Closes the window without reading any field.
     */
    @FXML
    private Button cancelButton;

    School mySchool = new School();
    /**
     * The language is read once, when the controller is created. Later changes to
     * BraraDexController.currentLanguage do not relabel a window that is already open.
     */
    String currentLanguage = BraraDexController.currentLanguage;
    /**
     * Stays null until a photo is chosen, then holds the absolute path of the user's original
     * file, not the cached copy. Cancelling a later dialog leaves the earlier path in place, and
     * the create handler passes this path to setPhoto.
     */
    String filePath = null;

    @Override
    public void initialize(URL url, ResourceBundle rb){

        //sets the photo to blank
        File noPhoto = new File(System.getProperty("user.dir") + "/lib/nophoto.jpg");
        // Stays null if the file URL cannot be built.
        String localUrl = null;
        try{
            // The Image constructor takes a URL string, so the working-directory path is turned
            // into a file: URL through toURI().toURL().
            localUrl = noPhoto.toURI().toURL().toString();
        }
        catch (MalformedURLException e){
            // The failure is only printed, and the Image below is then built from whatever
            // localUrl holds.
            System.out.println(e);
        }
        // Requests 200 by 200 with preserveRatio false, so any picture is stretched to exactly
        // that box, and smooth false. The photo preview later uses the same arguments, so the box
        // keeps one size.
        Image myImage = new Image(localUrl, 200, 200, false, false);
        // Runs before any language handling, so every language starts with the placeholder.
        studentPhoto.setImage(myImage);

        //Sets the fonts and labels according to the current laguage
        if (currentLanguage != "English"){
            // Only the Ewe, Twi and Thai branches exist, so any other value leaves the FXML text
            // unchanged.
            if (currentLanguage == "Ewe") {
                // The font file is loaded before the Font.font("Capecoast", 12) calls so that the
                // family name can be found. The resource is looked up relative to
                // BraraDexController's package.
                Font.loadFont(BraraDexController.class.getResource("capecoast.ttf").toExternalForm(),12);

                // Each control gets the Capecoast font at size 12 before its text is set. The
                // section headings, this one first, are also coloured #0000ff (pure blue), which
                // sets them apart from the field labels.
                personalDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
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
                // In this branch addPhotoButton keeps its FXML text and font; only the Thai branch
                // relabels it.
                createStudentButton.setFont(Font.font("Capecoast", 12));
                createStudentButton.setText("W4 Nusr4la");
                cancelButton.setFont(Font.font("Capecoast", 12));
                cancelButton.setText("Tefli 2e eme");
            }
            else if (currentLanguage == "Twi"){
                // The branches are exclusive, so the Twi branch loads the same font file again
                // before using the Capecoast family.
                Font.loadFont(BraraDexController.class.getResource("capecoast.ttf").toExternalForm(),12);

                // Follows the same pattern as the Ewe branch: Capecoast 12 on every relabelled
                // control and blue text on the section headings.
                personalDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                personalDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                personalDetailsTitleLabel.setText("Wo ho nsem");
                firstNameLabel.setFont(Font.font("Capecoast", 12));
                firstNameLabel.setText("Edin a edikan");
                lastNameLabel.setFont(Font.font("Capecoast", 12));
                lastNameLabel.setText("Abusua din");
                maleRadioButton.setFont(Font.font("Capecoast", 12));
                maleRadioButton.setText("Barima");
                femaleRadioButton.setFont(Font.font("Capecoast", 12));
                femaleRadioButton.setText("$baa");
                genderLabel.setFont(Font.font("Capecoast", 12));
                genderLabel.setText("Wo ye 4baa anaa barima?");
                dateOfBirthLabel.setFont(Font.font("Capecoast", 12));
                dateOfBirthLabel.setText("Bere a yewowo");
                placeOfBirthLabel.setFont(Font.font("Capecoast", 12));
                placeOfBirthLabel.setText("Bebia ye wowo");
                nationalityLabel.setFont(Font.font("Capecoast", 12));
                nationalityLabel.setText("$man ba b1n newo");
                religionLabel.setFont(Font.font("Capecoast", 12));
                religionLabel.setText("$som");
                contactDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                contactDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                contactDetailsTitleLabel.setText("Kwan a y1be fa so e nyao");
                phone1Label.setFont(Font.font("Capecoast", 12));
                phone1Label.setText("Ahuma trofo baako");
                phone2Label.setFont(Font.font("Capecoast", 12));
                phone2Label.setText("Ahuma trofo mienu");
                emailLabel.setFont(Font.font("Capecoast", 12));
                emailLabel.setText("Emeeli");
                healthDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                healthDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                healthDetailsTitleLabel.setText("W’aponmuden mu ns1m");
                bloodGroupLabel.setFont(Font.font("Capecoast", 12));
                bloodGroupLabel.setText("Mogya kuo");
                healthAlertLabel.setFont(Font.font("Capecoast", 12));
                healthAlertLabel.setText("Aponmuden gyinabr1");
                emergencyContactLabel.setFont(Font.font("Capecoast", 12));
                emergencyContactLabel.setText("Tututru ahoma trofo");
                administrativeDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                administrativeDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                administrativeDetailsTitleLabel.setText("Ademinisitretifo nhunumu");
                studentIDLabel.setFont(Font.font("Capecoast", 12));
                studentIDLabel.setText("Osuane ahyenso de1");
                identificationCardLabel.setFont(Font.font("Capecoast", 12));
                identificationCardLabel.setText("Ahyenso de1");
                studentStatusLabel.setFont(Font.font("Capecoast", 12));
                studentStatusLabel.setText("Osuane gyinabr1");
                startDateLabel.setFont(Font.font("Capecoast", 12));
                startDateLabel.setText("Afe a wohy1 ase1");
                residentalAddressTitleLabel.setFont(Font.font("Capecoast", 12));
                residentalAddressTitleLabel.setTextFill(Color.web("#0000ff"));
                residentalAddressTitleLabel.setText("Atenaea 1kyiri kwan");
                resAddressLabel.setFont(Font.font("Capecoast", 12));
                resAddressLabel.setText("Wakyiri kwan");
                resPostalCodeCityLabel.setFont(Font.font("Capecoast", 12));
                resPostalCodeCityLabel.setText("Kurop4n");
                resProvinceRegionLabel.setFont(Font.font("Capecoast", 12));
                resProvinceRegionLabel.setText("Mantam");
                postalAddressTitleLabel.setFont(Font.font("Capecoast", 12));
                postalAddressTitleLabel.setTextFill(Color.web("#0000ff"));
                postalAddressTitleLabel.setText("$mane nwoma");
                posAddressLabel.setFont(Font.font("Capecoast", 12));
                posAddressLabel.setText("Wakyiri kwan");
                posPostalCodeCityLabel.setFont(Font.font("Capecoast", 12));
                posPostalCodeCityLabel.setText("Kurop4n");
                posProvinceRegionLabel.setFont(Font.font("Capecoast", 12));
                posProvinceRegionLabel.setText("Mantam");
                parentalDetailsTitleLabel.setFont(Font.font("Capecoast", 12));
                parentalDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                parentalDetailsTitleLabel.setText("W’awofo4 ho nsem");
                fatherNameLabel.setFont(Font.font("Capecoast", 12));
                fatherNameLabel.setText("Wo agya din");
                fatherPhoneLabel.setFont(Font.font("Capecoast", 12));
                fatherPhoneLabel.setText("Wo agya ahomatorofo4 n4ma");
                fatherEmailLabel.setFont(Font.font("Capecoast", 12));
                fatherEmailLabel.setText("Wo agya emali");
                fatherOccupationLabel.setFont(Font.font("Capecoast", 12));
                fatherOccupationLabel.setText("Wo agya dwumadie");
                motherNameLabel.setFont(Font.font("Capecoast", 12));
                motherNameLabel.setText("Wo 1na din");
                motherPhoneLabel.setFont(Font.font("Capecoast", 12));
                motherPhoneLabel.setText("Wo 1na ahomatorofo4");
                motherEmailLabel.setFont(Font.font("Capecoast", 12));
                motherEmailLabel.setText("Wo 1na emali");
                motherOccupationLabel.setFont(Font.font("Capecoast", 12));
                motherOccupationLabel.setText("Wo 1na dwumadie");
                createStudentButton.setFont(Font.font("Capecoast", 12));
                createStudentButton.setText("Ye osuani");
                cancelButton.setFont(Font.font("Capecoast", 12));
                cancelButton.setText("Twa mu");
            }
            else if (currentLanguage == "Thai"){
                // The Thai branch loads no font and calls no setFont, so controls keep the fonts
                // from the FXML. Only the text changes, plus blue on the section headings.
                personalDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                personalDetailsTitleLabel.setText("ข้อมูลส่วนตัว");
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
                healthDetailsTitleLabel.setText("ขุ้อมูลด้านสุขภาพ");
                bloodGroupLabel.setText("กรุ๊ปเลือด");
                healthAlertLabel.setText("แจ้เตือนด้านสุขภาพ");
                emergencyContactLabel.setText("ติดต่อฉุกเฉิน");
                administrativeDetailsTitleLabel.setTextFill(Color.web("#0000ff"));
                administrativeDetailsTitleLabel.setText("ข้อมูลผู้ดูแลระบบ");
                studentIDLabel.setText("เลขที่บัตรนักเรียน/นักศึกษา");
                identificationCardLabel.setText("ลขที่บัตรประจำตัว /นักเรียน /นักศึกษา");
                studentStatusLabel.setText("สถานะของนักเรียน");
                startDateLabel.setText("เริ่ม / วันที่  ");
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
                parentalDetailsTitleLabel.setText("ประวัติของผู้ปกครอง");
                fatherNameLabel.setText(" ชื่อ บิดา");
                fatherPhoneLabel.setText("โทร");
                fatherEmailLabel.setText("เมล");
                fatherOccupationLabel.setText("อาชีพ");
                motherNameLabel.setText(" ชื่อ มารดา");
                motherPhoneLabel.setText("โทร");
                motherEmailLabel.setText("เมล");
                motherOccupationLabel.setText("อาชีพ");
                // This branch is the only one that relabels the photo button.
                addPhotoButton.setText("เปลี่ยนรูป");
                createStudentButton.setText("สร้าง");
                cancelButton.setText("ยกเลิ ");
            }
        }
        //Sets the choiceBox to their respective items
        religionChoiceBox.setItems(FXCollections.observableArrayList
                ("N/A","BUDDHISM","CHRISTIANITY", "HINDUISM", "ISLAM", "OTHER"));
        // The items stay in English whatever the language. Preselecting N/A gives the box a
        // selection from the start, and the create handler reads that selection back through
        // getSelectionModel().getSelectedItem().toString().
        religionChoiceBox.setValue("N/A");

        studentStatusChoiceBox.setItems(FXCollections.observableArrayList
                ("ACTIVE","INACTIVE"));
        // New students default to ACTIVE unless the user changes it.
        studentStatusChoiceBox.setValue("ACTIVE");

        // Lists 11 items. It differs from the mother's list only in BUSINESS MAN against BUSINESS
        // WOMAN.
        fatherOccupationChoiceBox.setItems(FXCollections.observableArrayList
                ("N/A","BUSINESS MAN","CARPENTER", "ELECTRICIAN", "FARMER", "GOVERNMENT WORKER","NURSE", "MASON","POLICE OFFICER", "SEAMSTRESS", "TRADER"));
        fatherOccupationChoiceBox.setValue("N/A");

        motherOccupationChoiceBox.setItems(FXCollections.observableArrayList
                ("N/A","BUSINESS WOMAN","CARPENTER", "ELECTRICIAN", "FARMER", "GOVERNMENT WORKER","NURSE", "MASON","POLICE OFFICER", "SEAMSTRESS", "TRADER"));
        motherOccupationChoiceBox.setValue("N/A");

        // Blood groups are offered only as A, AB, B and O, with N/A as the default.
        bloodGroupChoiceBox.setItems(FXCollections.observableArrayList
                ("N/A", "A", "AB", "B", "O"));
        bloodGroupChoiceBox.setValue("N/A");

        /*
        Lets the user pick a profile photo
        * */
        addPhotoButton.setOnAction(e -> {
            // A new chooser is built on each click, so no folder or earlier choice carries over
            // between clicks.
            FileChooser myFileChooser = new FileChooser();
            myFileChooser.setTitle("Add Student Profile Photo");
            // Only files ending in .jpg or .JPG are listed.
            myFileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("JPG", "*.jpg", "*.JPG"));
            // Opened with no owner window; the call returns null when the user cancels.
            File myFile = myFileChooser.showOpenDialog(null);

            // On cancel nothing changes: filePath and the preview keep their previous state.
            if (myFile != null){
                // filePath is set before the copy is tried, so it holds the chosen path even if
                // the copy below fails.
                filePath = myFile.getAbsolutePath();
                Path source = Paths.get(filePath);
                /*
                * Every file chosen is copied to the "imgCache" folder
                * as temp.jpg, replacing the previous one.
                * */
                String username = System.getProperty("user.name");
                Path destination = null;
                // Only an os.name of exactly "Linux" gets the /home path. Every other value,
                // including macOS, gets the C:\Users path.
                if (System.getProperty("os.name").equals("Linux")){
                    destination = Paths.get("/home/" + username + "/imgCache/temp.jpg");
                }
                else{
                    destination = Paths.get("C:\\Users\\" + username + "\\imgCache\\temp.jpg");
                }

                try{
                    // REPLACE_EXISTING overwrites the temp.jpg from any earlier pick, so the cache
                    // holds one photo at a time. Files.copy does not create the imgCache folder;
                    // if it is missing, the copy throws an IOException that the empty catch
                    // absorbs. The preview then stays unchanged.
                    Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);

                    /*
                    * Shows the image in the studentPhoto imageView
                    * */
                    File myPhoto = null;
                    // Rebuilds the same platform-specific path as the copy destination, so the
                    // preview reads the file that was just written.
                    if (System.getProperty("os.name").equals("Linux")){
                        myPhoto = new File("/home/" + username + "/imgCache/temp.jpg");
                    }
                    else{
                        myPhoto = new File("C:\\Users\\" + username + "\\imgCache\\temp.jpg");
                    }
                    // The preview is loaded from the cached copy, not from the original file.
                    String photoUrl = myPhoto.toURI().toURL().toString();
                    // Uses the same 200 by 200 stretched, unsmoothed sizing as the placeholder.
                    studentPhoto.setImage(new Image(photoUrl, 200, 200, false, false));
                }
                catch(IOException ex){
                }

            }
        });

        /*
        * Creates the student profile.
        *1. It checks every field and marks the invalid ones red.
        *2. If all fields are valid it creates the student with its addresses and parental details and adds it to the school.
        * */
        createStudentButton.setOnAction(e -> {
            /*
            Creates an instance of the student and fill it with data in the creation window
            * */

            boolean canCreate = true; //turns to false if there's an error
            // When set, the later ID length check does not clear the red style on the ID field.
            boolean studentIDTaken = false; //turns to true if the typed student ID is in use

            // This is the value used whenever no typed ID replaces it.
            int theStudentID = StudentID.genStudentID();
            //Checks if studentIDTextField is filled or not and changes the background color according to this
            //if it is empty it will create an ID
            if (studentIDTextField.getText().isEmpty()){
                // A blank ID field means the student gets an ID from StudentID.genStudentID().
                theStudentID = StudentID.genStudentID();
            }
            else{  //otherwise it will make sure that it is a number and is not taken
                try{
                    // A typed value such as "1042" replaces the generated ID.
                    theStudentID = Integer.parseInt(studentIDTextField.getText());
                }catch (Exception ex){
                    // A value that cannot be parsed, such as "12a", blocks creation and turns the
                    // field red.
                    canCreate = false;
                    studentIDTextField.setStyle("-fx-background-color: red");
                }
                // Scans every student in mySchool and compares getStudentID with the chosen ID.
                // The loop does not stop at a match, so each matching student shows its own error
                // popup.
                for (Student theStudent : mySchool.getStudentList()){
                    if (theStudent.getStudentID() == theStudentID){
                        canCreate = false;
                        studentIDTaken = true;
                        studentIDTextField.setStyle("-fx-background-color: red");
                        PopupMessage.showError("Student ID is already in use. Choose a different one, or leave blank to automatically create one.");
                    }
                }
            }

            //checks first and last name field
            if(firstNameTextField.getLength() == 0 || firstNameTextField.getLength() > 30){
                canCreate = false;
                firstNameTextField.setStyle("-fx-background-color: red;");
            }
            else{
                // Clearing the style removes red left over from an earlier failed attempt, so only
                // the current failures stay marked.
                firstNameTextField.setStyle("");
            }

            if(lastNameTextField.getLength() == 0 || lastNameTextField.getLength() > 30){
                canCreate = false;
                lastNameTextField.setStyle("-fx-background-color: red;");
            }
            else{
                lastNameTextField.setStyle("");
            }

            /*
            * Checks the Date of BIrth fields
            * We get the data in 3 text fields and transform them to a string ddmmyyyy
            * */
            String dob = null;
            // The day must be exactly two characters: "7" is rejected and "07" is accepted.
            if (dateOfBirthDDTextField.getLength() == 2){
                // Because of &&, Integer.parseInt runs only after InputValidation.textFieldInt has
                // returned true for the field. The value must also be 31 or less.
                if (InputValidation.textFieldInt(dateOfBirthDDTextField) && Integer.parseInt(dateOfBirthDDTextField.getText()) <= 31){
                    // "00" and "-1" have length 2 and are at most 31, so they are rejected
                    // separately here.
                    if (Integer.parseInt(dateOfBirthDDTextField.getText()) > 0){
                        // The day starts dob. If any date part fails, canCreate is false, and dob
                        // is used only inside the canCreate block.
                        dob = dateOfBirthDDTextField.getText();
                        dateOfBirthDDTextField.setStyle("");
                    }
                    else{
                        dateOfBirthDDTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                }
                else{
                    dateOfBirthDDTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            }
            else{
                dateOfBirthDDTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }
            // The month follows the same two-character rule with the range 01 to 12.
            if (dateOfBirthMMTextField.getLength() == 2){
                if (InputValidation.textFieldInt(dateOfBirthMMTextField) && Integer.parseInt(dateOfBirthMMTextField.getText()) <= 12){
                    if (Integer.parseInt(dateOfBirthMMTextField.getText()) > 0){
                        // Appends the month, so day "07" and month "03" give "0703".
                        dob += dateOfBirthMMTextField.getText();
                        dateOfBirthMMTextField.setStyle("");
                    }
                    else{
                        dateOfBirthMMTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                }
                else{
                    dateOfBirthMMTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            }
            else{
                dateOfBirthMMTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }
            // The year must be exactly four characters that pass textFieldInt.
            if (dateOfBirthYYYYTextField.getLength() == 4){
                if (InputValidation.textFieldInt(dateOfBirthYYYYTextField)){
                    //the year must begin with 19 or 20
                    if (!dateOfBirthYYYYTextField.getText().substring(0,2).equals("19") && !dateOfBirthYYYYTextField.getText().substring(0,2).equals("20")){
                        // A year such as "2105" starts with "21" and is rejected, while "1999" and
                        // "2010" pass.
                        dateOfBirthYYYYTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                    else{
                        // Completes the ddmmyyyy string, for example "07031999".
                        dob += dateOfBirthYYYYTextField.getText();
                        dateOfBirthYYYYTextField.setStyle("");
                    }
                }
                else{
                    dateOfBirthYYYYTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            }
            else{
                dateOfBirthYYYYTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }


            //the gender is stored as string
            String theGender;
            // Any state other than the male button being selected, including neither button
            // selected, stores FEMALE.
            if (maleRadioButton.isSelected()){
                theGender = "MALE";
            }
            else{
                theGender = "FEMALE";
            }


            // if the length is greater than 30 we cannot define the place of birth
            if (placeOfBirthTextField.getLength() > 30){
                canCreate = false;
                placeOfBirthTextField.setStyle("-fx-background-color: red;");
            }
            else{
                placeOfBirthTextField.setStyle("");
            }

            // Nationality is also optional, with a limit of 30 characters.
            if (nationalityTextField.getLength() > 30){
                canCreate = false;
                nationalityTextField.setStyle("-fx-background-color: red");
            }
            else{
                nationalityTextField.setStyle("");
            }

            /* if phone1TextField is not empty it needs to be a number of at most 20 characters,
             * otherwise the student cannot be created.
             */
            if (!InputValidation.textFieldInt(phone1TextField) && phone1TextField.getLength() > 0){
                canCreate = false;
                phone1TextField.setStyle("-fx-background-color: red;");
            }
            else if(phone1TextField.getLength() > 20){
                canCreate = false;
                phone1TextField.setStyle("-fx-background-color: red;");
            }
            else{
                phone1TextField.setStyle("");
            }

            if (!InputValidation.textFieldInt(phone2TextField) && phone2TextField.getLength() > 0){
                canCreate = false;
                phone2TextField.setStyle("-fx-background-color: red;");
            }
            else if (phone2TextField.getLength() > 20){
                canCreate = false;
                phone2TextField.setStyle("-fx-background-color: red;");
            }
            else{
                phone2TextField.setStyle("");
            }

            // Only the length is checked, so any text of up to 50 characters is accepted as an
            // email.
            if (eMailTextField.getLength() > 50){
                canCreate = false;
                eMailTextField.setStyle("-fx-background-color: red;");
            }
            else{
                eMailTextField.setStyle("");
            }

            // The health alert is free text of up to 100 characters.
            if (healthAlertTextField.getLength() > 100){
                canCreate = false;
                healthAlertTextField.setStyle("-fx-background-color: red;");
            }
            else{
                healthAlertTextField.setStyle("");
            }

            // The emergency contact is free text of up to 100 characters, with no phone-number
            // check.
            if (emergencyContactTextField.getLength() > 100){
                canCreate = false;
                emergencyContactTextField.setStyle("-fx-background-color: red");
            }
            else{
                emergencyContactTextField.setStyle("");
            }

            // For 1 to 10 characters the numeric check is repeated here. The field is cleared only
            // if the ID was not found taken above, so a taken ID stays red.
            if (studentIDTextField.getLength() > 0 && studentIDTextField.getLength() <= 10) {  // the student ID may have at most 10 digits
                if (!InputValidation.textFieldInt(studentIDTextField)){
                    canCreate = false;
                    studentIDTextField.setStyle("-fx-background-color: red");
                }
                else if (!studentIDTaken){
                    studentIDTextField.setStyle("");
                }
            }
            else if (studentIDTextField.getLength() > 10){
                // More than 10 characters paints the field red.
                studentIDTextField.setStyle("-fx-background-color: red");
            }
            else{
                // An empty ID field is cleared because a generated ID is used instead.
                studentIDTextField.setStyle("");
            }

            /*
            Checks the identification Card field.
            it will only check if it is > 200
            * */
            if (identificationCardTextField.getLength() > 200){
                canCreate = false;
                identificationCardTextField.setStyle("-fx-background-color: red;");
            }
            else{
                identificationCardTextField.setStyle("");
            }


            /*
             * Checks the Start Date fields
             * We get the data in 3 text fields and transform them to a string ddmmyyyy
             * */
            String startDate = null;
            // Uses the same rules as the date of birth: a two-character day of 01 to 31, a month
            // of 01 to 12, and a four-character year starting with 19 or 20. For example, 01, 09
            // and 2020 give "01092020".
            if (startDateDDTextField.getLength() == 2){
                if (InputValidation.textFieldInt(startDateDDTextField) && Integer.parseInt(startDateDDTextField.getText()) <= 31){
                    if (Integer.parseInt(startDateDDTextField.getText()) > 0){
                        // Like dob, startDate is used only when canCreate is still true, so it
                        // never reaches the student half-built.
                        startDate = startDateDDTextField.getText();
                        startDateDDTextField.setStyle("");
                    }
                    else{
                        startDateDDTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                }
                else{
                    startDateDDTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            }
            else{
                startDateDDTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }
            if (startDateMMTextField.getLength() == 2){
                if (InputValidation.textFieldInt(startDateMMTextField) && Integer.parseInt(startDateMMTextField.getText()) <= 12){
                    if (Integer.parseInt(startDateMMTextField.getText()) > 0){
                        startDate += startDateMMTextField.getText();
                        startDateMMTextField.setStyle("");
                    }
                    else{
                        startDateMMTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                }
                else{
                    startDateMMTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            }
            else{
                startDateMMTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }
            if (startDateYYYYTextField.getLength() == 4){
                if (InputValidation.textFieldInt(startDateYYYYTextField)){
                    //the year must begin with 19 or 20
                    if (!startDateYYYYTextField.getText().substring(0,2).equals("19") && !startDateYYYYTextField.getText().substring(0,2).equals("20")){
                        startDateYYYYTextField.setStyle("-fx-background-color: red;");
                        canCreate = false;
                    }
                    else{
                        startDate += startDateYYYYTextField.getText();
                        startDateYYYYTextField.setStyle("");
                    }
                }
                else{
                    startDateYYYYTextField.setStyle("-fx-background-color: red;");
                    canCreate = false;
                }
            }
            else{
                startDateYYYYTextField.setStyle("-fx-background-color: red;");
                canCreate = false;
            }

            //checks res address if it is > than whatever we set it as max added then we cannot create the student
            if (resAddressTextField.getLength() > 100){
                canCreate = false;
                resAddressTextField.setStyle("-fx-background-color: red;");
            }
            else{
                resAddressTextField.setStyle("");
            }

            //Checks if resPostalCode is > than what we set as its max length.
            if (resPostalCodeTextField.getLength() > 7){
                canCreate = false;
                resPostalCodeTextField.setStyle("-fx-background-color: red;");
            }
            else{
                resPostalCodeTextField.setStyle("");
            }

            if (resCityTextField.getLength() > 20){
                canCreate = false;
                resCityTextField.setStyle("-fx-background-color: red;");
            }
            else{
                resCityTextField.setStyle("");
            }

            if (resProvinceTextField.getLength() > 20){
                canCreate = false;
                resProvinceTextField.setStyle("-fx-background-color: red;");
            }
            else{
                resProvinceTextField.setStyle("");
            }

            //checks pos address if it is > than whatever we set it as max added then we cannot create the student
            if (posAddressTextField.getLength() > 100){
                canCreate = false;
                posAddressTextField.setStyle("-fx-background-color: red;");
            }
            else{
                posAddressTextField.setStyle("");
            }

            //Checks if posPostalCode is > than what we set as its max length.
            if (posPostalCodeTextField.getLength() > 7){
                canCreate = false;
                posPostalCodeTextField.setStyle("-fx-background-color: red;");
            }
            else{
                posPostalCodeTextField.setStyle("");
            }

            if (posCityTextField.getLength() > 20){
                canCreate = false;
                posCityTextField.setStyle("-fx-background-color: red;");
            }
            else{
                posCityTextField.setStyle("");
            }

            if (posProvinceTextField.getLength() > 20){
                canCreate = false;
                posProvinceTextField.setStyle("-fx-background-color: red;");
            }
            else{
                posProvinceTextField.setStyle("");
            }

            // A parent's name may be empty or up to 140 characters.
            if (fatherNameTextField.getLength() > 140){
                canCreate = false;
                fatherNameTextField.setStyle("-fx-background-color: red;");
            }
            else{
                fatherNameTextField.setStyle("");
            }

            //Uses same logic as numbers in students.
            if (!InputValidation.textFieldInt(fatherPhoneTextField) && fatherPhoneTextField.getLength() > 0){
                canCreate = false;
                fatherPhoneTextField.setStyle("-fx-background-color: red");
            }
            else if(fatherPhoneTextField.getLength() > 20){
                canCreate = false;
                fatherPhoneTextField.setStyle("-fx-background-color: red");
            }
            else{
                fatherPhoneTextField.setStyle("");
            }

            // Parent emails are limited to 50 characters, with no format check.
            if (fatherEmailTextField.getLength() > 50){
                canCreate = false;
                fatherEmailTextField.setStyle("-fx-background-color: red;");
            }
            else{
                fatherEmailTextField.setStyle("");
            }

            // Uses the same 140-character limit as the father's name.
            if (motherNameTextField.getLength() > 140){
                canCreate = false;
                motherNameTextField.setStyle("-fx-background-color: red;");
            }
            else{
                motherNameTextField.setStyle("");
            }

            //Uses same logic as numbers in students.
            if (!InputValidation.textFieldInt(motherPhoneTextField) && motherPhoneTextField.getLength() > 0){
                canCreate = false;
                motherPhoneTextField.setStyle("-fx-background-color: red");
            }
            else if(motherPhoneTextField.getLength() > 20){
                canCreate = false;
                motherPhoneTextField.setStyle("-fx-background-color: red");
            }
            else{
                motherPhoneTextField.setStyle("");
            }

            // Uses the same 50-character limit as the father's email.
            if (motherEmailTextField.getLength() > 50){
                canCreate = false;
                motherEmailTextField.setStyle("-fx-background-color: red;");
            }
            else{
                motherEmailTextField.setStyle("");
            }

            //Creates the student and adds it to the school
            if (canCreate){
                //Stores the minimal necessary data for a student
                Student newStudent = new Student(theStudentID, firstNameTextField.getText().toUpperCase(), lastNameTextField.getText().toUpperCase(), theGender, dob);


                // Free-text values are upper-cased before storing, except the emails, which are
                // lower-cased, and the identification card, which is kept as typed.
                newStudent.setPlaceOfBirth(placeOfBirthTextField.getText().toUpperCase());
                newStudent.setNationality(nationalityTextField.getText().toUpperCase());
                // Each choice box was preselected in initialize, so it always has an item for
                // toString() to read.
                newStudent.setReligion(religionChoiceBox.getSelectionModel().getSelectedItem().toString());
                // Empty phones are not set at all, while the other optional fields are set even
                // when they are empty strings.
                if(!phone1TextField.getText().isEmpty()){
                    newStudent.setPhone1(phone1TextField.getText());
                }
                if(!phone2TextField.getText().isEmpty()){
                    newStudent.setPhone2(phone2TextField.getText());
                }
                newStudent.setEmail(eMailTextField.getText().toLowerCase());
                newStudent.setBloodGroup(bloodGroupChoiceBox.getSelectionModel().getSelectedItem().toString());
                newStudent.setHealthAlert(healthAlertTextField.getText().toUpperCase());
                newStudent.setEmergencyContact(emergencyContactTextField.getText().toUpperCase());
                newStudent.setIdentificationCard(identificationCardTextField.getText());
                newStudent.setStudentStatus(studentStatusChoiceBox.getSelectionModel().getSelectedItem().toString());
                // The start date has been checked, so it is a complete ddmmyyyy string here.
                newStudent.setStartDate(startDate);

                //if a photo is selected it will set it
                if (filePath != null){
                    // The student gets the user's original file, not the imgCache copy used for
                    // the preview.
                    newStudent.setPhoto(new File(filePath));
                }

                //adds the student to the school
                mySchool.addStudent(newStudent);


                //gets the correct ID from the students list
                int theID = 0;
                // Finds the list entry with the same student ID and takes its getID() value. If
                // nothing matches, theID stays 0.
                for (Student theStudent : mySchool.getStudentList()){
                    if (theStudent.getStudentID() == newStudent.getStudentID()){
                        theID = theStudent.getID();
                    }
                }

                //creates the student's addresses and parental details.
                ResidentalAddress newResAddress = new ResidentalAddress(theID);
                newResAddress.setAddress(resAddressTextField.getText().toUpperCase());
                newResAddress.setPostalCode(resPostalCodeTextField.getText().toUpperCase());
                newResAddress.setCity(resCityTextField.getText().toUpperCase());
                newResAddress.setProvince(resProvinceTextField.getText().toUpperCase());

                PostalAddress newPosAddress = new PostalAddress(theID);
                newPosAddress.setAddress(posAddressTextField.getText().toUpperCase());
                newPosAddress.setPostalCode(posPostalCodeTextField.getText().toUpperCase());
                newPosAddress.setCity(posCityTextField.getText().toUpperCase());
                newPosAddress.setProvince(posProvinceTextField.getText().toUpperCase());

                ParentalDetails newParentalDetails = new ParentalDetails(theID);
                newParentalDetails.setFatherName(fatherNameTextField.getText().toUpperCase());
                // Phone values pass the numeric check, so upper-casing leaves their digits
                // unchanged.
                newParentalDetails.setFatherPhone(fatherPhoneTextField.getText().toUpperCase());
                newParentalDetails.setFatherEmail(fatherEmailTextField.getText().toLowerCase());
                newParentalDetails.setFatherOccupation(fatherOccupationChoiceBox.getSelectionModel().getSelectedItem().toString());
                newParentalDetails.setMotherName(motherNameTextField.getText().toUpperCase());
                newParentalDetails.setMotherPhone(motherPhoneTextField.getText().toUpperCase());
                newParentalDetails.setMotherEmail(motherEmailTextField.getText().toLowerCase());
                newParentalDetails.setMotherOccupation(motherOccupationChoiceBox.getSelectionModel().getSelectedItem().toString());

                //adds these to the object and closing the window

                newStudent.addResAddress(newResAddress);
                newStudent.addPosAddress(newPosAddress);
                newStudent.addParentalDetails(newParentalDetails);

                // The window is reached through the button's scene. It closes only on success;
                // after a failed check it stays open with the red fields showing.
                Stage stage = (Stage) createStudentButton.getScene().getWindow();
                stage.close();
            }
        });

        /*
        * Cancel Button.
        * Closes the window
        * */
        cancelButton.setOnAction(e -> {
            // Closes the window without creating anything. filePath is dropped with the
            // controller, but any copy already written to imgCache stays on disk.
            Stage stage = (Stage) cancelButton.getScene().getWindow();
            stage.close();
        });
    }
}
