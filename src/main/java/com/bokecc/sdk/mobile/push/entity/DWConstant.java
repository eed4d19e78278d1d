/*
 * Fallback push settings (bitrate, frame rate and resolution label) that PushConfig uses when the
 * server leaves them out.
 */
package com.bokecc.sdk.mobile.push.entity;

public class DWConstant {

    /**
     * 默认码率
     */
    public static final int BITRATE = 750;

    /**
     * 默认帧率
     */
    public static final int FRAMERATE = 30;

    /**
     * 默认分辨率
     */
    public static final String RESOLUTION = "1280*720 (16:9)";
}
