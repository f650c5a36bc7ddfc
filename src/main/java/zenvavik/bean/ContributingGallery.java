package zenvavik.bean;

public class ContributingGallery {

    private long id;
    /**
     * Fully qualified so it resolves to the type in the nest package even though this class sits
     * in zenvavik.bean; the accessors below use the same qualification.
     */
    private zenvavik.bean.nest.PictureInfo pictureInfo;
    /**
     * Refers to the static nested Taxonomy class declared at the bottom of this class.
     */
    private Taxonomy taxonomy;

    private String plantName;
    private long userId;

    private String nameLt;
    private String picture;
    /**
     * status and pictureSource are raw int codes stored as given; no range is checked, and an
     * instance that never has them set reports 0 for both.
     */
    private int status;

    private int viewCount;
    private String copyright;
    private int pictureSource;
    private int width;
    private int height;
    private boolean multiPicture;
    private PictureBaike.User copyrightOwner;
    /**
     * creationTime and shootTime are plain longs with no unit conversion, and both read 0 when
     * never set.
     */
    private long creationTime;
    private long shootTime;
    private String description;
    private long owner;
    /**
     * The field is spelled ownerNickname while its getter and setter use OwnerNickName, so tools
     * that map by field name and tools that map by accessor property see different names.
     */
    private String ownerNickname;
    private POI poi;
    private String shootPosition;
    private UserDetailInfo userInfo;

    public long getId() {
        return id;
    }

    public POI getPoi() {
        return poi;
    }

    public String getCopyright() {
        return copyright;
    }

    public PictureBaike.User getCopyrightOwner() {
        return copyrightOwner;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public String getNameLt() {
        return nameLt;
    }

    public long getOwner() {
        return owner;
    }

    public String getOwnerNickName() {
        return ownerNickname;
    }

    public String getPicture() {
        return picture;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public int getPictureSource() {
        return pictureSource;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getShootPosition() {
        return shootPosition;
    }

    public long getShootTime() {
        return shootTime;
    }

    public int getStatus() {
        return status;
    }

    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public long getUserId() {
        return userId;
    }

    public UserDetailInfo getUserInfo() {
        return userInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getWidth() {
        return width;
    }

    public boolean isMultiPicture() {
        return multiPicture;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightOwner(PictureBaike.User copyrightOwner) {
        this.copyrightOwner = copyrightOwner;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMultiPicture(boolean multiPicture) {
        this.multiPicture = multiPicture;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public void setOwnerNickName(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureInfo(zenvavik.bean.nest.PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setPictureSource(int pictureSource) {
        this.pictureSource = pictureSource;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setShootPosition(String shootPosition) {
        this.shootPosition = shootPosition;
    }

    public void setShootTime(long shootTime) {
        this.shootTime = shootTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxonomy(Taxonomy taxonomy) {
        this.taxonomy = taxonomy;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserDetailInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Static, so a Taxonomy can be created on its own without an enclosing ContributingGallery; it
     * carries only the familyCn and genusCn strings.
     */
    public static class Taxonomy {
        private String familyCn;
        private String genusCn;

        public String getFamilyCn() {
            return familyCn;
        }

        public String getGenusCn() {
            return genusCn;
        }

        public void setFamilyCn(String familyCn) {
            this.familyCn = familyCn;
        }

        public void setGenusCn(String genusCn) {
            this.genusCn = genusCn;
        }

    }

}
