/*
 * Immutable carrier of a single type code, fixed at construction and read back with getType to
 * choose what to refresh.
 */
package cn.com.pelnotor.kanyu.events;

/**
 * 百科相关内容发表成功后通知列表刷新。type：1 新增百科，2 修改百科，3 新增物种（分类），
 * 4 修改物种（分类），5 百科鉴定，6 相似物种，7 图库。
 */
public class MainBaikePublishEvent2 {
    private final int type;

    public MainBaikePublishEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
