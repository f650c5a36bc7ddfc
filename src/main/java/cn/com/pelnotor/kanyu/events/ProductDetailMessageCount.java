/*
 * Empty marker type with no fields or methods.
 */
package cn.com.pelnotor.kanyu.events;

public class ProductDetailMessageCount {
}
