/*
 * Extracts one value, named by the key given at construction, from a successful reply and delivers
 * it as a string.
 */
package com.velveza.connection.strategy;

import com.velveza.connection.VelvezaCallback;
import com.velveza.connection.BaseErrorCode;
import com.velveza.connection.BaseJsonDefine;

import org.json.JSONException;
import org.json.JSONObject;

public class StringParserStrategy extends BaseParserStrategy {
    private VelvezaCallback.Feedback<String> mFeedback;
    private String mKey;

    public StringParserStrategy(String key, VelvezaCallback.Feedback<String> feedback) {
        super(feedback);
        this.mKey = key;
        this.mFeedback = feedback;
    }

    @Override
    protected void onSuccessHandle(JSONObject jsonObject) throws JSONException {
        // get throws JSONException for a missing key, which the base class reports as 9001.
        // Non-string values such as the number 0.5 become the text "0.5".
        mFeedback.onSuccess(String.valueOf(jsonObject.get(mKey)));
    }

    @Override
    protected void onFailedHandle(JSONObject jsonObject) throws JSONException {
        int errorCode = jsonObject.optInt(BaseJsonDefine.ERROR_CODE, BaseErrorCode.ERROR_CODE_9999);
        String errorMessage = jsonObject.optString(BaseJsonDefine.ERROR_MSG, BaseErrorCode.getErrorMessage(errorCode));
        mFeedback.onFailed(errorCode, errorMessage);
    }
}
