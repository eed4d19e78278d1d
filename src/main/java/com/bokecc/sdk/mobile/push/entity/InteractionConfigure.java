/*
 * Holds a live room's interaction settings read from one JSON object: likes, gifts, voting, red
 * envelopes, co-host invites, ranking, sharing, room type, live commerce and a questionnaire. Only
 * the constructors write fields and every other member only reads them, so an instance does not
 * change once built. A field keeps its declared default when its key is absent, and a null JSON
 * leaves all fields at their defaults, with giftConfigure and questionnaire left null. Gift and
 * questionnaire settings come from their own sub-objects, parsed by the nested GiftConfigure and
 * Questionnaire types.
 */
package com.bokecc.sdk.mobile.push.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动配置信息
 */
public class InteractionConfigure {

    private int likeSwitch = 0;    //点赞开关
    /**
     * Created whenever the outer JSON is non-null, even with no "gift" key, in which case both of
     * its values stay 0.
     */
    private GiftConfigure giftConfigure;
    private int voteSwitch = 0;    //投票开关
    private int redEnvelopesSwitch = 0;  //红包开关
    private Questionnaire questionnaire;   //问卷信息
    private int liveCommerce = 0;//直播带货开关
    private int inviteRankSwitch = 0;//排行榜开关
    /**
     * The only switch that defaults to 1, so sharing counts as on when the server omits the key.
     */
    private int shareSwitch = 1;//分享开关
    private int liveScene = 0;//直播类型
    private int inviteSwitch = 0;//邀请上麦开关

    /**
     * A null argument returns at once and keeps every default above.
     */
    public InteractionConfigure(JSONObject json) {
        if (json == null) {
            return;
        }
        // No has() check is needed because optInt gives 0 for a missing or unconvertible value,
        // which equals the default.
        likeSwitch = json.optInt("likeSwitch");
        giftConfigure = new GiftConfigure(json.optJSONObject("gift"));
        // The has() guards from here on keep the declared default when a key is missing; optInt
        // still gives 0 for a present value that cannot be read as a number.
        if (json.has("voteSwitch")) {
            voteSwitch = json.optInt("voteSwitch");
        }

        if (json.has("redEnvelopesSwitch")) {
            redEnvelopesSwitch = json.optInt("redEnvelopesSwitch");
        }
        if (json.has("inviteSwitch")) {//邀请上麦开关
            inviteSwitch = json.optInt("inviteSwitch");
        }
        // 问卷相关信息
        if (json.has("questionnaire")) {
            // Questionnaire stays null unless the key holds a JSON object; a JSONException is
            // printed and also leaves it null.
            JSONObject jsonObject = json.optJSONObject("questionnaire");
            if (jsonObject != null) {
                try {
                    questionnaire = new Questionnaire(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // 排行榜开关
        if (json.has("inviteRankSwitch")) {
            inviteRankSwitch = json.optInt("inviteRankSwitch");
        }
        // 分享开关
        if (json.has("shareSwitch")) {
            shareSwitch = json.optInt("shareSwitch");
        }
        // 直播类型
        if (json.has("liveScene")) {
            liveScene = json.optInt("liveScene");
        }
        // 直播带货开关
        if (json.has("liveCommerce")) {
            liveCommerce = json.optInt("liveCommerce");
        }
    }

    /**
     * 获取直播点赞开关信息
     *
     * @return 直播点赞开关
     */
    public int getLikeSwitch() {
        return likeSwitch;
    }

    /**
     * 获取直播间投票开关
     *
     * @return 直播间投票开关
     */
    public int getVoteSwitch() {
        return voteSwitch;
    }

    /**
     * 获取直播间红包开关
     *
     * @return 直播间红包开关
     */
    public int getRedEnvelopesSwitch() {
        return redEnvelopesSwitch;
    }

    /**
     * 获取直播间礼物开关信息
     *
     * @return 直播间礼物开关信息
     */
    public GiftConfigure getGiftConfigure() {
        return giftConfigure;
    }

    /**
     * 获取问卷相关信息
     *
     * @return 问卷信息，未配置时为null
     */
    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    /**
     * 获取排行榜开关
     *
     * @return 排行榜开关
     */
    public int getInviteRankSwitch() {
        return inviteRankSwitch;
    }

    /**
     * 获取分享开关
     *
     * @return 分享开关
     */
    public int getShareSwitch() {
        return shareSwitch;
    }

    /**
     * 获取直播间类型
     *
     * @return 直播类型
     */
    public int getLiveScene() {
        return liveScene;
    }

    /**
     * 获取直播商品开关
     *
     * @return 直播商品开关
     */
    public int getLiveCommerce() {
        return liveCommerce;
    }

    /**
     * 获取邀请上麦开关
     *
     * @return 邀请上麦开关
     */
    public int getInviteSwitch() {
        return inviteSwitch;
    }

    /**
     * 直播间礼物开关信息
     */
    public class GiftConfigure {
        private int giftSwitch = 0;
        private int specialEffects;

        /**
         * Inner non-static class, so it needs an enclosing InteractionConfigure instance; a null
         * JSON or a missing key leaves giftSwitch and specialEffects at 0.
         */
        public GiftConfigure(JSONObject json) {
            if (json == null) {
                return;
            }
            giftSwitch = json.optInt("giftSwitch");
            specialEffects = json.optInt("specialEffects");
        }

        /**
         * 取得直播间发送礼物开关
         *
         * @return 礼物开关
         */
        public int getGiftSwitch() {
            return giftSwitch;
        }

        /**
         * 获取礼物特效
         *
         * @return 特效
         */
        public int getSpecialEffects() {
            return specialEffects;
        }

        @Override
        public String toString() {
            return "GiftConfigure{" +
                    "giftSwitch=" + giftSwitch +
                    ", specialEffects=" + specialEffects +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "InteractionConfigure{" +
                "likeSwitch=" + likeSwitch +
                ", giftConfigure=" + giftConfigure +
                '}';
    }

    /**
     * Maps the keys that are present as follows: state to the switch, mode to the send mode,
     * activity to the activity code and id to the form code. Missing int keys stay 0 and missing
     * string keys stay null.
     */
    public static class Questionnaire {
        private int switchVar = 0;
        private int sendMode = 0;
        private String activityCode;
        private String formCode;

        public Questionnaire(JSONObject json) throws JSONException {
            if (json == null) {
                return;
            }
            if (json.has("state")) {
                switchVar = json.optInt("state");
            }
            if (json.has("mode")) {
                sendMode = json.optInt("mode");
            }
            if (json.has("activity")) {
                activityCode = json.optString("activity");
            }
            if (json.has("id")) {
                formCode = json.optString("id");
            }
        }

        /**
         * 取得问卷活动编码
         *
         * @return 问卷活动编码
         */
        public String getActivityCode() {
            return activityCode;
        }

        /**
         * 获取问卷表单编码
         *
         * @return 问卷表单编码
         */
        public String getFormCode() {
            return formCode;
        }

        /**
         * 获取问卷推送模式
         *
         * @return 问卷推送模式
         */
        public int getSendMode() {
            return sendMode;
        }

        /**
         * 获取问卷开关
         *
         * @return 问卷开关信息
         */
        public int getSwitch() {
            return switchVar;
        }
    }
}
