/*
 * Fetches live-room data with a GET sent from the constructor and parses it into a LiveDigestInfo.
 * During parsing it also reads the response's Date header and stores the server-minus-local clock
 * offset, in milliseconds, on the result. The instance is its own listener and passes outcomes to
 * the callback when one is set.
 */
package com.bokecc.sdk.mobile.push.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.sdk.mobile.push.entity.LiveDigestInfo;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class LiveDigestRequest extends BaseTokenRequest<LiveDigestInfo> implements RequestListener {

    public LiveDigestRequest(String token, String accountId, String roomId,
                             ResultCallback<LiveDigestInfo> callback) {
        super(callback);
        accessToken = token;
        Map<String, String> param = new HashMap<>();
        param.put("accountId", accountId);
        param.put("roomId", roomId);
        param.put("deviceType", "android-push-sdk");
        param.put("deviceVersion", "2.6.2");
        onGet("https://view.push-service.example/live/data", param, this);
    }

    /**
     * 解析从服务器获取的GMT日期头成为时间戳
     *
     * @param gmtDate GMT日期字符串
     *
     * @return 时间戳，解析失败时为0
     */
    public static long parseGmtDate(String gmtDate) {
        // Any exception, including one from a null or malformed string, gives 0.
        long timestamp = 0;
        try {
            // Locale.US lets English day and month names parse on devices set to other locales,
            // and the GMT zone turns the text into absolute epoch milliseconds. The pattern stops
            // at whole seconds.
            SimpleDateFormat df = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            timestamp = df.parse(gmtDate).getTime();
        } catch (Exception e) {
            // 解析失败时返回0
            return 0L;
        }
        return timestamp;
    }

    @Override
    protected Map<String, String> getRequestHeaders() {
        // Builds on the base headers, so the version, SDK and user-agent entries are kept.
        Map<String, String> headers = super.getRequestHeaders();
        headers.put("X-HD-Token", accessToken);
        return headers;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        LiveDigestInfo liveDigestInfo = null;
        int delayWithServer = 0;
        try {
            // 获取时间校准值
            if (responseHeaders.containsKey("Date")) {
                // Only the first Date value is used.
                String gmtDateStr = responseHeaders.get("Date").get(0);
                long gmtDate = parseGmtDate(gmtDateStr);
                long localTime = System.currentTimeMillis();
                // A positive value means the server clock is ahead; for example, a server time of
                // 5,000,000 ms against a local 4,999,000 ms gives 1000. The int cast holds gaps of
                // up to about 24.8 days in either direction.
                delayWithServer = (int) (gmtDate - localTime);
            }
        } catch (Exception e) {
            // A problem with the header only leaves the offset at 0, and the body is still parsed.
            e.printStackTrace();
        }

        liveDigestInfo = new LiveDigestInfo(body);
        liveDigestInfo.setDelayWithServer(delayWithServer);
        return liveDigestInfo;
    }

    @Override
    public void onRequestFailed(int resultCode, String errorMessage) {
        if (callback != null) {
            callback.onFailure(resultCode, errorMessage);
        }
    }

    @Override
    public void onRequestSuccess(Object result) {
        if (callback != null) {
            callback.onSuccess((LiveDigestInfo) result);
        }
    }

    @Override
    public boolean onHandleCode(int resultCode, String errorMessage, Object result) {
        // Returning false lets finishTask report success or failure as usual.
        return false;
    }

    @Override
    public void onRequestCancel() {

    }

}
