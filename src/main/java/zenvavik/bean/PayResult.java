/*
 * Pulls resultStatus and result out of a raw key-value map once, at construction. Both are left as
 * plain strings, with no parsing.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝支付结果，由 SDK 返回的键值对构造
 */
public class PayResult implements Serializable {
    private String resultStatus;
    private String result;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null. A missing key does the same, because Map.get returns
        // null.
        if (rawResult == null) {
            return;
        }
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
    }
}
