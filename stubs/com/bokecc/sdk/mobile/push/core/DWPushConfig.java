// Stand-in for the CC live push SDK's DWPushConfig and its builder (the SDK is not served): the push settings.
package com.bokecc.sdk.mobile.push.core;

public class DWPushConfig {

    public int fps;
    public boolean beauty;
    public int bitrate;
    public int orientation;
    /** Camera facing: 0 back, 1 front (as android.hardware.Camera.CameraInfo). */
    public int cameraType;
    public String videoResolution;
    public int rtmpNodeIndex;

    public static class DWPushConfigBuilder {

        private final DWPushConfig config = new DWPushConfig();

        public DWPushConfigBuilder fps(int fps) {
            config.fps = fps;
            return this;
        }

        public DWPushConfigBuilder beauty(boolean beauty) {
            config.beauty = beauty;
            return this;
        }

        public DWPushConfigBuilder bitrate(int bitrate) {
            config.bitrate = bitrate;
            return this;
        }

        public DWPushConfigBuilder orientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public DWPushConfigBuilder cameraType(int cameraType) {
            config.cameraType = cameraType;
            return this;
        }

        public DWPushConfigBuilder videoResolution(String videoResolution) {
            config.videoResolution = videoResolution;
            return this;
        }

        public DWPushConfigBuilder rtmpNodeIndex(int rtmpNodeIndex) {
            config.rtmpNodeIndex = rtmpNodeIndex;
            return this;
        }

        public DWPushConfig build() {
            return config;
        }
    }
}
