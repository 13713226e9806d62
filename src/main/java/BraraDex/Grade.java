/*
 * Holds one grade of one student: the subject, the form, the examination date, and two scores with
 * their weights. The full constructor builds a grade together with its id, as when grades are read
 * back. The empty constructor plus the setters build a new grade, whose id stays 0 because no
 * setter changes it. The letter is never stored: getGrade works it out from the scores and weights
 * on each call, and getExaminationDateTableView turns the stored date into the text shown in the
 * table.
 */
package BraraDex;

//========= GRADE CONSTRUCTOR CLASS ====================

public class Grade
{
    /**
     * Set only by the full constructor, since there is no setter for it.
     */
    private int id;
    /**
     * Holds the student's database id, as Student.getID returns it, not the student number.
     */
    private int studentID;
    private String subject;
    private String form;
    /**
     * Stored as ddmmyyyy, without separators.
     */
    private String examinationDate;
    /**
     * The scores and weights are doubles, so a value entered as 80 is shown as 80.0 in the table.
     */
    private double assessmentScore;
    private double examinationScore;
    private double assessmentWeight;
    private double examinationWeight;
    
    /**
     * An empty grade, filled in by the setters before it is added.
     */
    public Grade()
    {
    }
    
    public Grade(int theID, int theStudentID, String theSubject, String theForm, String theExaminationDate,
            double theAssessmentScore, double theExaminationScore, double theAssessmentWeight, double theExaminationWeight)
    {
        id = theID;
        studentID = theStudentID;
        subject = theSubject;
        form = theForm;
        examinationDate = theExaminationDate;
        assessmentScore = theAssessmentScore;
        examinationScore = theExaminationScore;
        assessmentWeight = theAssessmentWeight;
        examinationWeight = theExaminationWeight;
    }
    
    public int getId()
    {
        return id;
    }
    
    public void setStudentID(int theStudentID)
    {
        studentID = theStudentID;
    }
    
    public int getStudentID()
    {
        return studentID;
    }
    
    public void setSubject(String theSubject)
    {
        subject = theSubject;
    }
    
    public String getSubject()
    {
        return subject;
    }
    
    public void setForm(String theForm)
    {
        form = theForm;
    }
    
    public String getForm()
    {
        return form;
    }
    
    public void setExaminationDate(String theExaminationDate)
    {
        examinationDate = theExaminationDate;
    }
    
    public String getExaminationDate()
    {
        return examinationDate;
    }
    
    /**
     * The stored ddmmyyyy shown as dd/mm/yyyy in the grades table.
     */
    public String getExaminationDateTableView()
    {
        // The date must have at least eight characters or substring throws, and only the first
        // eight are used. For example, 12345678 becomes 12/34/5678.
        return examinationDate.substring(0, 2) + "/" + examinationDate.substring(2, 4) + "/" + examinationDate.substring(4, 8);
    }
    
    public void setAssessmentScore(double theAssessmentScore)
    {
        assessmentScore = theAssessmentScore;
    }
    
    public double getAssessmentScore()
    {
        return assessmentScore;
    }
    
    public void setExaminationScore(double theExaminationScore)
    {
        examinationScore = theExaminationScore;
    }
    
    public double getExaminationScore()
    {
        return examinationScore;
    }
    
    public void setAssessmentWeight(double theAssessmentWeight)
    {
        assessmentWeight = theAssessmentWeight;
    }
    
    public double getAssessmentWeight()
    {
        return assessmentWeight;
    }
    
    public void setExaminationWeight(double theExaminationWeight)
    {
        examinationWeight = theExaminationWeight;
    }
    
    public double getExaminationWeight()
    {
        return examinationWeight;
    }
    
    /**
     * The letter grade of this grade's own scores and weights.
     */
    public String getGrade()
    {
        // The letter is worked out again on every call, so a setter that changes a score or weight
        // also changes the letter.
        return GradeCalculator.calcGrade(assessmentScore, examinationScore, assessmentWeight, examinationWeight);
    }
}
