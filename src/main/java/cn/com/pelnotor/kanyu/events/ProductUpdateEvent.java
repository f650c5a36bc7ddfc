package cn.com.pelnotor.kanyu.events;

/**
 * 更新产品列表已售数
 */
public class ProductUpdateEvent {
}
