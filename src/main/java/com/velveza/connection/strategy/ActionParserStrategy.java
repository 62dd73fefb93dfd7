/*
 * Parses replies to commands that return no data. A true success flag yields onSuccess(null); any
 * other reply yields the error code and message taken from the JSON.
 */
package com.velveza.connection.strategy;

import com.velveza.connection.VelvezaCallback;
import com.velveza.connection.BaseErrorCode;
import com.velveza.connection.BaseJsonDefine;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionParserStrategy extends BaseParserStrategy {

    public ActionParserStrategy(VelvezaCallback.Feedback<Void> feedback) {
        super(feedback);
        mFeedback = feedback;
    }

    private VelvezaCallback.Feedback<Void> mFeedback;

    @Override
    protected void onSuccessHandle(JSONObject jsonObject) {
        mFeedback.onSuccess(null);
    }

    @Override
    protected void onFailedHandle(JSONObject jsonObject) throws JSONException {
        // Same defaults as the other strategies: 9999 without error_code, and the mapped text
        // without error_msg.
        int errorCode = jsonObject.optInt(BaseJsonDefine.ERROR_CODE, BaseErrorCode.ERROR_CODE_9999);
        String errorMessage = jsonObject.optString(BaseJsonDefine.ERROR_MSG, BaseErrorCode.getErrorMessage(errorCode));
        mFeedback.onFailed(errorCode, errorMessage);
    }
}
