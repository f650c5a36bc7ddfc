/*
 * Describes a shop product by title, picture string, price and volume. All fields are read-only,
 * and price is a float.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 商城商品
 */
public class Product implements Serializable {
    private String title;
    private String pictUrl;
    private float price;
    private int volume;//销量

    public String getTitle() {
        return title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public float getPrice() {
        return price;
    }

    public int getVolume() {
        return volume;
    }
}
