package BraraDex;

import java.io.Serializable;

/**
 * Holds father and mother contact details, linked to a person through personID. Every text field
 * is null until its setter is called.
 */
public class ParentalDetails implements Serializable {
    /**
     * id identifies this record, and personID refers to the person the details belong to. Only
     * personID can be changed after construction.
     */
    private int id, personID;
    private String fatherName, fatherPhone, fatherEmail, fatherOccupation, motherName, motherPhone, motherEmail, motherOccupation;

    //constructor
    public ParentalDetails(int theID, int thePersonID){
        // Used when the record's id is already known.
        id = theID;
        personID = thePersonID;
    }

    //constructor
    public ParentalDetails(int thePersonID) {
        // The id stays 0 with this constructor, and there is no setter to change it later.
        personID = thePersonID;
    }

    //returns the ID
    public int getID() {
        return id;
    }

    //sets the personID
    public void setPersonID(int thePersonID) {
        personID = thePersonID;
    }

    //returns the personID
    public int getPersonID() {
        return personID;
    }

    //sets the fatherName to parameters
    public void setFatherName(String theFatherName) {
        fatherName = theFatherName;
    }

    //returns the fatherName
    public String getFatherName() {
        return fatherName;
    }

    //sets the fatherPhone to parameter
    public void setFatherPhone(String theFatherPhone) {
        fatherPhone = theFatherPhone;
    }

    //returns fatherPhone
    public String getFatherPhone() {
        return fatherPhone;
    }

    //sets fatherEmail to parameter
    public void setFatherEmail(String theFatherEmail) {
        fatherEmail = theFatherEmail;
    }

    //returns fatherEmail
    public String getFatherEmail() {
        return fatherEmail;
    }

    //sets fatherOccupation to parameter
    public void setFatherOccupation(String theFatherOccupation) {
        fatherOccupation = theFatherOccupation;
    }

    //returns fatherOccupation
    public String getFatherOccupation() {
        return fatherOccupation;
    }

    //sets motherName to parameter
    public void setMotherName(String theMotherName) {
        motherName = theMotherName;
    }

    //returns motherName
    public String getMotherName() {
        return motherName;
    }

    //sets motherPhone to parameter
    public void setMotherPhone(String theMotherPhone) {
        motherPhone = theMotherPhone;
    }

    //returns motherPhone
    public String getMotherPhone() {
        return motherPhone;
    }

    //sets motherEmail to parameter
    public void setMotherEmail(String theMotherEmail) {
        motherEmail = theMotherEmail;
    }

    //returns motherEmail
    public String getMotherEmail() {
        return motherEmail;
    }

    //sets motherOccupation to parameter
    public void setMotherOccupation(String theMotherOccupation) {
        motherOccupation = theMotherOccupation;
    }

    //returns motherOccupation
    public String getMotherOccupation() {
        return motherOccupation;
    }

}
