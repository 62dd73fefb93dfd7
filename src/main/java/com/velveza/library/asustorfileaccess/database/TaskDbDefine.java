/*
 * Holds the string values for task status and an error-code key, plus a StringDef annotation that
 * limits annotated Strings to the four status values.
 */
package com.velveza.library.asustorfileaccess.database;

import androidx.annotation.StringDef;

public interface TaskDbDefine {
    String ACCESS_STATUS_WAIT      = "wait";
    String ACCESS_STATUS_PAUSE     = "pause";
    String ACCESS_STATUS_FAIL      = "fail";
    String ACCESS_STATUS_SUCCESS   = "success";
    /**
     * SUCCESS has the same value as ACCESS_STATUS_SUCCESS, so the two compare equal with equals().
     */
    String SUCCESS = "success";

    String ERROR_CODE = "error_code";

    @StringDef({ACCESS_STATUS_WAIT, ACCESS_STATUS_PAUSE, ACCESS_STATUS_FAIL, ACCESS_STATUS_SUCCESS})
    @interface AccessStatus {
    }
}
