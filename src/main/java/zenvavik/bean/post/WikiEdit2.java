/*
 * Holds one plant encyclopedia entry as a plain data object: names, counts, status, tags and
 * images, plus nested static types for base info, chief editors, contributors and taxonomy. Every
 * class here only stores values through getters and setters, with no validation, copying or
 * derived values. Whatever fills an instance must match these field names and types, and list
 * setters keep the caller's list reference. The outer class and each nested type implement
 * Serializable, so Java serialization of the whole graph works only if the referenced types from
 * other packages are serializable too.
 */
package zenvavik.bean.post;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.MultiItemBean;
import zenvavik.bean.PictureBaike;
import zenvavik.bean.WikiEditImage;

/**
 * Inherits whatever MultiItemBean declares, so those members are part of each entry alongside the
 * fields below.
 */
public class WikiEdit2 extends MultiItemBean implements Serializable {

    private WikiEditBaseInfo baseInfo;
    private List<ChiefEditors> chiefEditors;
    /**
     * Qualified as WikiEdit2.Classification here but written as plain Classification in the
     * accessors; both name the same nested type.
     */
    private WikiEdit2.Classification classification;
    /**
     * Counts are Integer wrappers, so they stay null when never set, and unboxing them into an int
     * then throws NullPointerException.
     */
    private Integer commentCount;
    private List<Contributors> contributors;
    /**
     * These top-level names are separate from the nameLt and nameStd in WikiEditBaseInfo, and no
     * code here keeps the two copies in step.
     */
    private String nameLt;
    private String nameStd;
    private Integer status;
    private List<PlantTag> tags;
    /**
     * Held as a String, unlike ContributorsUser, whose type is an Integer.
     */
    private String type;
    private List<WikiEditImage> typicalImages;

    public WikiEditBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public List<ChiefEditors> getChiefEditors() {
        return chiefEditors;
    }

    public Classification getClassification() {
        return classification;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<Contributors> getContributors() {
        return contributors;
    }

    public String getNameLt() {
        return nameLt;
    }

    public String getNameStd() {
        return nameStd;
    }

    public Integer getStatus() {
        return status;
    }

    public List<PlantTag> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public List<WikiEditImage> getTypicalImages() {
        return typicalImages;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public Boolean getVoted() {
        return voted;
    }

    public void setBaseInfo(WikiEditBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setChiefEditors(List<ChiefEditors> chiefEditors) {
        this.chiefEditors = chiefEditors;
    }

    public void setClassification(Classification classification) {
        this.classification = classification;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setContributors(List<Contributors> contributors) {
        this.contributors = contributors;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setNameStd(String nameStd) {
        this.nameStd = nameStd;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTags(List<PlantTag> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypicalImages(List<WikiEditImage> typicalImages) {
        this.typicalImages = typicalImages;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public void setVoted(Boolean voted) {
        this.voted = voted;
    }

    /**
     * Declared after the accessors, which has no effect in Java; like commentCount, these wrappers
     * remain null until a setter runs.
     */
    private Integer viewCount;
    private Integer voteCount;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false and null when nothing
     * was set.
     */
    private Boolean voted;




    /**
     * Groups the naming and numbering details of the entry, plus two training values, into one
     * nested object reached through getBaseInfo.
     */
    public static class WikiEditBaseInfo implements Serializable {

        private String alias;
        private String nameEn;
        private String nameJp;
        private String nameLt;
        private String nameStd;
        private String namingInfo;
        private String namingRecord;
        private String serialNumber;
        private String synonym;

        public String getNameJp() {
            return nameJp;
        }

        public void setNameJp(String nameJp) {
            this.nameJp = nameJp;
        }

        public String getAlias() {
            return alias;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameLt() {
            return nameLt;
        }

        public String getNameStd() {
            return nameStd;
        }

        public String getNamingInfo() {
            return namingInfo;
        }

        public String getNamingRecord() {
            return namingRecord;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSynonym() {
            return synonym;
        }

        public Integer getTrainingNum() {
            return trainingNum;
        }

        public Double getTrainingResults() {
            return trainingResults;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNameLt(String nameLt) {
            this.nameLt = nameLt;
        }

        public void setNameStd(String nameStd) {
            this.nameStd = nameStd;
        }

        public void setNamingInfo(String namingInfo) {
            this.namingInfo = namingInfo;
        }

        public void setNamingRecord(String namingRecord) {
            this.namingRecord = namingRecord;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSynonym(String synonym) {
            this.synonym = synonym;
        }

        public void setTrainingNum(Integer trainingNum) {
            this.trainingNum = trainingNum;
        }

        public void setTrainingResults(Double trainingResults) {
            this.trainingResults = trainingResults;
        }

        /**
         * trainingNum is an Integer and trainingResults a Double, so either can be null; no code
         * here relates one to the other.
         */
        private Integer trainingNum;

        private Double trainingResults;

    }
    /**
     * Wraps a PictureBaike.User with an editor type, whereas Contributors wraps the local
     * ContributorsUser, so the two editor lists carry different user shapes.
     */
    public static class ChiefEditors implements Serializable{
        private PictureBaike.User basicInfo;
        /**
         * A primitive int, so it defaults to 0 when never set and a 0 cannot be told apart from a
         * missing value.
         */
        private int editorType;

        public PictureBaike.User getBasicInfo() {
            return basicInfo;
        }

        public int getEditorType() {
            return editorType;
        }

        public void setBasicInfo(PictureBaike.User basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setEditorType(int editorType) {
            this.editorType = editorType;
        }
    }
    /**
     * A user summary with avatar, nickname, type and id, used only as the basicInfo of
     * Contributors.
     */
    public static class ContributorsUser implements Serializable {
        private String avatar;
        private String nickname;
        private Integer type;
        /**
         * Long wrapper, so an unset id is null rather than 0.
         */
        private Long userId;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getType() {
            return type;
        }

        public Long getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }
    }

    /**
     * Taxonomy ranks as text: class, family, genus and order each have a Cn and a Remark field,
     * while kingdom and phylum have only Cn.
     */
    public static class Classification implements Serializable {

        private String classCn;
        private String classRemark;
        private String familyCn;
        private String familyRemark;
        private String genusCn;
        private String genusRemark;
        private String kingdomCn;
        private String orderCn;
        private String orderRemark;
        private String phylumCn;

        public String getClassCn() {
            return classCn;
        }

        public String getClassRemark() {
            return classRemark;
        }

        public String getFamilyCn() {
            return familyCn;
        }

        public String getFamilyRemark() {
            return familyRemark;
        }

        public String getGenusCn() {
            return genusCn;
        }

        public String getGenusRemark() {
            return genusRemark;
        }

        public String getKingdomCn() {
            return kingdomCn;
        }

        public String getOrderCn() {
            return orderCn;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getPhylumCn() {
            return phylumCn;
        }

        public void setClassCn(String classCn) {
            this.classCn = classCn;
        }

        public void setClassRemark(String classRemark) {
            this.classRemark = classRemark;
        }

        public void setFamilyCn(String familyCn) {
            this.familyCn = familyCn;
        }

        public void setFamilyRemark(String familyRemark) {
            this.familyRemark = familyRemark;
        }

        public void setGenusCn(String genusCn) {
            this.genusCn = genusCn;
        }

        public void setGenusRemark(String genusRemark) {
            this.genusRemark = genusRemark;
        }

        public void setKingdomCn(String kingdomCn) {
            this.kingdomCn = kingdomCn;
        }

        public void setOrderCn(String orderCn) {
            this.orderCn = orderCn;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public void setPhylumCn(String phylumCn) {
            this.phylumCn = phylumCn;
        }
    }


    /**
     * Wraps exactly one ContributorsUser; contributors are a list of these wrappers, not of users
     * directly.
     */
    public static class Contributors implements Serializable {
        private WikiEdit2.ContributorsUser basicInfo;

        public ContributorsUser getBasicInfo() {
            return basicInfo;
        }

        public void setBasicInfo(ContributorsUser basicInfo) {
            this.basicInfo = basicInfo;
        }
    }
}
