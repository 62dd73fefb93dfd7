/*
 * Template that turns a Retrofit ResponseBody into a JSONObject and dispatches on its boolean
 * success key. Subclasses supply onSuccessHandle and onFailedHandle. Each IOException,
 * JSONException or null pointer raised while parsing or handling is converted into an onFailed
 * call on the feedback given at construction.
 */
package com.velveza.connection.strategy;

import com.velveza.connection.VelvezaCallback;
import com.velveza.connection.BaseErrorCode;
import com.velveza.connection.BaseJsonDefine;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class BaseParserStrategy implements VelvezaCallback.ParserStrategy<ResponseBody> {
    public BaseParserStrategy(VelvezaCallback.BaseFeedback feedback) {
        this.mFeedback = feedback;
    }

    protected VelvezaCallback.BaseFeedback mFeedback;

    @Override
    public void parser(Response<ResponseBody> response) {
        try {
            JSONObject jsonObject;
            if(response.body() != null) {
                // OkHttp's string() consumes the body, so a response can be parsed only once.
                jsonObject = new JSONObject(response.body().string());
            }else if (response.errorBody() != null){
                jsonObject = new JSONObject(response.errorBody().string());
            }else {
                // A response with neither body is thrown as a null pointer so that it lands in the
                // 9000 branch below.
                throw new NullPointerException();
            }
            // A missing success key counts as failure.
            if (jsonObject.optBoolean(BaseJsonDefine.SUCCESS, false)) {
                onSuccessHandle(jsonObject);
            } else {
                onFailedHandle(jsonObject);
            }
        } catch (IOException e) {
            mFeedback.onFailed(BaseErrorCode.ERROR_CODE_9002, e.getMessage());
        } catch (NullPointerException e) {//空指针
            mFeedback.onFailed(BaseErrorCode.ERROR_CODE_9000, e.getMessage());
        } catch (JSONException e) {
            mFeedback.onFailed(BaseErrorCode.ERROR_CODE_9001, e.getMessage());
        }
    }

    protected abstract void onSuccessHandle(JSONObject jsonObject) throws JSONException;

    protected abstract void onFailedHandle(JSONObject jsonObject) throws JSONException;
}
