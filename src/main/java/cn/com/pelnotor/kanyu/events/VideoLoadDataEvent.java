/*
 * Empty marker type; it has no fields or methods.
 */
package cn.com.pelnotor.kanyu.events;

public class VideoLoadDataEvent {

}
