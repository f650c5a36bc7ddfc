/*
 * An advertisement item extending MultiItemBean. It holds a title, summary, tag, url, body text,
 * view count, provider, thumbnail pictures and an optional Goods block. Only type and url have
 * setters, so those two alone can be changed after the ad is built.
 */
package zenvavik.bean.post;

import zenvavik.bean.MultiItemBean;
import zenvavik.bean.nest.PictureInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 广告；type 1 为详情页，2 为链接，4 为商品，5 为内容中的外链
 */
public class Advertising extends MultiItemBean implements Serializable {
    private long id;
    private int type;
    private String title;
    private String summary;
    private String tag;
    private String url;
    private String contents;
    private int viewCount;
    private Provider provider;
    private List<PictureInfo> thumbnailPictureInfos;
    /**
     * goods stays null unless populated, so reading fields through getGoods() without a null check
     * throws NullPointerException.
     */
    private Goods goods;

    /**
     * Goods is read-only and a static nested class, so it holds no reference to the enclosing
     * Advertising and can be serialized on its own.
     */
    public static class Goods implements Serializable {
        private int openType;//0 打开详情页，否则按 sourceType 跳转
        private int sourceType;//1 淘宝，2 京东
        private int type;//1 自定义链接，2 店铺 id
        private String sourceUrl;
        private String thirdShopId;

        public int getOpenType() {
            return openType;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getType() {
            return type;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getThirdShopId() {
            return thirdShopId;
        }
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContents() {
        return contents;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Provider getProvider() {
        return provider;
    }

    public List<PictureInfo> getThumbnailPictureInfos() {
        return thumbnailPictureInfos;
    }

    public Goods getGoods() {
        return goods;
    }
}
