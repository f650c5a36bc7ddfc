/*
 * Pairs a BaikeAttributeInfo payload with a Chinese name, a status code and a type code. All four
 * are plain fields behind direct getters and setters, with no checks.
 */
package zenvavik.bean;

public class BaikeAttributeDetail {
    private BaikeAttributeInfo data;
    private String nameCn;
    /**
     * Primitive int, so it reads 0 until set; no value is checked here.
     */
    private int status;
    private int type;

    public BaikeAttributeInfo getData() {
        return data;
    }

    public String getNameCn() {
        return nameCn;
    }

    public int getStatus() {
        return status;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
