/*
 * Plain data holder for one uploaded picture's details: the PictureBaike image, the uploader's
 * avatar and nickname, an introduction, the upload time and the uploader id. Each field has a
 * getter and setter that store and return it unchanged, with no checks.
 */
package zenvavik.bean;

public class SimilarDetail {
    private String avatar; /*用户头像*/
    private PictureBaike image;
    private String introduction; /*简介*/
    private String owner; /*昵称*/
    private long uploadTime; /*上传时间*/
    /**
     * A numeric id stored alongside the owner nickname and avatar strings. It is 0 when never set.
     */
    private long uploaderId; /*UserId*/

    public String getAvatar() {
        return avatar;
    }

    public PictureBaike getImage(){
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getOwner() {
        return owner;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public long getUploaderId() {
        return uploaderId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImage(PictureBaike image){
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUploaderId(long uploaderId) {
        this.uploaderId = uploaderId;
    }
}
