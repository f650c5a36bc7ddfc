/*
 * Holds a question id together with a plant name and a level string. It has only getters and
 * setters.
 */
package zenvavik.bean.post;

public class AddIdentify {
    /**
     * A primitive long, so an unset question id reads as 0 rather than null.
     */
    private long questionId;
    private String plantName;
    private String level;

    public String getLevel() {
        return level;
    }

    public String getPlantName() {
        return plantName;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
