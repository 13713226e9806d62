package BraraDex;

/**
 * Weights are percentages of each score. Example: assessment 80 at weight 40 gives 32, examination
 * 70 at weight 60 gives 42, and the total of 74 is a B.
 */
public class GradeCalculator {

    //calculates and returns a "String" grade with parameters
    public static String calcGrade(double theAssessmentScore, double theExaminationScore,
            double theAssessmentWeight, double theExaminationWeight) {

        //caluclates the Assessment score and applies the assessment weight
        double calculatedAssessmentScore = ((theAssessmentScore * theAssessmentWeight) / 100);

        //calulates the Examination score and applies the examination weight
        double calculatedExaminationScore = ((theExaminationScore * theExaminationWeight) / 100);

        //caluclates the final score for the two previously calculated values
        double finalScore = calculatedAssessmentScore + calculatedExaminationScore;

        //evalutes the calculated final score and returns the appropriate grade
        if( finalScore >= 85 && finalScore <= 100 ) {
            return "A";
        } else if( finalScore >= 65 && finalScore < 85 ) {
            return "B";
        } else if(finalScore >= 55 && finalScore < 65 ) {
            return "C";
        } else if(finalScore >= 40 && finalScore < 55 ) {
            return "D";
        } else if(finalScore >= 0 && finalScore < 40) {
            return "F";
        } else {
            // Returned when the weighted total is above 100 or below 0, which happens when the
            // weights do not add up to 100.
            return "N/A";
        }
    }
}
