/*
 * Mutable holder grouping a model picture, a product name and a user record; each field starts
 * null, changes only through its setter, and its getter returns the same reference, not a copy.
 */
package zenvavik.bean;

public class IdentifyHead {
    private zenvavik.bean.nest.PictureInfo modelImage;
    private String      productName;
    private UserBaseInfo user;

    public zenvavik.bean.nest.PictureInfo getModelImage() {
        return modelImage;
    }

    public String getProductName() {
        return productName;
    }

    public UserBaseInfo getUser() {
        return user;
    }

    public void setModelImage(zenvavik.bean.nest.PictureInfo modelImage) {
        this.modelImage = modelImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUser(UserBaseInfo user) {
        this.user = user;
    }
}
