/*
 * Serializable record for one wellness entry: six text fields set through the constructor or
 * setters, plus a level derived from the judgement code. Only setJudgement and setLevel write
 * level, so it stays null until one of them runs.
 */
package id.fensalin.pdmlontar;

import java.io.Serializable;

public class AwDetail implements Serializable {
    private String assets, condition, description, judgement, recomendation, week, level;

    /**
     * Leaves every field null, including level.
     */
    public AwDetail() {
    }

    /**
     * Assigns judgement directly instead of calling setJudgement, so level stays null after this
     * constructor.
     */
    public AwDetail(String assets, String condition, String description, String judgement, String recomendation, String week) {
        this.assets = assets;
        this.condition = condition;
        this.description = description;
        this.judgement = judgement;
        this.recomendation = recomendation;
        this.week = week;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJudgement() {
        return judgement;
    }

    /**
     * Maps "H" to "A", "K" to "C" and "M" to "D"; other codes, including lower-case "h", leave
     * level unchanged. Unlike Detail.setJudgement, the code is stored exactly as given.
     */
    public void setJudgement(String judgement) {
        this.judgement = judgement;

        if(this.judgement.equals("H")){
            this.level = "A";
        }

        if(this.judgement.equals("K")) {
            this.level = "C";
        }

        if(this.judgement.equals("M")){
            this.level = "D";
        }
    }

    public String getRecomendation() {
        return recomendation;
    }

    public void setRecomendation(String recomendation) {
        this.recomendation = recomendation;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Level is left out of this text even though it is a field.
     */
    @Override
    public String toString() {
        return "AwDetail{" +
                "assets='" + assets + '\'' +
                ", condition='" + condition + '\'' +
                ", description='" + description + '\'' +
                ", judgement='" + judgement + '\'' +
                ", recomendation='" + recomendation + '\'' +
                ", week='" + week + '\'' +
                '}';
    }
}
