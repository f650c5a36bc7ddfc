/*
 * Holds three integer tallies named buy, product and sell counts; it is a plain bean with no
 * logic, and each count reads 0 until its setter is called.
 */
package zenvavik.bean;

public class ProductCount {

    private  int buyCount;
    private  int productCount;
    private  int sellCount;

    public int getBuyCount() {
        return buyCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getSellCount() {
        return sellCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setSellCount(int sellCount) {
        this.sellCount = sellCount;
    }
}
