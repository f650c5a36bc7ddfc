package zenvavik.bean;

import java.io.Serializable;

/**
 * 鉴定话题详情
 */
public class QuestionTopic implements Serializable {
}
