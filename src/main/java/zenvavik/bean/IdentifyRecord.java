/*
 * Recognition record row with nested ListBean results and their sample pictures. The same class
 * also serves as a date group header: type and creationTime are settable, so a list builder can
 * create header rows between records. Every other field stays read-only. Result fields keep
 * snake_case names such as reference_url and sample_pic_urls, so their getters read
 * getReference_url and getSample_pic_urls.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的识别记录；type 为 1 的条目是按日期分组的表头
 */
public class IdentifyRecord implements Serializable {
    private long id;
    private String uuid;
    private String image;
    private String address;
    private long creationTime;
    private int type;
    /**
     * The list may be null or empty, so check its size before taking item 0.
     */
    private List<ListBean> list;//识别结果，第一项为最可能的结果

    public static class ListBean implements Serializable {
        private String name;
        private String alias;
        private String latin;
        private String family;
        private String genus;
        private String pinyin;
        /**
         * This class never sorts the list by score; items keep the order they were received in.
         */
        private double score;
        private String reference_url;
        private List<SamplePicUrlsBean> sample_pic_urls;

        /**
         * Holds only the small picture url of each sample.
         */
        public static class SamplePicUrlsBean implements Serializable {
            private String pic_small;

            public String getPic_small() {
                return pic_small;
            }
        }

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }

        public String getLatin() {
            return latin;
        }

        public String getFamily() {
            return family;
        }

        public String getGenus() {
            return genus;
        }

        public String getPinyin() {
            return pinyin;
        }

        public double getScore() {
            return score;
        }

        public String getReference_url() {
            return reference_url;
        }

        public List<SamplePicUrlsBean> getSample_pic_urls() {
            return sample_pic_urls;
        }
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }
}
