package cn.com.pelnotor.kanyu.events;

/**
 * 更新产品详情页购买人数，和订单页
 */
public class OrderFormUpdateEvent {
}
