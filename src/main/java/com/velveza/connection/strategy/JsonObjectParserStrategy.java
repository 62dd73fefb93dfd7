/*
 * Lets a caller parse a successful reply however it likes through a ParseResponse callback.
 * Failure handling goes to the same object only when it also implements JsonParseResponse;
 * otherwise the standard error_code/error_msg extraction is used.
 */
package com.velveza.connection.strategy;

import com.velveza.connection.VelvezaCallback;
import com.velveza.connection.BaseErrorCode;
import com.velveza.connection.BaseJsonDefine;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectParserStrategy extends BaseParserStrategy {
    private ParseResponse mParseResponse;

    public JsonObjectParserStrategy(VelvezaCallback.BaseFeedback feedback, ParseResponse parseResponse) {
        super(feedback);
        this.mParseResponse = parseResponse;
    }

    @Override
    protected void onSuccessHandle(JSONObject jsonObject) throws JSONException {
        // A JSONException thrown by the callback is caught by the base parser and reported as
        // 9001.
        mParseResponse.onSuccessHandle(jsonObject);
    }

    @Override
    protected void onFailedHandle(JSONObject jsonObject) throws JSONException {
        // The instanceof check keeps plain ParseResponse implementations usable, while richer
        // callers can read extra fields from failure replies.
        if (mParseResponse instanceof JsonParseResponse) {
            ((JsonParseResponse) mParseResponse).onFailedHandle(jsonObject);
        } else {
            int errorCode = jsonObject.optInt(BaseJsonDefine.ERROR_CODE, BaseErrorCode.ERROR_CODE_9999);
            String errorMessage = jsonObject.optString(BaseJsonDefine.ERROR_MSG, BaseErrorCode.getErrorMessage(errorCode));
            mFeedback.onFailed(errorCode, errorMessage);
        }
    }

    public interface ParseResponse {
        void onSuccessHandle(JSONObject jsonObject) throws JSONException;
    }

    public interface JsonParseResponse extends ParseResponse {
        void onFailedHandle(JSONObject jsonObject) throws JSONException;
    }
}
