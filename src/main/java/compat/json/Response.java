/*
 * Filled by Gson from an answer's JSON, since the Retrofit builders in RobuHttp read bodies with
 * Gson; it has only getters. ListenerCallback reads the code to sort answers, and AutoLoginCall
 * reads it to spot an expired token.
 */
package compat.json;

import java.io.Serializable;

import zenvavik.network.BusinessConstants;

/**
 * The envelope every service answers with:
 * {@code {"code":0,"msg":"...","payload":...,"extra":{"text":"..."}}}.
 * code 0 is success; msg is the text for the user.
 */
public class Response<T> implements Serializable {
    /**
     * A field missing from the JSON keeps Java's default: 0 for code and null for the others.
     */
    private int code;
    private String msg;
    private T payload;
    private Extra extra;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getPayload() {
        return payload;
    }

    public Extra getExtra() {
        return extra;
    }

    public boolean isSuccess() {
        // Compares against the same constant that ListenerCallback treats as success.
        return code == BusinessConstants.ERROR_CODE_OK;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", payload=" + payload +
                ", extra=" + extra +
                '}';
    }

    /**
     * Something the server adds to a success, e.g. a tip about coins earned.
     */
    public static class Extra implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "Extra{text='" + text + "'}";
        }
    }
}
