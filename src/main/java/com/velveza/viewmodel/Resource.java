/*
 * Wraps a result as a status string plus payload, with an error code and either an error message
 * or error data. The static factories pick a private constructor, so each status has a fixed set
 * of filled fields. The is* methods compare the status string.
 */
package com.velveza.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

public class Resource<T> {

    public interface Status {
        String SUCCESS = "success";
        String ERROR = "error";
        String LOADING = "loading";

        @StringDef({SUCCESS, ERROR, LOADING})
        @interface DataStatus {
        }
    }

    @Status.DataStatus
    public final String mStatus;

    @Nullable
    public final T mData;

    /**
     * The error code is -1 for success and loading results, which carry no code.
     */
    public final int mErrorCode;

    @Nullable
    public final String mErrorMessage;

    /**
     * This field is set only by error(int, T); every other factory leaves it null.
     */
    public final T mErrorData;

    private Resource(@Status.DataStatus String status, @Nullable T data, int error_code, String error_message) {
        this.mStatus = status;
        this.mData = data;
        this.mErrorCode = error_code;
        this.mErrorMessage = error_message;
        this.mErrorData = null;
    }

    private Resource(@Status.DataStatus String status, @Nullable T data, int error_code, T error_data) {
        this.mStatus = status;
        this.mData = data;
        this.mErrorCode = error_code;
        this.mErrorMessage = null;
        this.mErrorData = error_data;
    }

    private Resource(@Status.DataStatus String status, @Nullable T data) {
        this.mStatus = status;
        this.mData = data;
        this.mErrorCode = -1;
        this.mErrorMessage = null;
        this.mErrorData = null;
    }

    public static <T> Resource<T> success(@NonNull T data) { return new Resource<>(Status.SUCCESS, data); }

    public static <T> Resource<T> error(int code, T data) { return new Resource<>(Status.ERROR, null, code, data); }

    /**
     * This overload sets the message and leaves mErrorData null; the other error overload does the
     * reverse.
     */
    public static <T> Resource<T> error(int code, String message) { return new Resource<>(Status.ERROR, null, code, message); }

    /**
     * Loading can carry partial or cached data, so hasData may be true while isLoading is true.
     */
    public static <T> Resource<T> loading(T data) { return new Resource<>(Status.LOADING, data); }

    public boolean isSuccess() {
        return mStatus.equals(Status.SUCCESS);
    }

    public boolean isLoading() {
        return mStatus.equals(Status.LOADING);
    }

    public boolean isError() {
        return mStatus.equals(Status.ERROR);
    }

    public boolean hasData() {
        return mData != null;
    }
}
