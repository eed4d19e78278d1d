/*
 * Builds GET and form POST requests and reports each outcome to an HttpCallback on the main
 * thread. request checks connectivity and then calls doGet or doPost. Each of these rewrites the
 * URL scheme from DWPushEngine's secure setting, passes getUserAgent() to the request builder and
 * hands the request to enqueue. enqueue's callback turns each outcome into a numeric code, which
 * postResult dispatches. The client, the main-thread Handler and the trust manager are built once
 * at class load and shared by all calls. The user agent, device id and encoded device info are
 * built lazily and cached in static fields, and the device id is also persisted in
 * SharedPreferences.
 */
package com.bokecc.sdk.mobile.push.http;

import a.a.b.a0;
import a.a.b.c0;
import a.a.b.e;
import a.a.b.f;
import a.a.b.r;
import a.a.b.x;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.bokecc.common.utils.Tools;
import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.bokecc.sdk.mobile.push.tools.LogUtil;
import com.bokecc.sdk.mobile.push.tools.SharedPreferencesHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpHelper {

    private static final String TAG = "f";

    /**
     * Created once in the static block and used by enqueue; enqueueWithClient takes a
     * caller-supplied client instead.
     */
    private static x client;
    /**
     * Bound to the main looper, so postResult runs callbacks on the UI thread whatever thread the
     * result came from.
     */
    private static Handler mainHandler;
    /**
     * Empty means not yet resolved; getDeviceId fills it from SharedPreferences or a new UUID.
     */
    private static String deviceId = "";
    /**
     * Null until getDeviceInfo first builds it successfully, then reused for the life of the
     * process.
     */
    private static String deviceInfo = null;
    /**
     * Null until getUserAgent first builds it, then reused.
     */
    private static String userAgent = null;
    /**
     * Passed both into TlsSocketFactory and, next to it, to the client builder, so both check
     * certificates against the same platform trust store.
     */
    private static X509TrustManager trustManager;

    static {
        // Any exception here becomes a RuntimeException thrown from class initialisation, so the
        // first use of HttpHelper fails and every later use fails with NoClassDefFoundError.
        try {
            trustManager = getDefaultTrustManager();
            // The builder chain is given a LoggingInterceptor at BODY level, the TLS-only socket
            // factory with its trust manager, and three 10000 ms (10 s) values.
            client = new x.b().a(new LoggingInterceptor().setLevel(LoggingInterceptor.Level.BODY)).a(new TlsSocketFactory(trustManager), trustManager).b(10000L, TimeUnit.MILLISECONDS).a(10000L, TimeUnit.MILLISECONDS).c(10000L, TimeUnit.MILLISECONDS).a();
        } catch (Exception e) {
            throw new RuntimeException("init okhttpclient failed");
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Platform trust manager, so server certificates are verified against the system CAs.
    private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only if no X509 manager is returned; the static block turns this into its
        // RuntimeException.
        throw new IllegalStateException("no X509TrustManager available");
    }

    /**
     * Returns the call immediately; doGet and doPost pass this same handle back to the caller of
     * request, while the outcome arrives later through postResult.
     */
    private static e enqueue(a0 request, final HttpCallback callback) {
        e call = client.a(request);
        call.a(new f() {
            @Override
            public void a(e call, c0 response) throws IOException {
                // Checked first, so a call that reports j() gets 2001, which postResult turns into
                // onCancel, even if a response arrived; the response is closed because nothing is
                // read from it.
                if (call.j()) {
                    response.close();
                    HttpHelper.postResult(2001, null, null, callback);
                } else if (response.o()) {
                    // Only this branch carries a result string, response.j().m(), which postResult
                    // hands to onSuccess.
                    HttpHelper.postResult(200, response.j().m(), null, callback);
                } else {
                    // A response for which response.o() is false is logged with response.l() and
                    // response.p(), closed, and reported as 1003 with a fixed message.
                    LogUtil.e(HttpHelper.TAG, response.l() + "[" + response.p() + "]");
                    response.close();
                    HttpHelper.postResult(1003, null, "请求响应失败,请重试!!!", callback);
                }
            }

            @Override
            public void a(e call, IOException ioe) {
                // The same check on the failure path: 2001 means onCancel, and any other
                // IOException becomes 1002, with only its message logged.
                if (call.j()) {
                    HttpHelper.postResult(2001, null, null, callback);
                } else {
                    LogUtil.e(HttpHelper.TAG, "failure[" + ioe.getMessage() + "]");
                    HttpHelper.postResult(1002, null, "请求失败,请重试!!!", callback);
                }
            }
        });
        return call;
    }

    private static String toHttpUrl(String url) {
        if (!url.startsWith("http://") && url.startsWith("https:")) {
            return "http" + url.substring(url.indexOf(":"));
        }
        return url;
    }

    private static String toHttpsUrl(String url) {
        if (url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("http:")) {
            return "https" + url.substring(url.indexOf(":"));
        }
        return url;
    }

    /**
     * Every request URL passes through here, so DWPushEngine's isSecure() at request time decides
     * the scheme, not the scheme the caller wrote.
     */
    private static String adjustScheme(String url) {
        if (DWPushEngine.getInstance().isSecure()) {
            return toHttpsUrl(url);
        }
        return toHttpUrl(url);
    }

    // Delivers the outcome on the main thread: 200 success, 2001 cancelled, anything else an error.
    private static void postResult(final int code, final String result, final String error, final HttpCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is allowed and the result is then dropped. Codes used in this
                // class: 1001 no network, 1002 IOException, 1003 response where response.o() is
                // false, 1004 bad request input.
                if (callback == null) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else if (code == 2001) {
                    callback.onCancel();
                } else {
                    callback.onFailure(code, error);
                }
            }
        });
    }

    /**
     * Returns null instead of a call when the URL is empty or the request cannot be built; the
     * callback still gets 1004 in those cases, so callers must handle a null return.
     */
    private static e doGet(HttpRequestParams httpRequestParams, HttpCallback httpCallback) {
        if (TextUtils.isEmpty(httpRequestParams.getUrl())) {
            postResult(1004, (String) null, "url == null", httpCallback);
            return null;
        }
        try {
            String url = adjustScheme(httpRequestParams.getUrl());
            // A null or empty parameter map leaves the URL as it is, because appendQueryParams
            // requires at least one entry.
            if (httpRequestParams.getParams() != null && httpRequestParams.getParams().size() >= 1) {
                url = appendQueryParams(url, httpRequestParams.getParams());
            }
            // The builder chain is given "User-Agent" twice, the second time together with
            // getUserAgent(), and then the final URL.
            return enqueue(new a0.a_2().b().a("User-Agent").a("User-Agent", getUserAgent()).b(url).a(), httpCallback);
        } catch (IllegalArgumentException iae) {
            // An exception of any of these three types, thrown while rewriting the scheme,
            // building the query or building the request, is reported as 1004 carrying its
            // message.
            postResult(1004, (String) null, iae.getMessage(), httpCallback);
            return null;
        } catch (NullPointerException npe) {
            postResult(1004, (String) null, npe.getMessage(), httpCallback);
            return null;
        } catch (UnsupportedEncodingException uee) {
            postResult(1004, (String) null, uee.getMessage(), httpCallback);
            return null;
        }
    }

    /**
     * Built once from the VM name and version plus the Android release, manufacturer and build id,
     * e.g. "<vm>/<ver> (Linux; Android 11; <maker> Build/<id>)"; later calls return the cached
     * string.
     */
    public static String getUserAgent() {
        if (userAgent == null) {
            userAgent = String.format("%s/%s (Linux; Android %s; %s Build/%s)", System.getProperty("java.vm.name"), System.getProperty("java.vm.version"), Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID);
        }
        return userAgent;
    }

    /**
     * Like doGet, this returns null after posting 1004 for an empty URL. Parameters go into the
     * body rather than the URL, and nothing is caught here, so exceptions thrown while building
     * reach the caller of request.
     */
    private static e doPost(HttpRequestParams httpRequestParams, HttpCallback httpCallback) {
        if (TextUtils.isEmpty(httpRequestParams.getUrl())) {
            postResult(1004, (String) null, "url == null", httpCallback);
            return null;
        }
        r.a_2 formBody = new r.a_2();
        // Each map entry becomes one body field; with no parameters the body is built empty.
        if (httpRequestParams.getParams() != null && httpRequestParams.getParams().size() >= 1) {
            for (Map.Entry<String, String> entry : httpRequestParams.getParams().entrySet()) {
                formBody.a(entry.getKey(), entry.getValue());
            }
        }
        r postBody = formBody.a();
        // The URL is scheme-adjusted as in doGet, and the same User-Agent values are passed to the
        // builder.
        a0 request = new a0.a_2().a(postBody).a("User-Agent").a("User-Agent", getUserAgent()).b(adjustScheme(httpRequestParams.getUrl())).a();
        return enqueue(request, httpCallback);
    }

    /**
     * Builds "sv=<system version>;pm=<phone model>;ss=<width>*<height>;did=<device id>;" with the
     * first two URL-encoded as UTF-8, so a 1080x1920 screen gives "ss=1080*1920". It then
     * Base64-encodes the text with flag 8 (URL_SAFE, so '-' and '_' replace '+' and '/') and trims
     * surrounding whitespace such as line breaks.
     */
    public static String getDeviceInfo() {
        if (deviceInfo == null) {
            String sv = "";
            String pm = "";
            String ss = "";
            try {
                try {
                    sv = URLEncoder.encode(Tools.getSystemVersion(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // A failed encoding leaves only that field empty instead of aborting the whole
                    // string.
                    e.printStackTrace();
                }
                try {
                    pm = URLEncoder.encode(Tools.getPhoneModel(), "utf-8");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
                ss = Tools.getScreenWidth() + "*" + Tools.getScreenHeight();
                // getDeviceId() is read only here, so if no context was available yet, the cached
                // info keeps an empty did for good.
                deviceInfo = "sv=" + sv + ";pm=" + pm + ";ss=" + ss + ";did=" + getDeviceId() + ";";
                deviceInfo = new String(Base64.encode(deviceInfo.getBytes(), 8)).trim();
            } catch (Exception e3) {
                // If building fails before deviceInfo is assigned, it stays null, this call
                // returns null, and the next call tries again.
                e3.printStackTrace();
            }
        }
        return deviceInfo;
    }

    /**
     * Resolves the id at most once per process when a context exists: the cached value first, then
     * the stored "private_device_id", otherwise a fresh random UUID that is saved for later runs.
     */
    public static String getDeviceId() {
        String str = deviceId;
        if (str != null && !"".equals(str)) {
            return deviceId;
        }
        // Without a context nothing is cached, so "" is returned and the lookup repeats on the
        // next call.
        if (DWPushEngine.getInstance().getContext() != null) {
            String deviceIdStr = SharedPreferencesHelper.getInstance(DWPushEngine.getInstance().getContext()).getString("private_device_id");
            // An empty stored value is taken to mean no id yet; only then is a new UUID generated
            // and written.
            if ("".equals(deviceIdStr)) {
                deviceId = UUID.randomUUID().toString();
                SharedPreferencesHelper.getInstance(DWPushEngine.getInstance().getContext()).putString("private_device_id", deviceId);
            } else {
                deviceId = deviceIdStr;
            }
        }
        // Covers a null read from the preferences, so this method never returns null.
        if (deviceId == null) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * Uses the same outcome mapping and main-thread delivery as enqueue but with a client the
     * caller supplies. The request is sent as given, without scheme adjustment, User-Agent or
     * network check.
     */
    public static e enqueueWithClient(x okHttpClient, a0 request, final HttpCallback httpCallback) {
        e call = okHttpClient.a(request);
        call.a(new f() {
            @Override
            public void a(e call2, c0 response) throws IOException {
                if (call2.j()) {
                    response.close();
                    HttpHelper.postResult(2001, null, null, httpCallback);
                } else if (response.o()) {
                    HttpHelper.postResult(200, response.j().m(), null, httpCallback);
                } else {
                    LogUtil.e(HttpHelper.TAG, response.l() + "[" + response.p() + "]");
                    response.close();
                    HttpHelper.postResult(1003, null, "请求响应失败,请重试!!!", httpCallback);
                }
            }

            @Override
            public void a(e call2, IOException ioe) {
                if (call2.j()) {
                    HttpHelper.postResult(2001, null, null, httpCallback);
                } else {
                    LogUtil.e(HttpHelper.TAG, "failure[" + ioe.getMessage() + "]");
                    HttpHelper.postResult(1002, null, "请求失败,请重试!!!", httpCallback);
                }
            }
        });
        return call;
    }

    /**
     * With no network the callback gets 1001 and null is returned, as in the 1004 cases of doGet
     * and doPost.
     */
    public static e request(Context context, HttpRequestParams params, HttpCallback callback) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            // method 2 is a form POST, anything else a GET
            return params.getMethod() == 2 ? doPost(params, callback) : doGet(params, callback);
        }
        postResult(1001, (String) null, "设备没有连接到网络,请检查!!!", callback);
        return null;
    }

    /**
     * Joins entries as key=value pairs separated by & in the map's iteration order, e.g. {a=1,
     * b=2} gives url + "?a=1&b=2"; keys and values are appended as given.
     */
    private static String appendQueryParams(String url, Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder paramsBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            paramsBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // Drops the trailing &; with an empty map this delete would start at -1 and throw, which
        // is why doGet only calls it with at least one entry.
        paramsBuilder.delete(paramsBuilder.length() - 1, paramsBuilder.length());
        return url + "?" + paramsBuilder.toString();
    }
}
