/*
 * Turns the server's push-settings JSON into three option lists (resolution, bitrate and frame
 * rate) and a default selection. A list is read from its array when the key exists and otherwise
 * filled with a built-in set. Resolutions whose name contains "4:3" are left out of the list and
 * are also refused as the default. The default selection starts from the DWConstant values, and
 * each key found in "defaultConfig" replaces one of them. The no-argument constructor leaves every
 * field null for callers that fill them through the setters.
 */
package com.bokecc.sdk.mobile.push.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播配置相关
 */
public class PushConfig {

    private ArrayList<BasePushConfig> resolution; //分辨率

    private ArrayList<BasePushConfig> bitRate; // 码率

    private ArrayList<BasePushConfig> frameRate; // 帧率

    private DefaultConfig defaultConfig;

    public PushConfig() {

    }

    /**
     * 获取码率列表
     *
     * @return 码率列表
     */
    public ArrayList<BasePushConfig> getBitRate() {
        return bitRate;
    }

    /**
     * 获取默认配置信息
     *
     * @return DefaultConfig 默认配置信息
     */
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * 获取帧率列表
     *
     * @return 帧率列表
     */
    public ArrayList<BasePushConfig> getFrameRate() {
        return frameRate;
    }

    /**
     * 获取分辨率列表
     *
     * @return 分辨率列表
     */
    public ArrayList<BasePushConfig> getResolution() {
        return resolution;
    }

    /**
     * 设置码率列表
     *
     * @param bitRate 码率列表
     */
    public void setBitRate(ArrayList<BasePushConfig> bitRate) {
        this.bitRate = bitRate;
    }

    /**
     * 设置默认配置信息
     *
     * @param defaultConfig 默认配置信息
     */
    public void setDefaultConfig(DefaultConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    /**
     * 设置帧率列表
     *
     * @param frameRate 设置帧率列表
     */
    public void setFrameRate(ArrayList<BasePushConfig> frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * 设置分辨率列表
     *
     * @param resolution 分辨率列表
     */
    public void setResolution(ArrayList<BasePushConfig> resolution) {
        this.resolution = resolution;
    }

    /**
     * Precondition: json is non-null. A list key that is present but holds an empty array gives an
     * empty list, not the built-in set. An entry missing "name" or "val", or a key holding the
     * wrong JSON type, throws JSONException and stops the whole parse.
     */
    public PushConfig(JSONObject json) throws JSONException {
        // 解析分辨率
        ArrayList<BasePushConfig> resolutionArray = new ArrayList<>();
        if (json.has("resolutions")) {
            JSONArray resolutionJSONArray = json.getJSONArray("resolutions");
            if (resolutionJSONArray != null) {
                for (int i = 0; i < resolutionJSONArray.length(); i++) {
                    JSONObject resolutionObject = resolutionJSONArray.getJSONObject(i);
                    // 去除4:3分辨率
                    if (!resolutionObject.getString("name").contains("4:3")) {
                        // A name such as "1280*720 (16:9)" is kept and any name containing "4:3"
                        // is skipped, so positions in this list can differ from positions in the
                        // server array.
                        resolutionArray.add(new BasePushConfig(resolutionObject.getString("name"),
                                resolutionObject.getInt("val")));
                    }
                }
            }
        } else {
            // Built-in resolutions used when the key is absent, largest first, each paired with
            // the value given here.
            resolutionArray.add(new BasePushConfig("1920*1080 (16:9)", 5));
            resolutionArray.add(new BasePushConfig("1280*720 (16:9)", 4));
            resolutionArray.add(new BasePushConfig("960*540 (16:9)", 3));
            resolutionArray.add(new BasePushConfig("854*480 (16:9)", 2));
        }
        this.setResolution(resolutionArray);

        // 解析码率
        ArrayList<BasePushConfig> bitRateArray = new ArrayList<>();
        if (json.has("bitRates")) {
            JSONArray bitRateJSONArray = json.getJSONArray("bitRates");
            if (bitRateJSONArray != null) {
                for (int i = 0; i < bitRateJSONArray.length(); i++) {
                    JSONObject bitRateObject = bitRateJSONArray.getJSONObject(i);
                    bitRateArray.add(new BasePushConfig(bitRateObject.getString("name"),
                            bitRateObject.getInt("val")));
                }
            }
        } else {
            // Built-in bitrates, where each name is the value as text, e.g. "750" with 750, which
            // is also DWConstant.BITRATE.
            bitRateArray.add(new BasePushConfig("450", 450));
            bitRateArray.add(new BasePushConfig("600", 600));
            bitRateArray.add(new BasePushConfig("750", 750));
            bitRateArray.add(new BasePushConfig("1000", 1000));
            bitRateArray.add(new BasePushConfig("1500", 1500));
            bitRateArray.add(new BasePushConfig("2000", 2000));
            bitRateArray.add(new BasePushConfig("2500", 2500));
            bitRateArray.add(new BasePushConfig("3000", 3000));
        }
        this.setBitRate(bitRateArray);

        // 解析帧率
        ArrayList<BasePushConfig> frameRateArray = new ArrayList<>();
        if (json.has("frameRates")) {
            JSONArray frameRateJSONArray = json.getJSONArray("frameRates");
            if (frameRateJSONArray != null) {
                for (int i = 0; i < frameRateJSONArray.length(); i++) {
                    JSONObject frameRateObject = frameRateJSONArray.getJSONObject(i);
                    frameRateArray.add(new BasePushConfig(frameRateObject.getString("name"),
                            frameRateObject.getInt("val")));
                }
            }
        } else {
            // Built-in frame rates from 5 to 30 in steps of 5; the last one equals
            // DWConstant.FRAMERATE.
            frameRateArray.add(new BasePushConfig("5", 5));
            frameRateArray.add(new BasePushConfig("10", 10));
            frameRateArray.add(new BasePushConfig("15", 15));
            frameRateArray.add(new BasePushConfig("20", 20));
            frameRateArray.add(new BasePushConfig("25", 25));
            frameRateArray.add(new BasePushConfig("30", 30));
        }
        this.setFrameRate(frameRateArray);

        // 解析默认配置
        DefaultConfig defaultConfigure = new DefaultConfig(DWConstant.RESOLUTION,
                DWConstant.BITRATE,
                DWConstant.FRAMERATE);
        // The default begins as "1280*720 (16:9)", 750 and 30 from DWConstant, and each key
        // present in defaultConfig overrides one of these values while absent keys keep the
        // constant.
        if (json.has("defaultConfig")) {
            JSONObject configObject = json.getJSONObject("defaultConfig");
            if (configObject != null) {
                if (configObject.has("resolutionRatio")) { // 默认分辨率
                    // A default containing "4:3" is replaced with DWConstant.RESOLUTION, which
                    // keeps it consistent with the list that dropped 4:3 entries.
                    if (!configObject.getString("resolutionRatio").contains("4:3")) {
                        defaultConfigure.setResolution(configObject.getString("resolutionRatio"));
                    } else {
                        defaultConfigure.setResolution(DWConstant.RESOLUTION);
                    }
                }
                if (configObject.has("bitRate")) { // 默认码率
                    // Bitrate and frame rate are taken as given and are not checked against the
                    // lists above.
                    defaultConfigure.setBitRate(configObject.getInt("bitRate"));
                }
                if (configObject.has("frameRate")) { // 默认帧率
                    defaultConfigure.setFrameRate(configObject.getInt("frameRate"));
                }
            }
        }
        this.setDefaultConfig(defaultConfigure);
    }

    /**
     * One selectable option, made of a display name and an int value. The getters return the
     * stored lists themselves, so calling a setter on an entry changes it inside the owning
     * PushConfig.
     */
    public static class BasePushConfig {

        private String name;

        private int val;

        public BasePushConfig(String name, int val) {
            this.name = name;
            this.val = val;
        }

        /**
         * 获取配置的显示名称
         *
         * @return String 配置的显示名称
         */
        public String getName() {
            return name;
        }

        /**
         * 获取配置的值
         *
         * @return int 配置的值
         */
        public int getVal() {
            return val;
        }

        /**
         * 设置配置的显示名称
         *
         * @param name 配置的显示名称
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * 设置配置的值
         *
         * @param val 配置的值
         */

        public void setVal(int val) {
            this.val = val;
        }

    }

    /**
     * The chosen defaults; the no-argument constructor leaves resolution null and both rates at 0.
     */
    public static class DefaultConfig {

        private String resolution;

        private int bitRate;

        private int frameRate;

        public DefaultConfig(String resolution, int bitRate, int frameRate) {
            this.resolution = resolution;
            this.bitRate = bitRate;
            this.frameRate = frameRate;
        }

        public DefaultConfig() {

        }

        /**
         * 获取默认码率
         *
         * @return int 默认码率
         */
        public int getBitRate() {
            return bitRate;
        }

        /**
         * 获取默认帧率
         *
         * @return int 默认帧率
         */
        public int getFrameRate() {
            return frameRate;
        }

        /**
         * 获取默认分辨率
         *
         * @return String 默认分辨率
         */
        public String getResolution() {
            return resolution;
        }

        /**
         * 设置默认码率
         *
         * @param bitRate 默认码率
         */
        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }

        /**
         * 设置默认帧率
         *
         * @param frameRate 默认帧率
         */
        public void setFrameRate(int frameRate) {
            this.frameRate = frameRate;
        }

        /**
         * 设置默认分辨率
         *
         * @param resolution 默认分辨率
         */
        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

    }

}
