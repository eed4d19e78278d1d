/*
 * Holds the fixed endpoint strings and settings used by the push code. Private base and segment
 * constants are joined into public constants for live-session create, start and stop, stream
 * publishing, recording start, stop, pause and resume, and publisher login and info. The remaining
 * endpoints are whole literals. Because every value is a compile-time constant, it is inlined into
 * each class that reads it, so a change only takes effect once those classes are recompiled.
 */
package com.bokecc.sdk.mobile.push.global;

public class DWPushUrl {

    private static final String DW_ZEUS_BASE_URL = "http://zeus.csslcloud.net/";

    private static final String DW_RECORD_API_URL = "api/record/";

    private static final String DW_LIVE_ZEUS_API_URL = "api/live/";

    private static final String DW_LIVE_PUSH_VIEW_BASE_URL = "http://view.csslcloud.net/api/view/";

    /**
     * Each composed URL is base, then API segment, then action, so editing a base or segment
     * constant moves every endpoint built from it at once.
     */
    public static final String DW_LIVE_PUSH_LIVE_ID_URL = DW_ZEUS_BASE_URL + DW_LIVE_ZEUS_API_URL + "create";

    public static final String DW_LIVE_PUSH_START_URL = DW_ZEUS_BASE_URL + DW_LIVE_ZEUS_API_URL + "start";

    public static final String DW_LIVE_PUSH_STOP_URL = DW_ZEUS_BASE_URL + DW_LIVE_ZEUS_API_URL + "stop";

    public static final String DW_LIVE_PUSH_PUSH_URL = DW_ZEUS_BASE_URL + "api/stream/publish";

    public static final String DW_RECORD_START_URL = DW_ZEUS_BASE_URL + DW_RECORD_API_URL + "start";

    public static final String DW_RECORD_STOP_URL = DW_ZEUS_BASE_URL + DW_RECORD_API_URL + "stop";

    public static final String DW_RECORD_PAUSE_URL = DW_ZEUS_BASE_URL + DW_RECORD_API_URL + "pause";

    public static final String DW_RECORD_RESUME_URL = DW_ZEUS_BASE_URL + DW_RECORD_API_URL + "resume";

    /**
     * The view base already ends with a slash, so these suffixes are appended without a leading
     * one.
     */
    public static final String DW_LIVE_PUSH_LOGIN_VIEW_URL = DW_LIVE_PUSH_VIEW_BASE_URL + "login/publisher";

    public static final String DW_LIVE_PUSH_INFO = DW_LIVE_PUSH_VIEW_BASE_URL + "info";

    /**DW互动直播Token*/
    public static final String INTERACT_TOKEN = "https://view.csslcloud.net/live/interactive/token";

    public static final String DW_LIVE_PUSH_CONFIG_VIEW_URL = "https://view.csslcloud.net/live/lecturer/publish/resolution/config";

    public static final String DIGEST = "https://view.csslcloud.net/live/data";

    /**
     * These three values are used only as given here and are not combined with any other constant
     * in this class.
     */
    public static final int WS_URL_TYPE = 3;
    public static final String HOST_WS_HTTPDNS = "http://sdk.wscdns.com";
    public static final int WS_RETIP_NUM = 2;

    public static final String VIEW_CSSLCLOUD = "https://view.csslcloud.net/";

}
