/*
 * Holds a code string and a trade status string, each read and written through a plain accessor
 * with no checks, so an unset field reads as null.
 */
package zenvavik.bean;

public class AlPayState {
    private String code;
    private String tradeStatus;

    public String getCode() {
        return code;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
