/*
 * Top-level record of one pinned search result: the answer, the product it belongs to, the
 * publisher, a publish time and a status code. Each nested part is its own bean (ExclusiveAnswer,
 * ExclusiveProduct, UserBaseInfo). Reaching the product name therefore goes
 * getProductHead().getProductName(). Any of these references is null when it was never set.
 */
package zenvavik.bean;

// 置顶搜索结果
public class ExclusiveResult {

    /**
     * answer : {"user":{"avatar":"SYS_nva081k.jpg","userId":51},"userLevel":{"levelName":"工匠","level":1},"creationTime":1541417912000,"linkOthers":[],"description":"厚厚的横锁骨","pictures":[{"originName":"20181105192511.jpg","suffix":"jpg","smallUrl":"question/514/7d22d2f81d7140c18daabd32542256bb.jpg","isSelect":false,"fileName":"7d22d2f81d7140c18daabd32542256bb.jpg"}]}
     * orderId : 176
     * productHead : {"productId":176,"user":{"avatar":"SYS_nva052k.jpg","userId":50},"userLevel":{"levelName":"工匠","level":1},"coin":0,"modelImage":{"originName":"52481540710478174.jpg","suffix":"jpg","smallUrl":"product/176/c3abb03d875f49098465c81dde35b0c0.jpg","isSelect":false,"fileName":"c3abb03d875f49098465c81dde35b0c0.jpg"},"price":9999,"productName":"好困好困"}
     * publishTime : 1543508903000
     * publisher : {"avatar":"SYS_nva052k.jpg","userId":50}
     * status : 0
     */

    private ExclusiveAnswer answer;
    /**
     * orderId and the product's productId are separate fields. The sample gives both as 176, but
     * nothing here ties them together.
     */
    private long orderId;
    private ExclusiveProduct productHead;
    private long publishTime;
    private UserBaseInfo publisher;
    /**
     * A bare int with no named constants here. The sample value is 0, and an unset field also
     * reads 0, so the two cases cannot be told apart.
     */
    private int status;

    public ExclusiveAnswer getAnswer() {
        return answer;
    }

    public long getOrderId() {
        return orderId;
    }

    public ExclusiveProduct getProductHead() {
        return productHead;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public UserBaseInfo getPublisher() {
        return publisher;
    }

    public int getStatus() {
        return status;
    }

    public void setAnswer(ExclusiveAnswer answer) {
        this.answer = answer;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductHead(ExclusiveProduct productHead) {
        this.productHead = productHead;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublisher(UserBaseInfo publisher) {
        this.publisher = publisher;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
