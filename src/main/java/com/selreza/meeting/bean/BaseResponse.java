/*
 * Response envelope with a status code, a message and a payload of type T, exposed through getters
 * only.
 */
package com.selreza.meeting.bean;

/**
 * 接口返回的统一外层：状态码、提示信息、数据
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
