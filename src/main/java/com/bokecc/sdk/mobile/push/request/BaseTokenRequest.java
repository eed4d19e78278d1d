/*
 * Base for token-authenticated requests. It builds headers from a token, adds a template parameter
 * to each GET and POST, parses the shared response envelope and routes the outcome to a
 * RequestListener. parserTask reads the response text and records resultCode and errorMessage, and
 * finishTask then reads those fields to choose between success and failure. Subclasses act as the
 * listener and supply body parsing and callbacks. The token is held in a static field, so the
 * value assigned last is the one every instance sends.
 */
package com.bokecc.sdk.mobile.push.request;

import com.bokecc.common.http.BaseRequest;
import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.common.utils.Tools;
import com.bokecc.sdk.mobile.push.http.HttpHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class BaseTokenRequest<T> extends BaseRequest {

    /**
     * Shared by all instances; each subclass constructor assigns it, and the header methods read
     * whatever was assigned last.
     */
    protected static String accessToken = "";

    protected ResultCallback<T> callback;

    /**
     * Starts at -1 and becomes 0 only when parserTask sees success:true; finishTask treats 0 as
     * success and any other value as failure.
     */
    protected int resultCode = -1;

    protected String errorMessage = "default_error";

    public BaseTokenRequest(ResultCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * 将模板参数添加到请求参数中
     */
    private Map<String, String> addTemplateParam(Map<String, String> params) {
        // A null argument gets a new map so tpl=20 is still sent; a map that is passed in is
        // changed in place.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("tpl", String.valueOf(20));
        return params;
    }

    // 完成任务
    @Override
    protected void finishTask(final Object object) {
        // 确定result应该如何传递
        boolean result =
                (requestListener != null) && requestListener.onHandleCode(resultCode, errorMessage, object);
        // The listener's onHandleCode is asked first, and a true result consumes the outcome so
        // that neither success nor failure is reported.
        if (result)
            return;
        if (resultCode == 0) { // 请求成功
            if (requestListener != null) {
                requestListener.onRequestSuccess(object);
            }
        } else { // 请求失败
            if (requestListener != null) {
                requestListener.onRequestFailed(resultCode, errorMessage);
            } else {
                // When there is no listener, the failure message is passed to Tools.showToast.
                Tools.showToast(errorMessage, false);
            }
        }
    }

    @Override
    protected Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("version", Tools.getVersionName());
        headers.put("SDKVersion", "2.6.2");
        headers.put("Content-Type", "application/json");
        headers.put("token", accessToken);
        headers.put("user-agent", URLEncoder.encode(HttpHelper.getUserAgent()));
        headers.put("X-HD-Token", accessToken);
        return headers;
    }

    @Override
    protected void onGet(String requestUrl, Map params, RequestListener listener) {
        super.onGet(requestUrl, addTemplateParam(params), listener);
    }

    @Override
    protected Object parserTask(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        // success:true sets the code to 0 even when "data" is missing; then null is returned and
        // finishTask still reports success with a null result. A response with neither
        // success:true nor an error object keeps -1 and "default_error".
        if (json.optBoolean("success")) { // 返回成功
            resultCode = 0;
            JSONObject body = json.optJSONObject("data");
            if (body != null) {
                return requestListener.onParserBody(body);
            }
        } else if (json.has("error")) { // 返回失败
            JSONObject body = json.optJSONObject("error");
            resultCode = -1;
            if (body != null) {
                // An error object with no "code" still gives -1.
                resultCode = body.optInt("code", -1);
                errorMessage = body.optString("message");
            }
        }
        return null;
    }

    protected void postRequest(String requestUrl, Map<String, String> headers, Map params,
                               Map<String, String> paramsBody, RequestListener listener) {
        super.onPost(requestUrl, addTemplateParam(params), paramsBody, listener);
    }

}
