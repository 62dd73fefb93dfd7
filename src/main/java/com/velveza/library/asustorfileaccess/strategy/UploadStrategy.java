/*
 * Builds a Retrofit upload call in two steps: getCall creates the service interface from
 * defineService against the login's IP URL using RetrofitFactory's default client. It then hands
 * that service, together with the context, login info, the request-specific argument of type K and
 * the multipart file body, to initialCall, which each subclass implements to issue its own
 * request.
 */
package com.velveza.library.asustorfileaccess.strategy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velveza.library.asustorfileaccess.utilities.RetrofitFactory;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class UploadStrategy<T, K> {

    /**
     * Definition retrofit interface.
     */
    protected abstract Class<T> defineService();

    public Call<ResponseBody> getCall(
            @NonNull Context context,
            @NonNull LoginInfoEntity loginInfo,
            K t,
            MultipartBody fileMultiPartBody) {
        // A new Retrofit instance and service are built on every call, but they reuse the
        // factory's shared connection pool.
        T service = RetrofitFactory.createRetrofit(loginInfo.getIpUrl(), this.defineService());
        return this.initialCall(context, loginInfo, t, service, fileMultiPartBody);
    }

    protected  abstract Call<ResponseBody> initialCall(
            Context context,
            LoginInfoEntity loginInfo,
            K t,
            T service,
            MultipartBody fileMultiPartBody
    );
}
