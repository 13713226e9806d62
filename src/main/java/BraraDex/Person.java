package BraraDex;

import java.io.File;
import java.io.Serializable;

/**
 * <p>Der Abstract stellt eine Person der Schule dar
 * sowie das was alles mit der gespeichert werden
 * soll</p>
 * 
 */

public abstract class Person implements Serializable
{
	/**
	 * Every field starts as null. No setter below checks its value, so null or empty strings are
	 * stored and returned unchanged.
	 */
	private String firstName; /** Der Vorname der Person */
	private String lastName; /** Der Nachname der Person */
	private String gender; /** Das Geschlecht der Person */
	private String dateOfBirth; /** Das Geburtsdatum */
	private String placeOfBirth; /** Der Ort an dem die Person geboren wurde */
	private String nationality; /** Die Staatsangehörigkeit der Person */
	private String emergencyContact; /** An wen sich im Notfall gewendet werden soll */
	private String religion; /** Die Religion der Person */
	private String bloodGroup; /** Die Blutgruppe der Person */
	private String healthAlert; /** Gesundheitliche Hinweise zur Person */
	private String phone1; /** Die erste Telefonnummer der Person */
	private String phone2; /** Die zweite Telefonnummer der Person */
	private String eMail; /** Die ePostadresse unter der die Person erreicht werden kann */
	private File photo; /** Ein Bild der Person */
	private ResidentalAddress resAddress; /** Die Anschrift an der die Person wohnt */
	private PostalAddress posAddress; /** Die Postanschrift der Person */
	private ParentalDetails parentalDetails; /** Die Details der Eltern und Erziehungsberechtigten */
	
	/**
	 * <p>Der leere Konstruktor</p>
	 * 
	 */
	public Person()
	{
	}
	
	/**
	 * <p>Der Konstruktor wird benötigt wenn das Objekt des Abgeleiteten Typs 
	 * angelegt wird</p>
	 * @param theFirstName - Der Vorname der Person
	 * @param theLastName - Der Name Familienname der Person
	 * @param theGender - Das Geschlecht
	 * @param theDateOfBirth - Das Geburtsdatum
	 * 
	 */
	public Person(String theFirstName, String theLastName, String theGender, String theDateOfBirth)
	{
		// Only these four fields are set here. Every other field, including the address and
		// parental fields, stays null until a setter or a getter that loads from the database
		// fills it.
		firstName = theFirstName;
		lastName = theLastName;
		gender = theGender;
		dateOfBirth = theDateOfBirth;
	}
	/**
	 * <p>getter fuer die ID der Person. Person selbst liefert 0,
	 * abgeleitete Klassen koennen eine eigene ID liefern.</p>
	 * 
	 * @return 0
	 */
	public int getID()
	{
		// The address and parental lookups below pass this value to the database, so a Person
		// whose subclass does not override it always looks them up with ID 0.
		return 0;
	}
	
	/**
	 * <p>getter fuer die StudentID. Person selbst liefert 0,
	 * abgeleitete Klassen koennen eine eigene StudentID liefern.</p> 
	 * 
	 * @return 0
	 */
	public int getStudentID()
	{
		// 0 is what a plain Person returns for a student number. Callers that need a real one must
		// hold a subclass that overrides this.
		return 0;
	}
	
	/**
	 * <p>Aus demselben Grund wie StudentID gibt es bei Person auch einen EmployeeID
	 * getter</p>
	 * 
	 * @return 0
	 */
	public int getEmployeeID()
	{
		// As with getStudentID, 0 is the base value and only an overriding subclass gives a real
		// employee number.
		return 0;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer ihren Vornamen</p>
	 * @param theFirstName - Der Vorname
	 */	
	public void setFirstName(String theFirstName)
	{
		firstName = theFirstName;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer ihren Vornamen</p>
	 * @return getFirstName - Der Vorname
	 */	
	public String getFirstName()
	{
		return firstName;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer ihren Familiennamen</p>
	 * @param theLastName - Der Nachname
	 */	
	public void setLastName(String theLastName)
	{
		lastName = theLastName;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer ihren Familiennamen</p>
	 * @return getLastName - Der Nachname
	 */	
	public String getLastName()
	{
		return lastName;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer ihr Geschlecht</p>
	 * @param theGender - Das Geschlecht
	 */	
	public void setGender(String theGender)
	{
		gender = theGender;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer ihr Geschlecht</p>
	 * @return getGender - Das Geschlecht
	 */	
	public String getGender()
	{
		return gender;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer ihr Geburtsdatum</p>
	 * @param theDateOfBirth - Das Geburtsdatum
	 */	
	public void setDateOfBirth(String theDateOfBirth)
	{
		dateOfBirth = theDateOfBirth;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer ihr Geburtsdatum</p>
	 * @return getDateOfBirth - Das Geburtsdatum
	 */	
	public String getDateOfBirth()
	{
		return dateOfBirth;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer den Geburtsort</p>
	 * @param thePlaceOfBirth - Der Geburtsort
	 */	
	public void setPlaceOfBirth(String thePlaceOfBirth)
	{
		placeOfBirth = thePlaceOfBirth;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer den Geburtsort</p>
	 * @return getPlaceOfBirth - Der Geburtsort
	 */	
	public String getPlaceOfBirth()
	{
		return placeOfBirth;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer ihre Nationalitaet</p>
	 * @param theNationality - Die Nationalitaet
	 */	
	public void setNationality(String theNationality)
	{
		nationality = theNationality;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer ihre Nationalitaet</p>
	 * @return getNationality - Die Nationalitaet
	 */	
	public String getNationality()
	{
		return nationality;
	}
		
	/**
	 * <p>Jede Person hat einen setter fuer die Notfallkontaktinformation</p>
	 * @param theEmergencyContact - Die Notfallkontaktinformation
	 */	
	public void setEmergencyContact(String theEmergencyContact)
	{
		emergencyContact = theEmergencyContact;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer die Notfallkontaktinformation</p>
	 * @return getEmergencyContact - Die Notfallkontaktinformation
	 */	
	public String getEmergencyContact()
	{
		return emergencyContact;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer die Religion</p>
	 * @param theReligion - Die Religion
	 */	
	public void setReligion(String theReligion)
	{
		religion = theReligion;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer die Religion</p>
	 * @return getReligion - Die Religion
	 */	
	public String getReligion()
	{
		return religion;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer die Blutgruppe</p>
	 * @param theBloodGroup - Die Blutgruppe
	 */	
	public void setBloodGroup(String theBloodGroup)
	{
		bloodGroup = theBloodGroup;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer die Blutgruppe</p>
	 * @return getBloodGroup - Die Blutgruppe
	 */	
	public String getBloodGroup()
	{
		return bloodGroup;
	}
	
	/**
	 * <p>Jede Person hat einen setter fuer gesundheitliche Hinweise</p>
	 * @param theHealthAlert - Die gesundheitlichen Hinweise
	 */	
	public void setHealthAlert(String theHealthAlert)
	{
		healthAlert = theHealthAlert;
	}
	
	/**
	 * <p>Jede Person hat einen getter fuer gesundheitliche Hinweise</p>
	 * @return getHealthAlert - Die gesundheitlichen Hinweise
	 */	
	public String getHealthAlert()
	{
		return healthAlert;
	}
	
	/**
	 * <p>Hier wird die Telefonnummer angegeben unter welcher die Person 
	 * erreicht werden kann</p> 
	 * @param thePhone1 - Die Telefonnummer
	 */	
	public void setPhone1(String thePhone1)
	{
		phone1 = thePhone1;
	}
	
	/**
	 * <p>Hier wird die Telefonnummer zurueck gegeben unter welcher die Person 
	 * erreicht werden kann</p> 
	 * @return getPhone1 - Die Telefonnummer
	 */	
	public String getPhone1()
	{
		return phone1;
	}
	
	/**
	 * <p>Hier wird die zweite Telefonnummer angegeben unter welcher die Person 
	 * erreicht werden kann</p> 
	 * @param thePhone2 - Die zweite Telefonnummer
	 */	
	public void setPhone2(String thePhone2)
	{
		phone2 = thePhone2;
	}
	
	/**
	 * <p>Hier wird die zweite Telefonnummer zurueck gegeben unter welcher die Person 
	 * erreicht werden kann</p> 
	 * @return getPhone2 - Die zweite Telefonnummer
	 */	
	public String getPhone2()
	{
		return phone2;
	}
	
	/**
	 * <p>Hier wird die EMailaddresse angegeben unter welcher die Person 
	 * erreicht werden kann</p> 
	 * @param theEmail - Der String mit der ePost Addresse  
	 */	
	public void setEmail(String theEmail)
	{
		eMail = theEmail;
	}
	
	/**
	 * <p>Hier wird die EMailaddresse zurueck gegeben unter welcher die Person 
	 * erreicht werden kann</p> 
	 * @return getEmail - Der String mit der ePost Addresse  
	 */	
	public String getEmail()
	{
		return eMail;
	}
	
	/**
	 * <p>Hier wird ein Bild der Person gelagert in Form eines File</p> 
	 * @param thePhoto - Die Bilddatei
	 */	
	public void setPhoto(File thePhoto)
	{
		// Only the File reference is kept. The image is neither read nor checked for existence
		// here.
		photo = thePhoto;
	}
	
	/**
	 * <p>Hier wird ein Bild der Person gelagert in Form eines File</p> 
	 * @return getPhoto - Die Bilddatei
	 */	
	public File getPhoto()
	{
		return photo;
	}
	
	/**
	 * <p>Die Addresse an welcher die Person wohnt wird als
	 * ein Objekt der Klasse ResidentalAddress in der Datenbank gespeichert</p> 
	 * @param theResAddress - Die Addresse wo man wohnt  
	 */	
	public void addResAddress(ResidentalAddress theResAddress)
	{
		// A new Database is created on every call. The address is passed straight on and the
		// resAddress field is left as it is, so the field only changes on the next getResAddress.
		Database myDatabase = new Database();
		myDatabase.addResAddress(theResAddress);
	}
	
	/**
	 * <p>Die Addresse an welcher die Person wohnt wird in der
	 * Datenbank aktualisiert</p> 
	 * @param theResAddress - Die Addresse wo man wohnt  
	 */	
	public void updateResAddress(ResidentalAddress theResAddress)
	{
		Database myDatabase = new Database();
		myDatabase.updateResAddress(theResAddress);
	}
	
	/**
	 * <p>Die Addresse an welcher die Person wohnt wird aus der
	 * Datenbank geladen</p> 
	 * @return getResAddress - Objekt der Klasse ResidentalAddress
	 */	
	public ResidentalAddress getResAddress()
	{
		Database myDatabase = new Database();
		// Every call reloads from the database with getID() and overwrites the field, so
		// resAddress only mirrors the last load and anything stored in it before is replaced.
		resAddress = myDatabase.getResAddress(getID());
		
		return resAddress;
	}
	
	/**
	 * <p>Die Postanschrift der Person wird als ein Objekt
	 * PostalAddress in der Datenbank gespeichert</p> 
	 * @param thePosAddress - Die Postanschrift  
	 */	
	public void addPosAddress(PostalAddress thePosAddress)
	{
		// Like addResAddress, this leaves the posAddress field untouched until getPosAddress is
		// called.
		Database myDatabase = new Database();
		myDatabase.addPosAddress(thePosAddress);
	}
	
	/**
	 * <p>Die Postanschrift der Person wird in der Datenbank aktualisiert</p> 
	 * @param thePosAddress - Die Postanschrift  
	 */	
	public void updatePosAddress(PostalAddress thePosAddress)
	{
		Database myDatabase = new Database();
		myDatabase.updatePosAddress(thePosAddress);
	}
	
	/**
	 * <p>Die Postanschrift der Person wird aus der Datenbank geladen</p> 
	 * @return getPosAddress - Die Postanschrift in einem Objekt des
	 * Typs PostalAddress  
	 */	
	public PostalAddress getPosAddress()
	{
		Database myDatabase = new Database();
		// Same rule as getResAddress: each call reloads by getID() and overwrites posAddress.
		posAddress = myDatabase.getPosAddress(getID());
		
		return posAddress;
	}
	
	/**
	 * <p>Die Daten der Eltern werden als ein Objekt der Klasse
	 * ParentalDetails in der Datenbank gespeichert</p> 
	 * @param theParentalDetails - Die Details der Erziehungsberechtigten  
	 */	
	public void addParentalDetails(ParentalDetails theParentalDetails)
	{
		// Like addResAddress, this leaves the parentalDetails field untouched until
		// getParentalDetails is called.
		Database myDatabase = new Database();
		myDatabase.addParentalDetails(theParentalDetails);
	}
	
	/**
	 * <p>Die Daten der Eltern werden in der Datenbank aktualisiert</p> 
	 * @param theParentalDetails - Die Details der Erziehungsberechtigten  
	 */	
	public void updateParentalDetails(ParentalDetails theParentalDetails)
	{
		Database myDatabase = new Database();
		myDatabase.updateParentalDetails(theParentalDetails);
	}
	
	/**
	 * <p>Die Daten der Eltern werden aus der Datenbank geladen</p> 
	 * @return getParentalDetails - Die Details der Erziehungsberechtigten
	 */	
	public ParentalDetails getParentalDetails()
	{
		Database myDatabase = new Database();
		// Same rule as getResAddress: each call reloads by getID() and overwrites parentalDetails.
		parentalDetails = myDatabase.getParentalDetails(getID());
		
		return parentalDetails;
	}
	
	/**
	 * <p>Ueberschriebene toString Methode</p> 
	 * @return Der Nach- und der Vorname als String
	 */	
	public String toString()
	{
		// String concatenation turns a missing name into the text "null". With firstName "A" and
		// lastName "B" the result is "B, A". With neither name set it is "null, null".
		return lastName + ", " + firstName;
	}	
}
