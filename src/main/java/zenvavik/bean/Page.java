/*
 * Carries one page of generic items together with its position and totals. For recognition results
 * it also carries the recognition's id, uuid and image.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：list 为当前页，页码从 0 开始
 * 识别接口的分页同时带回本次识别的 id、uuid 和上传的图片
 */
public class Page<T> implements Serializable {
    private int currentPage;
    private int totalPages;
    private int totalItems;
    /**
     * Boxed Long, so maxId and id stay null when the payload omits them, while the int counters
     * default to 0.
     */
    private Long maxId;
    private List<T> list;
    private Long id;
    private String uuid;
    private String image;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public Long getMaxId() {
        return maxId;
    }

    public List<T> getList() {
        return list;
    }

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getImage() {
        return image;
    }
}
