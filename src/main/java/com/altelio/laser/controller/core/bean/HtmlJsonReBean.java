/*
 * fastjson fills it from a bus reply; dataObj stays untyped, so callers must cast or convert it,
 * and success stays false when the reply lacks it.
 */
package com.altelio.laser.controller.core.bean;

/**
 * A service's answer: whether it succeeded, and its data.
 */
public class HtmlJsonReBean {

    private boolean success;
    private Object dataObj;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
