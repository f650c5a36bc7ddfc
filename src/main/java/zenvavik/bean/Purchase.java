/*
 * Describes one purchase order: the product, count and point flag that start it, then fee,
 * payment, shipping and timing details that remain null until set. Three constructors build an
 * empty object, an order from product id, count and point flag, or the same with a delivery
 * address, and every other field is filled only through setters. No method computes or checks
 * anything, so values such as totalFee are kept exactly as supplied.
 */
package zenvavik.bean;

import java.io.Serializable;

public class Purchase implements Serializable {
    private Long addressId;
    /**
     * adjustFee, costCoins, payment, pointUsed, postFee and totalFee are independent nullable
     * Floats; none is derived from the others here.
     */
    private Float adjustFee;
    private String consignTime;
    private Float costCoins;
    private String creationTime;
    private String endTime;
    /**
     * Primitive long, so an order without an assigned id reads 0 rather than null.
     */
    private long id;
    private Long identificationId;
    /**
     * The order number is held as a String, so any leading zeros or letters are kept as given.
     */
    private String number;
    private String payTime;
    private Float payment;
    private Integer paymentMethod;
    private Float pointUsed;
    private Float postFee;
    private String postNumber;
    private Long postProviderId;
    /**
     * Primitive int with no range check; zero or negative counts are stored unchanged.
     */
    private int count;
    private long productId;
    /**
     * Primitive boolean read through isPoint; it starts false when the no-argument constructor is
     * used.
     */
    private boolean point;
    private Integer status;
    private Float totalFee;

    public Purchase() {
    }

    /**
     * Leaves addressId and every other boxed field null and id at 0; only productId, count and
     * point are filled.
     */
    public Purchase(long productId, int count, boolean point) {
        this.productId = productId;
        this.count = count;
        this.point = point;
    }

    /**
     * addressId is boxed, so passing null here gives the same state as the three-argument
     * constructor.
     */
    public Purchase(long productId, int count, boolean point, Long addressId) {
        this.productId = productId;
        this.count = count;
        this.point = point;
        this.addressId = addressId;
    }

    public Long getAddressId() {
        return this.addressId;
    }

    public Float getAdjustFee() {
        return this.adjustFee;
    }

    public String getConsignTime() {
        return this.consignTime;
    }

    public Float getCostCoins() {
        return this.costCoins;
    }

    public int getCount() {
        return this.count;
    }

    public String getCreationTime() {
        return this.creationTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public long getId() {
        return this.id;
    }

    public Long getIdentificationId() {
        return this.identificationId;
    }

    public String getNumber() {
        return this.number;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public Float getPayment() {
        return this.payment;
    }

    public Integer getPaymentMethod() {
        return this.paymentMethod;
    }

    public Float getPointUsed() {
        return this.pointUsed;
    }

    public Float getPostFee() {
        return this.postFee;
    }

    public String getPostNumber() {
        return this.postNumber;
    }

    public Long getPostProviderId() {
        return this.postProviderId;
    }

    public long getProductId() {
        return this.productId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Float getTotalFee() {
        return this.totalFee;
    }

    public boolean isPoint() {
        return this.point;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setAdjustFee(Float adjustFee) {
        this.adjustFee = adjustFee;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public void setCostCoins(Float costCoins) {
        this.costCoins = costCoins;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentificationId(Long identificationId) {
        this.identificationId = identificationId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayment(Float payment) {
        this.payment = payment;
    }

    /**
     * Stores the code as given; no set of allowed values is enforced.
     */
    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPoint(boolean point) {
        this.point = point;
    }

    public void setPointUsed(Float pointUsed) {
        this.pointUsed = pointUsed;
    }

    public void setPostFee(Float postFee) {
        this.postFee = postFee;
    }

    public void setPostNumber(String postNumber) {
        this.postNumber = postNumber;
    }

    public void setPostProviderId(Long postProviderId) {
        this.postProviderId = postProviderId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalFee(Float totalFee) {
        this.totalFee = totalFee;
    }
}
