/*
 * Field-less type; its body holds only a comment, so instances carry no data.
 */
package cn.com.pelnotor.kanyu.events;

public class UpdateUserBlackEvent {

    /**
     *1.更新详情页
     *2.更新列表页
     */
}
