/*
 * Empty marker type; it carries no data beyond its type.
 */
package cn.com.pelnotor.kanyu.events;

public class PlantEndBean {
}
