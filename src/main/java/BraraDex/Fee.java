package BraraDex;

/**
 * A fee of a student. Student only keeps a list of them; nothing stores them yet.
 */
public class Fee
{
}
