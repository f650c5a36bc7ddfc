/*
 * Carries the same payload, Chinese name and type as BaikeAttributeDetail but no status, each
 * behind a direct getter and setter.
 */
package zenvavik.bean;

public class BaikeAttributeEdit {
    private BaikeAttributeInfo data;
    private String nameCn;
    private int type;

    public BaikeAttributeInfo getData() {
        return data;
    }

    public String getNameCn() {
        return nameCn;
    }

    public int getType() {
        return type;
    }

    public void setData(BaikeAttributeInfo data) {
        this.data = data;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setType(int type) {
        this.type = type;
    }
}
