/*
 * Reports a request's result: typed data on success, code and message otherwise.
 */
package com.fn.sdk.library;

public interface RequestCallback<T> {

    public void onSuccess(T data, String message);

    public void onError(int errCode, String errMessage);

    public void onFailure(int errCode, String errMessage);
}
