/*
 * Holds one page of generic content plus the total page and element counts. Nothing in this class
 * assigns these fields.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品、订单、评价等接口的分页数据
 */
public class Pageable<T> implements Serializable {
    private List<T> content;
    private int totalPages;
    private int totalElements;

    public List<T> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }
}
