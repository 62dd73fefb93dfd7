/*
 * Wraps a value with a load status so observers can tell success, loading and error apart. The
 * static factories are the only way to build one: success and loading carry data, while errors
 * carry a code with either typed error data or a message.
 */
package com.velveza.aidata.phone.viewmodel;

import androidx.annotation.StringDef;

public class Resource<T> {

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    public static <T> Resource<T> error(int errorCode, T errorData) {
        return new Resource<>(Status.ERROR, errorCode, errorData);
    }

    public static <T> Resource<T> error(int errorCode, String errorMessage) {
        return new Resource<>(Status.ERROR, errorCode, errorMessage);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data);
    }

    public interface Status {
        String SUCCESS = "success";
        String ERROR = "error";
        String LOADING = "loading";

        @StringDef ({ SUCCESS, ERROR, LOADING })
        @interface DataStatus {

        }
    }

    public final T mData;
    public final T mErrorData;

    public final String mStatus;
    public final int mErrorCode;
    public final String mErrorMessage;

    /**
     * Used for success and loading, so the error code is -1 and both error fields are null.
     */
    private Resource(String status, T data) {
        mStatus = status;
        mData = data;
        mErrorCode = -1;
        mErrorMessage = null;
        mErrorData = null;
    }

    /**
     * Reached from error(int, T); mData stays null and only the typed error payload is kept.
     */
    private Resource(String status, int errorCode, T errorData) {
        mStatus = status;
        mData = null;
        mErrorCode = errorCode;
        mErrorMessage = null;
        mErrorData = errorData;
    }

    private Resource(String status, int errorCode, String errorMessage) {
        mStatus = status;
        mData = null;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mErrorData = null;
    }

    /**
     * mStatus is never null because every factory passes a Status constant, so this equals call
     * cannot throw.
     */
    public boolean isSuccess() {
        return mStatus.equals(Status.SUCCESS);
    }

    public boolean isLoading() {
        return mStatus.equals(Status.LOADING);
    }

    public boolean isError() {
        return mStatus.equals(Status.ERROR);
    }

    /**
     * Checks only mData, so an error always reports false, while a loading resource built with
     * non-null data reports true.
     */
    public boolean hasData() {
        return mData != null;
    }

}
