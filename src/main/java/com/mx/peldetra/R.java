package com.mx.peldetra;

public final class R {
    private R () {}
    public static final class anim {
        private anim () {}
        public static final int mx_dialog_animation_enter = 2130772012;
        public static final int mx_dialog_animation_exit = 2130772013;
    }
    public static final class color {
        private color () {}
        public static final int mx_dialog_color_action = 2131100440;
        public static final int mx_dialog_color_background_button = 2131100441;
        public static final int mx_dialog_color_background_content = 2131100442;
        public static final int mx_dialog_color_background_root = 2131100443;
        public static final int mx_dialog_color_divider = 2131100444;
        public static final int mx_dialog_color_stroke = 2131100445;
        public static final int mx_dialog_color_text = 2131100446;
        public static final int mx_dialog_color_text_action = 2131100447;
        public static final int mx_dialog_color_text_cancel = 2131100448;
        public static final int mx_dialog_color_transparent = 2131100449;
        public static final int mx_dialog_color_upgrade = 2131100450;
    }
    public static final class dimen {
        private dimen () {}
        public static final int mx_dialog_size_action_height = 2131165999;
        public static final int mx_dialog_size_card_corner_radius = 2131166000;
        public static final int mx_dialog_size_divider_large = 2131166001;
        public static final int mx_dialog_size_divider_normal = 2131166002;
        public static final int mx_dialog_size_list_item_height = 2131166003;
        public static final int mx_dialog_size_divider_space = 2131166014;
        public static final int mx_dialog_size_progress_img = 2131166004;
        public static final int mx_dialog_size_title_layout_height = 2131166005;
        public static final int mx_dialog_text_size_button = 2131166006;
        public static final int mx_dialog_text_size_content = 2131166007;
        public static final int mx_dialog_text_size_small = 2131166008;
        public static final int mx_dialog_text_size_title = 2131166009;
    }
    public static final class drawable {
        private drawable () {}
        public static final int mx_dialog_btn_bg_action_circular = 2131231231;
        public static final int mx_dialog_btn_bg_action_corner = 2131231232;
        public static final int mx_dialog_btn_bg_cancel_circular = 2131231233;
        public static final int mx_dialog_btn_bg_cancel_corner = 2131231234;
        public static final int mx_dialog_btn_bg_upgrade = 2131231235;
        public static final int mx_dialog_card_bg = 2131231236;
        public static final int mx_dialog_icon_close = 2131231237;
        public static final int mx_dialog_icon_error = 2131231238;
        public static final int mx_dialog_icon_loading = 2131231239;
        public static final int mx_dialog_icon_none = 2131231240;
        public static final int mx_dialog_icon_select = 2131231241;
        public static final int mx_dialog_icon_success = 2131231242;
        public static final int mx_dialog_icon_unselect = 2131231243;
        public static final int mx_dialog_icon_upgrade = 2131231244;
        public static final int mx_dialog_icon_warn = 2131231245;
        public static final int mx_dialog_progress_background = 2131231246;
    }
    public static final class id {
        private id () {}
        public static final int actionBtn = 2131361847;
        public static final int closeBtn = 2131361967;
        public static final int divider = 2131362043;
        public static final int listView = 2131362357;
        public static final int mxBtnDivider = 2131362485;
        public static final int mxBtnLay = 2131362486;
        public static final int mxCancelBtn = 2131362487;
        public static final int mxCardLay = 2131362488;
        public static final int mxContentLay = 2131362489;
        public static final int mxDelayTxv = 2131362491;
        public static final int mxInfoTxv = 2131362493;
        public static final int mxLoadingImg = 2131362495;
        public static final int mxLoadingTxv = 2131362496;
        public static final int mxMsgTxv = 2131362497;
        public static final int mxNavigationBarView = 2131362498;
        public static final int mxOkBtn = 2131362500;
        public static final int mxProgressBar = 2131362504;
        public static final int mxRootLay = 2131362512;
        public static final int mxSelectTag = 2131362514;
        public static final int mxStatusBarView = 2131362515;
        public static final int mxTipScrollView = 2131362518;
        public static final int mxTipTypeImg = 2131362519;
        public static final int mxTitleLay = 2131362520;
        public static final int mxTitleTxv = 2131362521;
    }
    public static final class layout {
        private layout () {}
        public static final int mx_content_action_btn = 2131558668;
        public static final int mx_content_cancel_btn = 2131558669;
        public static final int mx_content_divider_btn = 2131558670;
        public static final int mx_content_loading = 2131558671;
        public static final int mx_content_tip = 2131558672;
        public static final int mx_content_tip_textview = 2131558673;
        public static final int mx_dialog_base_card = 2131558674;
        public static final int mx_dialog_list = 2131558675;
        public static final int mx_dialog_list_item = 2131558676;
        public static final int mx_dialog_upgrade = 2131558677;
    }
    public static final class string {
        private string () {}
        public static final int mx_dialog_button_action_text = 2131886338;
        public static final int mx_dialog_button_cancel_text = 2131886339;
        public static final int mx_dialog_tip_title = 2131886340;
        public static final int mx_dialog_upgrade_action = 2131886341;
        public static final int mx_dialog_upgrade_download = 2131886342;
        public static final int mx_dialog_upgrade_install = 2131886343;
        public static final int mx_dialog_upgrade_title = 2131886344;
    }
    public static final class style {
        private style () {}
        public static final int MXDialog_Base = 2131951941;
        public static final int mx_dialog_animation = 2131952776;
        public static final int mx_dialog_style_active_btn = 2131952777;
        public static final int mx_dialog_style_cancel_btn = 2131952778;
    }
}
