package BraraDex;

import java.time.LocalDate;
import java.time.Period;

//Calculates the age from a date of birth
public class AgeCalculator
{
    /**
     * theDateOfBirth is stored as ddmmyyyy. The result is the number of whole years up to today.
     */
    public static int calcAge(String theDateOfBirth)
    {
        int day = Integer.parseInt(theDateOfBirth.substring(0, 2));
        int month = Integer.parseInt(theDateOfBirth.substring(2, 4));
        int year = Integer.parseInt(theDateOfBirth.substring(4, 8));
        
        return Period.between(LocalDate.of(year, month, day), LocalDate.now()).getYears();
    }
}
