/*
 * Holds the operator's code and name; PayExample sets both and hands the session to
 * PayStateRunnableImpl.
 */
package com.altelio.laser.controller.core.auth;

/**
 * The signed-in user.
 */
public class UserSession {

    private String userCode;
    private String userName;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
