package zenvavik.bean;

import java.io.Serializable;

/**
 * 每日一花
 */
public class OneDayOneFlower implements Serializable {
}
