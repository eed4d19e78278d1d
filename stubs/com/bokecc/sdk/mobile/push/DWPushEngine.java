// Stand-in for the CC live push SDK's DWPushEngine (the SDK is not served): init makes the one engine instance.
package com.bokecc.sdk.mobile.push;

import android.content.Context;

public class DWPushEngine {

    private static DWPushEngine instance;

    private DWPushEngine() {
    }

    /**
     * Null until init has run.
     */
    public static DWPushEngine getInstance() {
        return instance;
    }

    public static void init(Context context, boolean debug, boolean https) {
        instance = new DWPushEngine();
    }
}
