/*
 * Bundles an order with the list of product evaluations attached to it. The list reference is
 * stored and returned as is, so it is null when never set.
 */
package zenvavik.bean;

import java.util.List;

public class EvaluationDetail {
    private OrderForm order;
    private List<ProductEvaluation> comments;

    public List<ProductEvaluation> getComments() {
        return comments;
    }

    public OrderForm getOrder() {
        return order;
    }

    public void setComments(List<ProductEvaluation> comments) {
        this.comments = comments;
    }

    public void setOrder(OrderForm order) {
        this.order = order;
    }
}
