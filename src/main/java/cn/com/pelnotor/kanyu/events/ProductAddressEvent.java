/*
 * Carries an address id and an int type code, both private and changeable through setters.
 */
package cn.com.pelnotor.kanyu.events;

public class ProductAddressEvent {

    private long addressId;
    //1-订单,2-地址列表
    private int type;

    /**
     * Stores both values without checks; a type other than the two listed codes is kept as given.
     */
    public ProductAddressEvent(long addressId,int type) {
        this.addressId = addressId;
        this.type=type;
    }

    public long getAddressId() {
        return addressId;
    }

    public int getType() {
        return type;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
