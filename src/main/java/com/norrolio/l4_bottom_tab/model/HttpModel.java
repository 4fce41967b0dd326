/*
 * Generic response wrapper for IHttpModel: sucInfo serves as both the success flag and the error
 * code, and dataInfo is the payload.
 */
package com.norrolio.l4_bottom_tab.model;

import android.text.TextUtils;

import com.norrolio.arad.http.IHttpModel;

import java.io.Serializable;

public class HttpModel<T> implements IHttpModel<T>, Serializable {

    public String sucInfo;
    public String success;
    public String succeed;
    public T dataInfo;


    @Override
    public boolean success() {
        return sucInfo.equals("000");
    }

    @Override
    public String getErrorCode() {
        return sucInfo;
    }

    @Override
    public String getMsg() {
        // Uses success as the message, falling back to succeed when success is null or empty.
        return TextUtils.isEmpty(success)?succeed:success;
    }

    @Override
    public T getResults() {
        return dataInfo;
    }
}
