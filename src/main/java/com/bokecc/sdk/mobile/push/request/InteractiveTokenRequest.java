/*
 * Requests an interactive-session token. Construction sends a POST at once, with account and room
 * in the query, and account, room, user id and user name in the body. The instance is its own
 * listener, so the token string from the response's data object is passed to the ResultCallback.
 * pending holds 1 from construction until success, failure or cancellation sets it to 0, and
 * isPending reports that value.
 */
package com.bokecc.sdk.mobile.push.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.common.utils.Tools;
import com.bokecc.sdk.mobile.push.http.HttpHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class InteractiveTokenRequest extends BaseTokenRequest<String> implements
        RequestListener {

    public AtomicInteger pending;

    public InteractiveTokenRequest(String token, String accountId, String roomId, String userid,
            String userName, ResultCallback<String> callback) {
        super(callback);
        pending = new AtomicInteger();
        pending.set(1);
        // Set before postRequest runs so that the shared token is in place for getRequestHeaders.
        accessToken = token;
        // 获取参数
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("roomId", roomId);
        params.put("deviceType", "android-push-sdk");
        params.put("deviceVersion", "2.6.2");
        // 请求体
        Map<String, String> postBody = new HashMap<>();
        postBody.put("accountId", accountId);
        postBody.put("roomId", roomId);
        postBody.put("userId", userid);
        postBody.put("username", userName);
        postRequest("https://view.push-service.example/live/interactive/token", null, params, postBody, this);
    }

    public boolean isPending() {
        return pending.get() != 0;
    }

    @Override
    protected Map<String, String> getRequestHeaders() {
        // Replaces the base headers entirely and adds a URL-encoded device id and device info.
        Map<String, String> headers = new HashMap<>();
        headers.put("version", Tools.getVersionName());
        headers.put("SDKVersion", "2.6.2");
        headers.put("ClientID", URLEncoder.encode(HttpHelper.getDeviceId()));
        headers.put("Content-Type", "application/json");
        headers.put("phoneInfo", URLEncoder.encode(HttpHelper.getDeviceInfo()));
        headers.put("token", accessToken);
        headers.put("user-agent", URLEncoder.encode(HttpHelper.getUserAgent()));
        headers.put("X-HD-Token", accessToken);
        return headers;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        // optString gives an empty string when "token" is missing, and the caller then receives it
        // as a successful empty token.
        return body.optString("token");
    }

    @Override
    public void onRequestFailed(int resultCode, String errorMessage) {
        pending.set(0);
        callback.onFailure(resultCode, errorMessage);
    }

    @Override
    public void onRequestSuccess(Object result) {
        pending.set(0);
        // String.valueOf turns a null result, such as one from a response without data, into the
        // text "null".
        callback.onSuccess(String.valueOf(result));
    }

    @Override
    public boolean onHandleCode(int resultCode, String errorMessage, Object result) {
        // Returning false lets finishTask go on to report success or failure.
        return false;
    }

    @Override
    public void onRequestCancel() {
        pending.set(0);
    }

}
