/*
 * Fetches the lecturer's publish-resolution settings with a GET sent from the constructor and
 * returns the data object as raw JSON text, so parsing is left to the caller. pending stays 1
 * until success, failure or cancellation sets it to 0.
 */
package com.bokecc.sdk.mobile.push.request;

import com.bokecc.common.http.listener.RequestListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ResolutionConfigRequest extends BaseTokenRequest<String>
        implements RequestListener {

    public AtomicInteger pending;

    public ResolutionConfigRequest(String token, String accountId, String roomId,
                                   ResultCallback<String> callback) {
        super(callback);
        pending = new AtomicInteger();
        pending.set(1);
        accessToken = token;
        Map<String, String> param = new HashMap<>();
        // Concatenating with "" turns a null id into the text "null".
        param.put("accountId", "" + accountId);
        param.put("roomId", "" + roomId);
        param.put("deviceType", "android-push-sdk");
        param.put("deviceVersion", "2.6.2");
        onGet("https://view.push-service.example/live/lecturer/publish/resolution/config", param, this);
    }

    @Override
    protected Map<String, String> getRequestHeaders() {
        // Sends only X-HD-Token and replaces the base header set instead of extending it.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("X-HD-Token", accessToken);
        return headers;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        if (body != null) {
            // The data object is turned back into text, and an empty string stands for no body.
            return body.toString();
        }
        return "";
    }

    @Override
    public void onRequestFailed(int resultCode, String errorMessage) {
        pending.set(0);
        callback.onFailure(resultCode, errorMessage);
    }

    @Override
    public void onRequestSuccess(Object result) {
        pending.set(0);
        callback.onSuccess(String.valueOf(result));
    }

    @Override
    public boolean onHandleCode(int resultCode, String errorMessage, Object result) {
        // Returning false keeps finishTask's normal success and failure reporting.
        return false;
    }

    @Override
    public void onRequestCancel() {
        pending.set(0);
    }

}
