/*
 * Gson-filled holder for the pid and delway integers, added to the fields of RetAiDataError.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

public class RetAiDataDelete  extends RetAiDataError {

    private static final long serialVersionUID = -1860402780957427146L;

    @SerializedName("pid")
    private Integer pid;

    @SerializedName("delway")
    private Integer delway;

    /**
     * Unboxes, so a reply lacking pid throws NullPointerException.
     */
    public int getPid() {
        return pid;
    }

    public int getDelway() {
        return delway;
    }


}
