package cn.com.pelnotor.kanyu.events;

/**
 * 产品详情页数据刷新
 */
public class ProductDetailUpdateEvent {
}
