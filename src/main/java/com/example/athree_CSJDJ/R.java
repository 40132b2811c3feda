package com.example.athree_CSJDJ;

public final class R {
    private R() {
    }

    public static final class array {
        public static int drama_ad_mode_array = 2130903040;
        public static int drama_click_event_planets_array = 2130903041;
        public static int drama_user_action_event_planets_array = 2130903042;
        public static int middle_ad_line_selector_array = 2130903043;
        public static int story_endpage_card_style_array = 2130903044;
        public static int story_page_turn_mode_array = 2130903045;

        private array() {
        }
    }

    public static final class attr {
        public static int isShowRightIcon = 2130968886;
        public static int isShowRightIcon1 = 2130968887;
        public static int isShowRightSwitch = 2130968888;
        public static int isShowRightSwitch1 = 2130968889;
        public static int isShowRightText = 2130968890;
        public static int isShowRightText1 = 2130968891;
        public static int isShowTopLine = 2130968892;
        public static int isShowTopLine1 = 2130968893;
        public static int isShowUnderLine = 2130968894;
        public static int isShowUnderLine1 = 2130968895;
        public static int leftIcon = 2130968951;
        public static int leftIcon1 = 2130968952;
        public static int leftText = 2130968953;
        public static int leftText1 = 2130968954;
        public static int leftTextColor = 2130968955;
        public static int leftTextColor1 = 2130968956;
        public static int leftTextSize = 2130968957;
        public static int leftTextSize1 = 2130968958;
        public static int rightIcon = 2130969028;
        public static int rightIcon1 = 2130969029;
        public static int rightText = 2130969030;
        public static int rightText1 = 2130969031;
        public static int rightTextColor = 2130969032;
        public static int rightTextColor1 = 2130969033;
        public static int rightTextSize = 2130969034;
        public static int rightTextSize1 = 2130969035;

        private attr() {
        }
    }

    public static final class color {
        public static int bg = 2131099681;
        public static int black = 2131099682;
        public static int colorAccent = 2131099697;
        public static int colorPrimary = 2131099698;
        public static int colorPrimaryDark = 2131099699;
        public static int common_half_alpha = 2131099700;
        public static int common_white = 2131099701;
        public static int default_window_bg = 2131099705;
        public static int default_window_bg_test = 2131099706;
        public static int purple_200 = 2131099828;
        public static int purple_500 = 2131099829;
        public static int purple_700 = 2131099830;
        public static int teal_200 = 2131099843;
        public static int teal_700 = 2131099844;
        public static int white = 2131099881;

        private color() {
        }
    }

    public static final class dimen {
        public static int rippleRadius = 2131165450;
        public static int rippleStrokeWidth = 2131165451;
        public static int swipe_card_offset = 2131165452;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int all_selected = 2131230804;
        public static int all_unselected = 2131230805;
        public static int back = 2131230806;
        public static int ic_launcher = 2131231062;
        public static int ic_lock_ad = 2131231063;
        public static int ic_lock_arrow = 2131231064;
        public static int lcs_live = 2131231073;
        public static int lcs_setting = 2131231074;
        public static int live_selected = 2131231075;
        public static int live_unselected = 2131231076;
        public static int luckycat_selected = 2131231077;
        public static int luckycat_unselected = 2131231078;
        public static int novel_selected = 2131231092;
        public static int novel_unselected = 2131231093;
        public static int right_arrow = 2131231096;
        public static int selector_view_item_bg_test = 2131231097;
        public static int shape_unlock_dialog_bg = 2131231098;
        public static int shape_unlock_dialog_btn = 2131231099;
        public static int video_selected = 2131231173;
        public static int video_unselected = 2131231178;

        private drawable() {
        }
    }

    public static final class id {
        public static int draw_drama_frame = 2131296669;
        public static int fl_container = 2131296683;

        private id() {
        }
    }

    public static final class layout {
        public static int drama_activity_detail = 2131492993;
        public static int drama_home_frag_wrapper = 2131492994;
        public static int draw_drama_activity = 2131492995;
        public static int frag_main_drama = 2131492996;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int book_default_end_rec_size = 2131755037;
        public static int book_default_id = 2131755038;
        public static int book_default_interval = 2131755039;
        public static int book_default_line_interval = 2131755040;
        public static int book_default_line_start = 2131755041;
        public static int book_id = 2131755042;
        public static int custom_report_page = 2131755050;
        public static int default_text_size = 2131755363;
        public static int default_text_size_number = 2131755364;
        public static int drama_ad_default = 2131755543;
        public static int drama_ad_mode = 2131755544;
        public static int drama_auto_play = 2131755545;
        public static int drama_bottom_info_offset = 2131755546;
        public static int drama_business_config = 2131755547;
        public static int drama_card_config_tips = 2131755548;
        public static int drama_card_enter = 2131755549;
        public static int drama_click_event = 2131755550;
        public static int drama_close = 2131755551;
        public static int drama_common_mode = 2131755552;
        public static int drama_default_business_config = 2131755553;
        public static int drama_default_duration = 2131755554;
        public static int drama_default_free_set = 2131755555;
        public static int drama_default_id = 2131755556;
        public static int drama_default_index = 2131755557;
        public static int drama_default_lock_set = 2131755558;
        public static int drama_default_mute = 2131755559;
        public static int drama_default_offset = 2131755560;
        public static int drama_detail_enter = 2131755561;
        public static int drama_dp = 2131755562;
        public static int drama_enable_continues_unlock = 2131755563;
        public static int drama_free_set = 2131755564;
        public static int drama_hide = 2131755565;
        public static int drama_hide_back = 2131755566;
        public static int drama_hide_bottom_info = 2131755567;
        public static int drama_hide_cellular_toast = 2131755568;
        public static int drama_hide_favor_button = 2131755569;
        public static int drama_hide_like_button = 2131755570;
        public static int drama_hide_more = 2131755571;
        public static int drama_hide_reward_dialog = 2131755572;
        public static int drama_hide_top_info = 2131755573;
        public static int drama_icp_margin = 2131755574;
        public static int drama_id = 2131755575;
        public static int drama_index = 2131755576;
        public static int drama_infinity_scroll = 2131755577;
        public static int drama_insert_custom_view = 2131755578;
        public static int drama_lock_set = 2131755579;
        public static int drama_looping = 2131755580;
        public static int drama_mute_button = 2131755581;
        public static int drama_open = 2131755582;
        public static int drama_play_duration = 2131755583;
        public static int drama_replay_button = 2131755584;
        public static int drama_report_title = 2131755585;
        public static int drama_script_margin = 2131755586;
        public static int drama_show = 2131755587;
        public static int drama_specific_mode = 2131755588;
        public static int drama_top_info_offset = 2131755589;
        public static int drama_ui_config = 2131755590;
        public static int drama_user_action = 2131755591;
        public static int drama_view_width = 2131755592;
        public static int drama_view_width_default = 2131755593;
        public static int endpage_card_style = 2131755594;
        public static int insert_draw_ad = 2131755596;
        public static int insert_draw_ad_config = 2131755597;
        public static int main_sdk_version_tip = 2131755601;
        public static int middle_ad_line_interval = 2131755602;
        public static int middle_ad_line_selector = 2131755603;
        public static int middle_ad_line_start = 2131755604;
        public static int middle_ad_page_interval = 2131755605;
        public static int page_turn_mode = 2131755606;
        public static int reader_add_banner_ad = 2131755607;
        public static int reader_banner_hint = 2131755608;
        public static int reader_business_config = 2131755609;
        public static int reader_end_rec_size = 2131755610;
        public static int reader_enter = 2131755611;
        public static int reader_insert_locker = 2131755612;
        public static int reader_insert_middle_ad_line = 2131755613;
        public static int reader_insert_middle_ad_page = 2131755614;
        public static int reader_locker_hint = 2131755615;
        public static int reader_show_custom_locker = 2131755616;
        public static int reader_show_exit_dialog = 2131755617;
        public static int reader_ui_config = 2131755618;
        public static int story_close = 2131755621;
        public static int story_default = 2131755622;
        public static int story_dp = 2131755623;
        public static int story_open = 2131755624;

        private string() {
        }
    }

    public static final class style {
        public static int AppFull = 2131820552;
        public static int AppFull_test = 2131820553;
        public static int AppTheme = 2131820554;
        public static int SwitchButtonStyle = 2131820758;
        public static int media_BottomDialog = 2131820944;
        public static int quick_option_dialog = 2131820945;

        private style() {
        }
    }

    public static final class styleable {
        public static int ItemButtonTest_isShowRightIcon1 = 0;
        public static int ItemButtonTest_isShowRightSwitch1 = 1;
        public static int ItemButtonTest_isShowRightText1 = 2;
        public static int ItemButtonTest_isShowTopLine1 = 3;
        public static int ItemButtonTest_isShowUnderLine1 = 4;
        public static int ItemButtonTest_leftIcon1 = 5;
        public static int ItemButtonTest_leftText1 = 6;
        public static int ItemButtonTest_leftTextColor1 = 7;
        public static int ItemButtonTest_leftTextSize1 = 8;
        public static int ItemButtonTest_rightIcon1 = 9;
        public static int ItemButtonTest_rightText1 = 10;
        public static int ItemButtonTest_rightTextColor1 = 11;
        public static int ItemButtonTest_rightTextSize1 = 12;
        public static int ItemButton_isShowRightIcon = 0;
        public static int ItemButton_isShowRightSwitch = 1;
        public static int ItemButton_isShowRightText = 2;
        public static int ItemButton_isShowTopLine = 3;
        public static int ItemButton_isShowUnderLine = 4;
        public static int ItemButton_leftIcon = 5;
        public static int ItemButton_leftText = 6;
        public static int ItemButton_leftTextColor = 7;
        public static int ItemButton_leftTextSize = 8;
        public static int ItemButton_rightIcon = 9;
        public static int ItemButton_rightText = 10;
        public static int ItemButton_rightTextColor = 11;
        public static int ItemButton_rightTextSize = 12;
        public static int[] ItemButton = {R.attr.isShowRightIcon, R.attr.isShowRightSwitch, R.attr.isShowRightText, R.attr.isShowTopLine, R.attr.isShowUnderLine, R.attr.leftIcon, R.attr.leftText, R.attr.leftTextColor, R.attr.leftTextSize, R.attr.rightIcon, R.attr.rightText, R.attr.rightTextColor, R.attr.rightTextSize};
        public static int[] ItemButtonTest = {R.attr.isShowRightIcon1, R.attr.isShowRightSwitch1, R.attr.isShowRightText1, R.attr.isShowTopLine1, R.attr.isShowUnderLine1, R.attr.leftIcon1, R.attr.leftText1, R.attr.leftTextColor1, R.attr.leftTextSize1, R.attr.rightIcon1, R.attr.rightText1, R.attr.rightTextColor1, R.attr.rightTextSize1};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_config = 2131951618;

        private xml() {
        }
    }
}
