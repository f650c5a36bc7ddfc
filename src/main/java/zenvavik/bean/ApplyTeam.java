/*
 * Carries a team application's outcome as a success flag, a status code and a message, readable
 * through getters only.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 申请加入团队的结果
 */
public class ApplyTeam implements Serializable {
    private boolean success;
    private int status;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
