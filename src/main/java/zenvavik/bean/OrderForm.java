/*
 * Serializable record of a purchase order: buyer and user ids, product and quantity, several fee
 * and payment amounts, shipping details, two addresses, status codes and a series of time strings
 * for payment, shipment, refund and end. Accessors store and return values as given, with no
 * checks or derived totals; the one conversion, getPurchase, copies a few of these fields into a
 * new Purchase. Serializing an instance also requires the User, ProductAddress and ProductsInfo
 * objects it holds to be Serializable.
 */
package zenvavik.bean;

import java.io.Serializable;

import zenvavik.bean.nest.User;

public class OrderForm implements Serializable {

    /**
     * Numeric fields are primitives, so a value never set reads as 0 or 0.0f; for example
     * getPostFee() gives 0.0f both when the post fee is zero and when it was never assigned.
     */
    private long identificationId;

    private float commission;

    private String paymentNumber;

    /**
     * Amounts are held as float, and no total here is computed from the parts; totalFee, payment,
     * postFee, adjustFee and the others hold whatever was set.
     */
    private float adjustFee;
    private boolean applyRefundOverTime;
    private User buyer;
    private boolean commented;
    /**
     * Times are plain strings stored as given; nothing here parses or orders them.
     */
    private String consignTime;
    private float costCoins;
    private String creationTime;
    private String endTime;
    private long id;
    private String number;
    /**
     * orderAddress and sendAddress share the ProductAddress type but are separate references;
     * setting one leaves the other unchanged.
     */
    private ProductAddress orderAddress;
    private String payTime;
    private float payment;
    /**
     * paymentMethod, postpone and quantity are plain ints with no range checks; their setters
     * accept negative values unchanged.
     */
    private int paymentMethod;
    private float pointUsed;
    private float postFee;
    private String postNumber;
    private String postProvideName;
    private int postpone;
    /**
     * productId and product are independent, as are userId and buyer; setProduct does not change
     * productId, so code reading both must keep them matched.
     */
    private long productId;
    private int quantity;
    private String refundCompletedTime;
    private String refundTime;
    private String rejectRefundTime;
    private ProductAddress sendAddress;
    /**
     * showStatus and status are separate codes with no mapping between them in this class.
     */
    private int showStatus;
    private int status;
    private float totalFee;
    private long userId;
    private ProductsInfo product;
    /**
     * An int rather than a boolean, matching the viewed field of NotificationMessage.
     */
    private int viewed;
    public int getViewed() {
        return viewed;
    }
    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public ProductsInfo getProduct() {
        return product;
    }

    public void setProduct(ProductsInfo product) {
        this.product = product;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public float getAdjustFee() {
        return adjustFee;
    }

    public boolean isApplyRefundOverTime() {
        return applyRefundOverTime;
    }

    public User getBuyer() {
        return buyer;
    }

    public boolean isCommented() {
        return commented;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public float getCostCoins() {
        return costCoins;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public long getIdentificationId() {
        return identificationId;
    }

    public String getNumber() {
        return number;
    }

    public ProductAddress getOrderAddress() {
        return orderAddress;
    }

    public String getPayTime() {
        return payTime;
    }

    public float getPayment() {
        return payment;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public float getPointUsed() {
        return pointUsed;
    }

    public float getPostFee() {
        return postFee;
    }

    public String getPostNumber() {
        return postNumber;
    }

    public String getPostProvideName() {
        return postProvideName;
    }

    public int getPostpone() {
        return postpone;
    }

    public long getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRefundCompletedTime() {
        return refundCompletedTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRejectRefundTime() {
        return rejectRefundTime;
    }

    public ProductAddress getSendAddress() {
        return sendAddress;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getStatus() {
        return status;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public long getUserId() {
        return userId;
    }

    public void setAdjustFee(float adjustFee) {
        this.adjustFee = adjustFee;
    }

    public void setApplyRefundOverTime(boolean applyRefundOverTime) {
        this.applyRefundOverTime = applyRefundOverTime;
    }

    public void setBuyer(User buyer) {
        this.buyer = buyer;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public void setCostCoins(float costCoins) {
        this.costCoins = costCoins;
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

    public void setIdentificationId(long identificationId) {
        this.identificationId = identificationId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderAddress(ProductAddress orderAddress) {
        this.orderAddress = orderAddress;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayment(float payment) {
        this.payment = payment;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPointUsed(float pointUsed) {
        this.pointUsed = pointUsed;
    }

    public void setPostFee(float postFee) {
        this.postFee = postFee;
    }

    public void setPostNumber(String postNumber) {
        this.postNumber = postNumber;
    }

    public void setPostProvideName(String postProvideName) {
        this.postProvideName = postProvideName;
    }

    public void setPostpone(int postpone) {
        this.postpone = postpone;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRefundCompletedTime(String refundCompletedTime) {
        this.refundCompletedTime = refundCompletedTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRejectRefundTime(String rejectRefundTime) {
        this.rejectRefundTime = rejectRefundTime;
    }

    public void setSendAddress(ProductAddress sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }
    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }
    /**
     * Builds a fresh Purchase on every call, copying id, number, productId, totalFee and payment;
     * later changes to this order do not reach a Purchase already returned, and Purchase fields
     * not set here stay as its constructor leaves them.
     */
    public Purchase getPurchase() {
        Purchase purchase = new Purchase();
        purchase.setId(this.id);
        purchase.setNumber(number);
        // The Purchase consign time is filled from this order's creationTime string, not from its
        // consignTime field; for an order created at one time and shipped later, the Purchase
        // carries the creation time.
        purchase.setConsignTime(creationTime);
        purchase.setProductId(this.productId);
        purchase.setTotalFee(this.totalFee);
        purchase.setPayment(this.payment);
        return purchase;
    }
}
