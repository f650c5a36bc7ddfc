/*
 * Immutable pair set once in the constructor: the position reached, and the modelId saying which
 * list model it belongs to. Lists showing other models can use modelId to tell the event is not
 * for them.
 */
package cn.com.pelnotor.kanyu.events;

/**
 * 鉴定详情页翻到了某一条，列表页据此滚动到同一位置。modelId 区分数据来自哪个列表模型。
 */
public class QuestionPositionEvent {
    private final int position;
    private final int modelId;

    public QuestionPositionEvent(int position, int modelId) {
        this.position = position;
        this.modelId = modelId;
    }

    public int getPosition() {
        return position;
    }

    public int getModelId() {
        return modelId;
    }
}
