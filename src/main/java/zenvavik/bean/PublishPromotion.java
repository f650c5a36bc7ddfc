/*
 * Groups promotion entries to publish for one product: a single productId paired with a list of
 * PromotionInfos, each naming a file id, a module type and a period.
 */
package zenvavik.bean;

import java.util.List;

public class PublishPromotion {
    private long productId;
    /**
     * Null until set; the getter and setter pass the list reference through without copying it.
     */
    private List<PromotionInfos> promotionInfos;

    /**
     * Static nested class, so entries are created without an enclosing PublishPromotion; its
     * moduleType and period share names with PromotionInfo fields, but no conversion between them
     * is shown here.
     */
    public static class PromotionInfos {
        private String fileId;
        private int moduleType;
        private int period;

        public String getFileId() {
            return this.fileId;
        }

        public int getModuleType() {
            return this.moduleType;
        }

        public int getPeriod() {
            return this.period;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public void setPeriod(int period) {
            this.period = period;
        }
    }

    public long getProductId() {
        return this.productId;
    }

    public List<PromotionInfos> getPromotionInfos() {
        return this.promotionInfos;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setPromotionInfos(List<PromotionInfos> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }
}
