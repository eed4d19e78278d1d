/*
 * Receives the outcome of one request: the parsed result, or an error code and message.
 */
package com.bokecc.sdk.mobile.push.request;

public interface ResultCallback<T> {

    void onSuccess(T bean);

    void onFailure(int resultCode, String errorMessage);

}
