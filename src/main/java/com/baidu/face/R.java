package com.baidu.face;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int btnTextSize = 2130968725;
		public static final int btnWidth = 2130968726;
		public static final int tvTextSize = 2130970027;
		public static final int tvWidth = 2130970028;
		public static final int border_color = 2130968704;
		public static final int border_width = 2130968705;

		private attr() {
		}
	}

	public static final class color {
		public static final int collect_bottom_color = 2131099708;
		public static final int background = 2131099678;
		public static final int setting_quality_enter = 2131100482;
		public static final int setting_quality_blue = 2131100481;
		public static final int home_text_color_white = 2131099784;
		public static final int home_text_color_black = 2131099783;

		private color() {
		}
	}

	public static final class dimen {
		public static final int collect_bottom_font = 2131165270;

		private dimen() {
		}
	}

	public static final class id {
		public static final int btnDecrease = 2131361924;
		public static final int btnIncrease = 2131361925;
		public static final int btn_dialog_recollect = 2131361927;
		public static final int btn_dialog_return = 2131361928;
		public static final int text_tips = 2131362886;
		public static final int dialog_layout = 2131362030;
		public static final int dialog_button = 2131362029;
		public static final int etAmount = 2131362081;
		public static final int text_title = 2131362887;
		public static final int image_icon = 2131362228;
		public static final int dialog_message = 2131362031;
		public static final int dialog_title = 2131362032;
		public static final int relative_add_image_view = 2131362686;
		public static final int horizon1 = 2131362215;
		public static final int horizon2 = 2131362216;
		public static final int view_line1 = 2131362996;
		public static final int view_line2 = 2131362997;
		public static final int liveness_close = 2131362361;
		public static final int liveness_sound = 2131362366;
		public static final int liveness_surface_layout = 2131362368;
		public static final int liveness_top_tips = 2131362369;
		public static final int view_live_bg = 2131362998;
		public static final int liveness_face_round = 2131362362;
		public static final int liveness_root_layout = 2131362365;
		public static final int liveness_result_image_layout2 = 2131362364;
		public static final int liveness_result_image_layout = 2131362363;
		public static final int liveness_success_image = 2131362367;

		private id() {
		}
	}

	public static final class layout {
		public static final int dialog_time_out = 2131558553;
		public static final int view_amount = 2131558714;
		public static final int dialog_select = 2131558548;
		public static final int activity_face_liveness_v3100 = 2131558438;
		public static final int widget_face_dialog = 2131558715;

		private layout() {
		}
	}

	public static final class drawable {
		public static final int bg_round_time_out = 2131230884;
		public static final int setting_layout_bottom_round = 2131231315;

		public static final int setting_increase_selector = 2131231314;
		public static final int setting_decrease_selector = 2131231313;
		public static final int collect_image_close_selector = 2131230924;
		public static final int collect_image_voice_selector = 2131230925;
		public static final int anim_up = 2131230844;
		public static final int anim_right = 2131230843;
		public static final int anim_mouth = 2131230842;
		public static final int anim_left = 2131230841;
		public static final int anim_eye = 2131230840;
		public static final int anim_down = 2131230839;

		private drawable() {
		}
	}

	public static final class mipmap {

		public static final int down_00 = 2131689472;

		public static final int down_01 = 2131689473;

		public static final int down_02 = 2131689474;

		public static final int down_03 = 2131689475;

		public static final int down_04 = 2131689476;

		public static final int down_05 = 2131689477;

		public static final int down_06 = 2131689478;

		public static final int down_07 = 2131689479;

		public static final int down_08 = 2131689480;

		public static final int down_09 = 2131689481;

		public static final int down_10 = 2131689482;

		public static final int down_11 = 2131689483;

		public static final int down_12 = 2131689484;

		public static final int down_13 = 2131689485;

		public static final int down_14 = 2131689486;

		public static final int down_15 = 2131689487;

		public static final int down_16 = 2131689488;

		public static final int down_17 = 2131689489;

		public static final int down_18 = 2131689490;

		public static final int down_19 = 2131689491;

		public static final int down_20 = 2131689492;

		public static final int down_21 = 2131689493;

		public static final int down_22 = 2131689494;

		public static final int down_23 = 2131689495;

		public static final int down_24 = 2131689496;

		public static final int down_25 = 2131689497;

		public static final int down_26 = 2131689498;

		public static final int down_27 = 2131689499;

		public static final int down_28 = 2131689500;

		public static final int down_29 = 2131689501;

		public static final int down_30 = 2131689502;

		public static final int down_31 = 2131689503;

		public static final int eye_00 = 2131689504;

		public static final int eye_01 = 2131689505;

		public static final int eye_02 = 2131689506;

		public static final int eye_03 = 2131689507;

		public static final int eye_04 = 2131689508;

		public static final int eye_05 = 2131689509;

		public static final int eye_06 = 2131689510;

		public static final int eye_07 = 2131689511;

		public static final int eye_08 = 2131689512;

		public static final int eye_09 = 2131689513;

		public static final int eye_10 = 2131689514;

		public static final int eye_11 = 2131689515;

		public static final int eye_12 = 2131689516;

		public static final int eye_13 = 2131689517;

		public static final int eye_14 = 2131689518;

		public static final int eye_15 = 2131689519;

		public static final int eye_16 = 2131689520;

		public static final int eye_17 = 2131689521;

		public static final int eye_18 = 2131689522;

		public static final int eye_19 = 2131689523;

		public static final int ic_success = 2131689524;

		public static final int icon_collect_bottom = 2131689525;

		public static final int icon_decrease_grey = 2131689526;

		public static final int icon_decrease_normal = 2131689527;

		public static final int icon_decrease_press = 2131689528;

		public static final int icon_increase_grey = 2131689529;

		public static final int icon_increase_normal = 2131689530;

		public static final int icon_increase_press = 2131689531;

		public static final int icon_overtime = 2131689532;

		public static final int icon_titlebar_close = 2131689533;

		public static final int icon_titlebar_close_p = 2131689534;

		public static final int icon_titlebar_voice1 = 2131689535;

		public static final int icon_titlebar_voice2 = 2131689536;

		public static final int icon_titlebar_voice_close = 2131689537;

		public static final int icon_titlebar_voice_close_p = 2131689538;

		public static final int left_00 = 2131689539;

		public static final int left_01 = 2131689540;

		public static final int left_02 = 2131689541;

		public static final int left_03 = 2131689542;

		public static final int left_04 = 2131689543;

		public static final int left_05 = 2131689544;

		public static final int left_06 = 2131689545;

		public static final int left_07 = 2131689546;

		public static final int left_08 = 2131689547;

		public static final int left_09 = 2131689548;

		public static final int left_10 = 2131689549;

		public static final int left_11 = 2131689550;

		public static final int left_12 = 2131689551;

		public static final int left_13 = 2131689552;

		public static final int left_14 = 2131689553;

		public static final int left_15 = 2131689554;

		public static final int left_16 = 2131689555;

		public static final int left_17 = 2131689556;

		public static final int left_18 = 2131689557;

		public static final int left_19 = 2131689558;

		public static final int left_20 = 2131689559;

		public static final int left_21 = 2131689560;

		public static final int left_22 = 2131689561;

		public static final int left_23 = 2131689562;

		public static final int left_24 = 2131689563;

		public static final int left_25 = 2131689564;

		public static final int left_26 = 2131689565;

		public static final int left_27 = 2131689566;

		public static final int left_28 = 2131689567;

		public static final int left_29 = 2131689568;

		public static final int left_30 = 2131689569;

		public static final int left_31 = 2131689570;

		public static final int mouth_00 = 2131689571;

		public static final int mouth_01 = 2131689572;

		public static final int mouth_02 = 2131689573;

		public static final int mouth_03 = 2131689574;

		public static final int mouth_04 = 2131689575;

		public static final int mouth_05 = 2131689576;

		public static final int mouth_06 = 2131689577;

		public static final int mouth_07 = 2131689578;

		public static final int mouth_08 = 2131689579;

		public static final int mouth_09 = 2131689580;

		public static final int mouth_10 = 2131689581;

		public static final int mouth_11 = 2131689582;

		public static final int mouth_12 = 2131689583;

		public static final int mouth_13 = 2131689584;

		public static final int mouth_14 = 2131689585;

		public static final int mouth_15 = 2131689586;

		public static final int mouth_16 = 2131689587;

		public static final int mouth_17 = 2131689588;

		public static final int mouth_18 = 2131689589;

		public static final int mouth_19 = 2131689590;

		public static final int mouth_20 = 2131689591;

		public static final int mouth_21 = 2131689592;

		public static final int mouth_22 = 2131689593;

		public static final int mouth_23 = 2131689594;

		public static final int right_00 = 2131689597;

		public static final int right_01 = 2131689598;

		public static final int right_02 = 2131689599;

		public static final int right_03 = 2131689600;

		public static final int right_04 = 2131689601;

		public static final int right_05 = 2131689602;

		public static final int right_06 = 2131689603;

		public static final int right_07 = 2131689604;

		public static final int right_08 = 2131689605;

		public static final int right_09 = 2131689606;

		public static final int right_10 = 2131689607;

		public static final int right_11 = 2131689608;

		public static final int right_12 = 2131689609;

		public static final int right_13 = 2131689610;

		public static final int right_14 = 2131689611;

		public static final int right_15 = 2131689612;

		public static final int right_16 = 2131689613;

		public static final int right_17 = 2131689614;

		public static final int right_18 = 2131689615;

		public static final int right_19 = 2131689616;

		public static final int right_20 = 2131689617;

		public static final int right_21 = 2131689618;

		public static final int right_22 = 2131689619;

		public static final int right_23 = 2131689620;

		public static final int right_24 = 2131689621;

		public static final int right_25 = 2131689622;

		public static final int right_26 = 2131689623;

		public static final int right_27 = 2131689624;

		public static final int right_28 = 2131689625;

		public static final int right_29 = 2131689626;

		public static final int right_30 = 2131689627;

		public static final int right_31 = 2131689628;

		public static final int up_00 = 2131689629;

		public static final int up_01 = 2131689630;

		public static final int up_02 = 2131689631;

		public static final int up_03 = 2131689632;

		public static final int up_04 = 2131689633;

		public static final int up_05 = 2131689634;

		public static final int up_06 = 2131689635;

		public static final int up_07 = 2131689636;

		public static final int up_08 = 2131689637;

		public static final int up_09 = 2131689638;

		public static final int up_10 = 2131689639;

		public static final int up_11 = 2131689640;

		public static final int up_12 = 2131689641;

		public static final int up_13 = 2131689642;

		public static final int up_14 = 2131689643;

		public static final int up_15 = 2131689644;

		public static final int up_16 = 2131689645;

		public static final int up_17 = 2131689646;

		public static final int up_18 = 2131689647;

		public static final int up_19 = 2131689648;

		public static final int up_20 = 2131689649;

		public static final int up_21 = 2131689650;

		public static final int up_22 = 2131689651;

		public static final int up_23 = 2131689652;

		public static final int up_24 = 2131689653;

		public static final int up_25 = 2131689654;

		public static final int up_26 = 2131689655;

		public static final int up_27 = 2131689656;

		public static final int up_28 = 2131689657;

		public static final int up_29 = 2131689658;

		public static final int up_30 = 2131689659;

		public static final int up_31 = 2131689660;

		private mipmap() {
		}
	}

	public static final class raw {

		public static final int detect_face_in = 2131820545;

		public static final int face_good = 2131820546;

		public static final int liveness_eye = 2131820547;

		public static final int liveness_head_down = 2131820548;

		public static final int liveness_head_left = 2131820549;

		public static final int liveness_head_right = 2131820550;

		public static final int liveness_head_up = 2131820551;

		public static final int liveness_mouth = 2131820552;

		private raw() {
		}
	}

	public static final class string {

		public static final int app_name = 2131886109;

		public static final int collect_bottom_txt = 2131886129;

		public static final int detect_face_in = 2131886131;

		public static final int detect_head_down = 2131886132;

		public static final int detect_head_left = 2131886133;

		public static final int detect_head_right = 2131886134;

		public static final int detect_head_up = 2131886135;

		public static final int detect_keep = 2131886136;

		public static final int detect_left_eye_close = 2131886137;

		public static final int detect_low_light = 2131886138;

		public static final int detect_occ_chin = 2131886139;

		public static final int detect_occ_left_check = 2131886140;

		public static final int detect_occ_left_eye = 2131886141;

		public static final int detect_occ_mouth = 2131886142;

		public static final int detect_occ_nose = 2131886143;

		public static final int detect_occ_right_check = 2131886144;

		public static final int detect_occ_right_eye = 2131886145;

		public static final int detect_right_eye_close = 2131886146;

		public static final int detect_timeout = 2131886147;

		public static final int detect_zoom_in = 2131886148;

		public static final int detect_zoom_out = 2131886149;

		public static final int dialog_button_cancle = 2131886150;

		public static final int dialog_button_save_custom = 2131886151;

		public static final int dialog_is_save_custom = 2131886152;

		public static final int dialog_tips1 = 2131886153;

		public static final int liveness_eye = 2131886223;

		public static final int liveness_good = 2131886224;

		public static final int liveness_head_down = 2131886225;

		public static final int liveness_head_left = 2131886226;

		public static final int liveness_head_right = 2131886227;

		public static final int liveness_head_up = 2131886228;

		public static final int liveness_mouth = 2131886229;

		private string() {
		}
	}

	public static final class style {
		public static final int DefaultDialog = 2131951907;

		private style() {
		}
	}

	public static final class styleable {
		public static final int[] CircleImageView = new int[] { 2130968704, 2130968705 };
		public static final int CircleImageView_border_color = 0;
		public static final int CircleImageView_border_width = 1;
		public static final int[] AmountView = new int[] { 2130968725, 2130968726, 2130970027, 2130970028 };
		public static final int AmountView_btnTextSize = 0;
		public static final int AmountView_btnWidth = 1;
		public static final int AmountView_tvTextSize = 2;
		public static final int AmountView_tvWidth = 3;

		private styleable() {
		}
	}
}
