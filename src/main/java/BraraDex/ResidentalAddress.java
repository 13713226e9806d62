package BraraDex;

import java.io.Serializable;

/**
 * <p>Die Klasse repraesentiert was eine Wohnaddresse ist
 * die auf eine Person verweist</p>
 */

public class ResidentalAddress implements Serializable
{
	/**
	 * id has no setter, so it is fixed when the object is built. personID can still change later
	 * and ties the address to a person.
	 */
	private int id; /** Die ID von dem Eintrag in der Datenbank */
	private int personID; /** zu welcher Person gehoert die Addresse */
	private String address; /** Die Addresse von der Person */
	private String postalCode; /** Die PLZ von der Person */
	private String city; /** Die Stadt von der Person */
	private String province; /** Das Bundesland von der Person */
	
	/**
	 * <p>Konstruktor mit der ID der Addresse und der ID der Person</p>
	 * @param theID - Die ID der Addresse
	 * @param thePersonID - Die ID der Person
	 */
	public ResidentalAddress(int theID, int thePersonID)
	{
		id = theID;
		personID = thePersonID;
	}
	
	/**
	 * <p>Konstruktor nur mit der ID der Person</p>
	 * @param thePersonID - Die ID der Person
	 */	
	public ResidentalAddress(int thePersonID)
	{
		// With this constructor id keeps Java's default of 0, so getID() returns 0 for an address
		// built this way.
		personID = thePersonID;
	}
	
	/**
	 * <p>getter fuer die ID des Eintrags in der Datenbank<p>
	 * @return getID - von der Addresse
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
	 * @param theAddress - Die Addresse
	 */	
	public void setAddress(String theAddress)
	{
		address = theAddress;
	}
	
	/**
	 * <p>getter fuer die Anschrift der Person unter der sie wohnt</p>
	 * @return getAddress - die Addresse als String
	 */	
	public String getAddress()
	{
		return address;
	}
	
	/**
	 * <p>setter fuer die Postleitzahl als String</p>
	 * @param thePostalCode - Die Postleitzahl als String
	 */	
	public void setPostalCode(String thePostalCode)
	{
		postalCode = thePostalCode;
	}
	
	/**
	 * <p>getter fuer die Postleitzahl als String</p>
	 * @return getPostalCode - Postleitzahl als String
	 */	
	public String getPostalCode()
	{
		return postalCode;
	}
	
	/**
	 * <p>setter fuer die Stadt</p>
	 * @param theCity - Die Stadt als String
	 */	
	public void setCity(String theCity)
	{
		city = theCity;
	}
	
	/**
	 * <p>getter fuer die Stadt</p>
	 * @return getCity - Die Stadt als String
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
	 * <p>getter fuer das Bundesland der Addresse unter welcher die Person wohnt</p>
	 * @return getProvince - Das Bundesland
	 */	

	public String getProvince()
	{
		return province;
	}
}
