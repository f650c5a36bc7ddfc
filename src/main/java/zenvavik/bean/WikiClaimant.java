/*
 * Carries the claim data for one wiki entry: its standard name, view count, a typical image and a
 * list of chief authors. Each ChieAuthor wraps a nested User with an editor time and type, so a
 * full record nests from WikiClaimant through the ChieAuthor list down to User. All accessors
 * store and return values directly, without copying or checks.
 */
package zenvavik.bean;

import java.util.List;

public class WikiClaimant {
    /**
     * The list is stored and returned as the same reference, so a caller that changes it changes
     * this object's list; it stays null until set.
     */
    private List<ChieAuthor> chiefAuthors;
    private String nameStd;
    private TypicalImage typicalImage;
    /**
     * viewCount is an int, so it starts at 0 and wraps to a negative number past 2147483647.
     */
    private int viewCount;

    public List<ChieAuthor> getChiefAuthors() {
        return chiefAuthors;
    }

    public String getNameStd() {
        return nameStd;
    }

    public TypicalImage getTypicalImage() {
        return typicalImage;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setChiefAuthors(List<ChieAuthor> chiefAuthors) {
        this.chiefAuthors = chiefAuthors;
    }

    public void setNameStd(String nameStd) {
        this.nameStd = nameStd;
    }

    public void setTypicalImage(TypicalImage typicalImage) {
        this.typicalImage = typicalImage;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * This User is separate from zenvavik.bean.nest.User and PictureBaike.User. Imports must
     * name the intended one.
     */
    public static class User {
        private String avatar;
        private String nickname;
        private long userId;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

    public static class ChieAuthor {
        /**
         * Inside WikiClaimant the simple name User resolves to the nested WikiClaimant.User,
         * because a member type takes precedence over same-named package types and imports.
         */
        private User basicInfo;
        private long editorTime;
        private int editorType;

        public User getBasicInfo() {
            return basicInfo;
        }

        public long getEditorTime() {
            return editorTime;
        }

        public int getEditorType() {
            return editorType;
        }

        public void setBasicInfo(User basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setEditorTime(long editorTime) {
            this.editorTime = editorTime;
        }

        public void setEditorType(int editorType) {
            this.editorType = editorType;
        }
    }



    /**
     * Separate from zenvavik.bean.nest.PictureInfo, which WikiList and WordCard use for their
     * images.
     */
    public static class TypicalImage {
        private String description;
        /**
         * imageType is a plain int, and no set of allowed values is checked here, so any int is
         * accepted.
         */
        private int imageType;
        private String imageUrl;

        public String getDescription() {
            return description;
        }

        public int getImageType() {
            return imageType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
