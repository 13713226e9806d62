package BraraDex;

import java.io.Serializable;

/**
 * <p>Hier werden die Postanschriften gespeichert
 * alles wird mit der ID der Person verbunden</p>
 * 
 */
public class PostalAddress implements Serializable
{
	/**
	 * id has no setter, so it is fixed when the object is built. personID can still change later
	 * and ties the address to a person.
	 */
	private int id; /** Die ID dieser Addresse */
	private int personID; /** Auf welche Person bezieht die Addresse sich */
	private String address; /** Die Strasse und Hausnummer der Postanschrift */
	private String postalCode; /** Die Postleitzahl der Postanschrift */
	private String city; /** Die Stadt der Postanschrift */
	private String province; /** Das Bundesland der Postanschrift */
	
	/**
	 * <p>Konstruktor mit der ID der Addresse und der ID der Person</p>
	 * @param theID - Die ID der Addresse
	 * @param thePersonID - Die ID der Person
	 */
	public PostalAddress(int theID, int thePersonID)
	{
		id = theID;
		personID = thePersonID;
	}
	
	/**
	 * <p>Konstruktor nur mit der ID der Person</p>
	 * @param thePersonID - Die ID der Person
	 */	
	public PostalAddress(int thePersonID)
	{
		// With this constructor id keeps Java's default of 0, so getID() returns 0 for an address
		// built this way.
		personID = thePersonID;
	}
	
	/**
	 * @return getID - Die ID dieser Addresse
	 */

	public int getID()
	{
		return id;
	}
	
	/**
	 * <p>setter fuer die PersonID die auf die Person verweist welcher die
	 * Addresse gehoert</p>
	 * @param thePersonID - Die ID der Person
	 */	
	public void setPersonID(int thePersonID)
	{
		// No check is made here that a person with this ID exists, and the value is not written
		// anywhere until the address is stored.
		personID = thePersonID;
	}
	
	/**
	 * <p>getter fuer die PersonID die auf die Person verweist welcher die
	 * Addresse gehoert</p>
	 * @return getPersonID - Die ID der Person
	 */	
	public int getPersonID()
	{
		return personID;
	}
	
	/**
	 * <p>setter fuer die Anschrift</p>
	 * @param theAddress Der String mit inhalt
	 */	
	public void setAddress(String theAddress)
	{
		address = theAddress;
	}
	
	/**
	 * <p>getter fuer den String mit der Anschrift</p>
	 * @return getAddress - Der String mit inhalt
	 */	
	public String getAddress()
	{
		return address;
	}
	
	/**
	 * <p>setter fuer die Postleitzahl</p>
	 * @param thePostalCode Der String mit inhalt
	 */	
	public void setPostalCode(String thePostalCode)
	{
		postalCode = thePostalCode;
	}
	
	/**
	 * <p>getter fuer die Postleitzahl</p>
	 * @return getPostalCode - der PostalCode als String
	 */	
	public String getPostalCode()
	{
		return postalCode;
	}
	
	/**
	 * <p>setter fuer die Stadt</p>
	 * @param theCity - Die Stadt
	 */	
	public void setCity(String theCity)
	{
		city = theCity;
	}
	
	/**
	 * <p>getter fuer die Stadt</p>
	 * @return getCity - Die Stadt
	 */	
	public String getCity()
	{
		return city;
	}
	
	/**
	 * <p>setter fuer das Bundesland</p>
	 * @param theProvince - Das Bundesland
	 */	
	public void setProvince(String theProvince)
	{
		province = theProvince;
	}
	
	/**
	 * <p>getter fuer das Bundesland</p>
	 * @return getProvince - Das Bundesland
	 */	

	public String getProvince()
	{
		return province;
	}
}
