package com.mx.quasatra;

public final class R {
    private R () {}
    public static final class animator {
        private animator () {}
        public static final int mx_fragment_in = 2130837538;
        public static final int mx_fragment_out = 2130837539;
    }
    public static final class color {
        private color () {}
        public static final int mx_picker_color_background = 2131100451;
        public static final int mx_picker_color_important = 2131100452;
        public static final int mx_picker_color_item_background = 2131100453;
        public static final int mx_picker_color_select = 2131100454;
    }
    public static final class dimen {
        private dimen () {}
        public static final int mx_img_picker_text_size_normal = 2131166010;
        public static final int mx_img_picker_text_size_small = 2131166011;
        public static final int mx_img_picker_text_size_small_most = 2131166012;
        public static final int mx_picker_bar_height = 2131166013;
    }
    public static final class drawable {
        private drawable () {}
        public static final int mx_bg_picker_check_button = 2131231228;
        public static final int mx_bg_picker_folder_select = 2131231229;
        public static final int mx_bg_picker_grid_bottom_info = 2131231230;
        public static final int mx_icon_picker_camera = 2131231247;
        public static final int mx_icon_picker_checked_text = 2131231248;
        public static final int mx_icon_picker_image_place_holder = 2131231249;
        public static final int mx_icon_picker_more = 2131231250;
        public static final int mx_icon_picker_play = 2131231251;
        public static final int mx_icon_picker_return = 2131231252;
        public static final int mx_icon_picker_select = 2131231253;
        public static final int mx_icon_picker_video = 2131231254;
        public static final int mx_picker_radio_select = 2131231255;
        public static final int mx_picker_radio_unselect = 2131231256;
    }
    public static final class id {
        private id () {}
        public static final int bottomLay = 2131361919;
        public static final int emptyTxv = 2131362073;
        public static final int folderMoreImg = 2131362165;
        public static final int folderMoreLay = 2131362166;
        public static final int folderNameTxv = 2131362167;
        public static final int folderRecycleView = 2131362168;
        public static final int img = 2131362229;
        public static final int imgSizeTxv = 2131362243;
        public static final int indexLay = 2131362252;
        public static final int indexTxv = 2131362254;
        public static final int photoView = 2131362627;
        public static final int playBtn = 2131362635;
        public static final int previewBtn = 2131362646;
        public static final int recycleView = 2131362681;
        public static final int returnBtn = 2131362692;
        public static final int rootLay = 2131362700;
        public static final int selectBG = 2131362738;
        public static final int selectBtn = 2131362739;
        public static final int selectImg = 2131362740;
        public static final int selectLay = 2131362741;
        public static final int selectTag = 2131362744;
        public static final int titleTxv = 2131362906;
        public static final int videoLengthTxv = 2131362993;
        public static final int videoTag = 2131362994;
        public static final int willResizeImg = 2131363020;
        public static final int willResizeLay = 2131363021;
    }
    public static final class layout {
        private layout () {}
        public static final int mx_picker_activity_img_picker = 2131558678;
        public static final int mx_picker_activity_img_show = 2131558679;
        public static final int mx_picker_adapt_folder_item = 2131558680;
        public static final int mx_picker_adapt_img_camera = 2131558681;
        public static final int mx_picker_adapt_img_item = 2131558682;
        public static final int mx_picker_adapt_img_scan_item = 2131558683;
        public static final int mx_picker_adapt_img_scan_video_item = 2131558684;
        public static final int mx_picker_adapt_img_show_item = 2131558685;
        public static final int mx_picker_fragment_picker = 2131558686;
        public static final int mx_picker_fragment_picker_full = 2131558687;
    }
    public static final class string {
        private string () {}
        public static final int mx_picker_string_all = 2131886345;
        public static final int mx_picker_string_image_limit_tip = 2131886346;
        public static final int mx_picker_string_need_permission_storage = 2131886347;
        public static final int mx_picker_string_need_permission_storage_camera = 2131886348;
        public static final int mx_picker_string_not_compress = 2131886349;
        public static final int mx_picker_string_open_failed = 2131886350;
        public static final int mx_picker_string_preview = 2131886351;
        public static final int mx_picker_string_select = 2131886352;
        public static final int mx_picker_string_show_list = 2131886353;
        public static final int mx_picker_string_take_pic = 2131886354;
        public static final int mx_picker_string_take_video = 2131886355;
        public static final int mx_picker_string_video_limit_length_tip = 2131886356;
        public static final int mx_picker_string_video_limit_tip = 2131886357;
    }
    public static final class xml {
        private xml () {}
        public static final int mx_image_picker_file_paths = 2132082689;
    }
}
