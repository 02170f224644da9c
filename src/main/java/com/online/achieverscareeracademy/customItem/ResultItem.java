/*
 * Holds one answered question as plain fields, each with a getter and a setter; nothing is checked
 * or derived here, and ResultAdapter reads every getter to build one row's text.
 */
package com.online.achieverscareeracademy.customItem;

/**
 * One answered question of an exam result: its number, the question and options, the student's
 * answer, the correct answer, the marks and the solution.
 */
public class ResultItem {

    /**
     * Shown before the question as its number; it is set on its own and need not match the row's
     * position in the list.
     */
    private int resultId;
    private String resultQuestion;
    /**
     * Kept as text and shown as given after "Marks:", so no arithmetic is done on it.
     */
    private String resultPoint;
    /**
     * The student's answer as text, shown above the correct answer so the two can be compared.
     */
    private String resultresponse;
    private String coreectAnswer;
    /**
     * ResultAdapter calls isEmpty() on all five options and skips the empty ones, so an unused
     * option is given as an empty string, not null.
     */
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String solution;

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public String getResultQuestion() {
        return resultQuestion;
    }

    public void setResultQuestion(String resultQuestion) {
        this.resultQuestion = resultQuestion;
    }

    public String getResultPoint() {
        return resultPoint;
    }

    public void setResultPoint(String resultPoint) {
        this.resultPoint = resultPoint;
    }

    public String getResultresponse() {
        return resultresponse;
    }

    public void setResultresponse(String resultresponse) {
        this.resultresponse = resultresponse;
    }

    public String getCoreectAnswer() {
        return coreectAnswer;
    }

    public void setCoreectAnswer(String coreectAnswer) {
        this.coreectAnswer = coreectAnswer;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public void setOptionE(String optionE) {
        this.optionE = optionE;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
