/*
 * Adapts Retrofit's Callback to a simpler feedback style. Any response carrying a body or an error
 * body goes to the subclass's onSuccessful, which passes it to a ParserStrategy through parser.
 * Responses with neither body, and transport failures, become onFailed on the shared BaseFeedback.
 */
package com.velveza.connection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class VelvezaCallback<T> implements Callback<T> {

    private BaseFeedback mFeedback;

    public VelvezaCallback(BaseFeedback feedback) {
        this.mFeedback = feedback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null) {
            onSuccessful(call, response);
        } else if (response.errorBody() != null) {
            // Error bodies are routed to onSuccessful too, because the parser strategies read JSON
            // from either body and decide success from its success flag.
            onSuccessful(call, response);
        } else {
            onFailed(call, null, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(call, t, null);
    }

    public abstract void onSuccessful(Call<T> call, Response<T> response);

    /**
     * Cancelled calls report nothing; a response without any body is reported as 9999.
     */
    protected void onFailed(Call<T> call, Throwable t, Response<T> response) {
        if (!call.isCanceled() && t == null) {
            mFeedback.onFailed(BaseErrorCode.ERROR_CODE_9999, BaseErrorCode.getErrorMessage(BaseErrorCode.ERROR_CODE_9999));
        } else if (!call.isCanceled() && t != null) {
            // Transport failures use 8888 with the throwable's own message instead of the mapped
            // text.
            mFeedback.onFailed(BaseErrorCode.ERROR_CODE_8888, t.getMessage());
        }
    }

    protected void parser(Response<T> response, ParserStrategy<T> parserStrategy) {
        parserStrategy.parser(response);
    }

    public interface BaseFeedback {
        void onFailed(int errorCode, String errorMessage);
    }

    public interface Feedback<T> extends BaseFeedback {
        void onSuccess(T t);
    }

    public interface ParserStrategy<T> {
        void parser(Response<T> response);
    }
}
