/*
 * Result of a fish identification tied to a question: the question id, an identification id, a
 * species name and a description. Both ids are primitive longs, so an absent value reads as 0
 * rather than null. Code that checks for a missing id must therefore test for 0.
 */
package zenvavik.bean;

// 鱼识别
public class IdentifyFish {


    /**
     * questionId : 1145
     * plantIdentifyId : 1
     * plantName : 柳叶刀鱼
     * description : 柳叶刀鱼(学名：horse of Acanthurus leucosternon )是刺尾鱼科单棘刺尾鱼属的鱼类。分布于红海的北部至斯里兰卡。体侧扁，高而长，略呈椭圆形。
     */

    private long questionId;
    private long plantIdentifyId;
    private String plantName;
    private String description;

    public String getDescription() {
        return description;
    }

    public long getPlantIdentifyId() {
        return plantIdentifyId;
    }

    public String getPlantName() {
        return plantName;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlantIdentifyId(long plantIdentifyId) {
        this.plantIdentifyId = plantIdentifyId;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
