package com.jaldatia.common_base.base;

import java.io.Serializable;

/**
 * The backend's reply wrapper: {"code": 200, "msg": "...", "data": ...}. Java, so that callers can
 * read it both as properties (isSuccess, errMsg, data) and as getters (isSuccess(), getErrMsg()).
 */
public class BaseBean<T> implements Serializable {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public String getErrMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
