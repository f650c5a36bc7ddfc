package zenvavik.bean;

import zenvavik.bean.post.Advertising;

import java.io.Serializable;

/**
 * 开屏广告
 */
public class ADInfo implements Serializable {
    private String imageUrl;
    private String pageUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareImage;
    private Advertising.Goods goods;
    private long maxRequestPerDay;
    private long minRequestIntervalInSecond;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImage() {
        return shareImage;
    }

    public Advertising.Goods getGoods() {
        return goods;
    }

    public long getMaxRequestPerDay() {
        return maxRequestPerDay;
    }

    public long getMinRequestIntervalInSecond() {
        return minRequestIntervalInSecond;
    }
}
