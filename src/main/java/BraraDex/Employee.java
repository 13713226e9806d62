package BraraDex;

/**
 * <p>Ein Angestellter der Schule. School haelt sie nur im Speicher.</p>
 */
public class Employee extends Person
{
}
