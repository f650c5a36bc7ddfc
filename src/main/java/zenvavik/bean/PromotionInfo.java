/*
 * Carries one promotion entry: a begin and end date and creation time as strings, a module type,
 * period, price and status as primitives, and the promoted product both by id and as a full
 * ProductsInfo with a picture. Getters and setters only store and return values, so the primitive
 * fields start at zero and can never be null, while the string and object fields start as null.
 */
package zenvavik.bean;

public class PromotionInfo {
    /**
     * The dates are raw strings; nothing here checks that beginDate comes before endDate or
     * matches period.
     */
    private String beginDate;
    private String creationTime;
    private String endDate;
    /**
     * Primitive long, so an unset id reads 0, unlike the nullable Long id in ProductsInfo.
     */
    private long id;
    private int moduleType;
    private int period;
    private PictureProduct pictureModel;
    private float price;
    /**
     * productId and productModel are set separately, and nothing here checks that the model's id
     * equals productId.
     */
    private long productId;
    private ProductsInfo productModel;
    private String remark;
    private int status;

    public String getBeginDate() {
        return this.beginDate;
    }

    public String getCreationTime() {
        return this.creationTime;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public long getId() {
        return this.id;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public int getPeriod() {
        return this.period;
    }

    public PictureProduct getPictureModel() {
        return this.pictureModel;
    }

    public float getPrice() {
        return this.price;
    }

    public long getProductId() {
        return this.productId;
    }

    public ProductsInfo getProductModel() {
        return this.productModel;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getStatus() {
        return this.status;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPictureModel(PictureProduct pictureModel) {
        this.pictureModel = pictureModel;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductModel(ProductsInfo productModel) {
        this.productModel = productModel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
