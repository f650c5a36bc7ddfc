/*
 * Holds one address for a user: parts from province down to street, detail text, a name and mobile
 * number, an integer type, a default flag and two ids. id, userId and defaultAddress are boxed
 * fields, but their getters return primitives, so each of those getters unboxes.
 */
package zenvavik.bean;

import java.io.Serializable;

public class ProductAddress implements Serializable {

    private String city;
    private Boolean defaultAddress;
    private String detail;
    private String detailedAddress;
    private String district;
    private Long id;
    private String mobile;
    private String name;
    private String province;
    private String street;
    private int type;
    private Long userId;

    public ProductAddress() {
    }

    public String getCity() {
        return city;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Unboxes id, so it throws NullPointerException while id is still null, as it is after the
     * no-argument constructor.
     */
    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public int getType() {
        return type;
    }

    /**
     * Unboxes userId the same way getId unboxes id, so a null userId throws NullPointerException
     * here.
     */
    public long getUserId() {
        return userId;
    }

    /**
     * Returns the Boolean unboxed, so a defaultAddress that was never set is null and throws
     * NullPointerException instead of returning false.
     */
    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ProductAddress(Long id) {
        this.id = id;
    }

    /**
     * Sets only id and type, and every other field keeps its default, null for objects; the
     * one-argument constructor above leaves type at 0.
     */
    public ProductAddress(Long id, int type) {
        this.id = id;
        this.type = type;
    }
}
