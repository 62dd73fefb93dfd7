/*
 * Gson model of the success flag, error code and error message in a server reply. The fields are
 * boxed so a missing JSON key stays null, and each getter maps null to a default: false, -1 or an
 * empty string.
 */
package com.velveza.aidata.phone.module.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetAiDataError implements Serializable {
    private static final long serialVersionUID = -594906917231324027L;

    @SerializedName("success")
    private Boolean mSuccess;

    @SerializedName("error_code")
    private Integer mErrCode;

    @SerializedName("error_msg")
    private String mErrMsg;

    public boolean isSuccess() {
        return mSuccess==null?false:mSuccess;
    }

    public void setSuccess(boolean mSuccess) {
        this.mSuccess = mSuccess;
    }



    public int getErrCode() {
        // -1 marks a reply that had no error_code.
        return mErrCode==null?-1:mErrCode;
    }

    public void setErrCode(int mErrCode) {
        this.mErrCode = mErrCode;
    }

    public String getErrMsg() {
        return mErrMsg==null?"":mErrMsg;
    }

    public void setErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }
}
