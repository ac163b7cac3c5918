package com.garrolin.modo.gm;

public final class R {
    public static final class xml {
        public static final int file_paths = 0x7f110000;
        public static final int network_config = 0x7f110001;
        public static final int network_security_config = 0x7f110002;
        public static final int provider_paths = 0x7f110003;
        public static final int ysf_provider = 0x7f110004;
    }

    public static final class styleable {
        public static final int[] AspectRatioFrameLayout = { 2130903110 };

        public static final int AspectRatioFrameLayout_resize_mode = 0;

        public static final int[] DefaultTimeBar = { 2130903041, 2130903042, 2130903047, 2130903048, 2130903077,
                2130903078, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117, 2130903135, 2130903136 };

        public static final int DefaultTimeBar_ad_marker_color = 0;

        public static final int DefaultTimeBar_ad_marker_width = 1;

        public static final int DefaultTimeBar_bar_height = 2;

        public static final int DefaultTimeBar_buffered_color = 3;

        public static final int DefaultTimeBar_played_ad_marker_color = 4;

        public static final int DefaultTimeBar_played_color = 5;

        public static final int DefaultTimeBar_scrubber_color = 6;

        public static final int DefaultTimeBar_scrubber_disabled_size = 7;

        public static final int DefaultTimeBar_scrubber_dragged_size = 8;

        public static final int DefaultTimeBar_scrubber_drawable = 9;

        public static final int DefaultTimeBar_scrubber_enabled_size = 10;

        public static final int DefaultTimeBar_touch_target_height = 11;

        public static final int DefaultTimeBar_unplayed_color = 12;

        public static final int[] FileNameTextView = { 2130903144, 2130903145, 2130903146, 2130903147 };

        public static final int FileNameTextView_ysf_fntMaxLines = 0;

        public static final int FileNameTextView_ysf_fntText = 1;

        public static final int FileNameTextView_ysf_fntTextColor = 2;

        public static final int FileNameTextView_ysf_fntTextSize = 3;

        public static final int[] NumberProgressBar_GM = { 2130903089, 2130903090, 2130903091, 2130903092, 2130903093,
                2130903094, 2130903095, 2130903096, 2130903097, 2130903098 };

        public static final int NumberProgressBar_GM_progress_current = 0;

        public static final int NumberProgressBar_GM_progress_max = 1;

        public static final int NumberProgressBar_GM_progress_reached_bar_height = 2;

        public static final int NumberProgressBar_GM_progress_reached_color = 3;

        public static final int NumberProgressBar_GM_progress_text_color = 4;

        public static final int NumberProgressBar_GM_progress_text_offset = 5;

        public static final int NumberProgressBar_GM_progress_text_size = 6;

        public static final int NumberProgressBar_GM_progress_text_visibility = 7;

        public static final int NumberProgressBar_GM_progress_unreached_bar_height = 8;

        public static final int NumberProgressBar_GM_progress_unreached_color = 9;

        public static final int[] PlayerControlView = { 2130903041, 2130903042, 2130903047, 2130903048, 2130903052,
                2130903059, 2130903077, 2130903078, 2130903109, 2130903112, 2130903113, 2130903114, 2130903115,
                2130903116, 2130903117, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124, 2130903126,
                2130903132, 2130903135, 2130903136 };

        public static final int PlayerControlView_ad_marker_color = 0;

        public static final int PlayerControlView_ad_marker_width = 1;

        public static final int PlayerControlView_bar_height = 2;

        public static final int PlayerControlView_buffered_color = 3;

        public static final int PlayerControlView_controller_layout_id = 4;

        public static final int PlayerControlView_fastforward_increment = 5;

        public static final int PlayerControlView_played_ad_marker_color = 6;

        public static final int PlayerControlView_played_color = 7;

        public static final int PlayerControlView_repeat_toggle_modes = 8;

        public static final int PlayerControlView_rewind_increment = 9;

        public static final int PlayerControlView_scrubber_color = 10;

        public static final int PlayerControlView_scrubber_disabled_size = 11;

        public static final int PlayerControlView_scrubber_dragged_size = 12;

        public static final int PlayerControlView_scrubber_drawable = 13;

        public static final int PlayerControlView_scrubber_enabled_size = 14;

        public static final int PlayerControlView_show_fastforward_button = 15;

        public static final int PlayerControlView_show_next_button = 16;

        public static final int PlayerControlView_show_previous_button = 17;

        public static final int PlayerControlView_show_rewind_button = 18;

        public static final int PlayerControlView_show_shuffle_button = 19;

        public static final int PlayerControlView_show_timeout = 20;

        public static final int PlayerControlView_time_bar_min_update_interval = 21;

        public static final int PlayerControlView_touch_target_height = 22;

        public static final int PlayerControlView_unplayed_color = 23;

        public static final int[] PlayerView = { 2130903041, 2130903042, 2130903044, 2130903047, 2130903048, 2130903052,
                2130903053, 2130903059, 2130903060, 2130903061, 2130903072, 2130903077, 2130903078, 2130903079,
                2130903109, 2130903110, 2130903112, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117,
                2130903119, 2130903124, 2130903126, 2130903128, 2130903131, 2130903132, 2130903135, 2130903136,
                2130903137, 2130903138, 2130903139 };

        public static final int PlayerView_ad_marker_color = 0;

        public static final int PlayerView_ad_marker_width = 1;

        public static final int PlayerView_auto_show = 2;

        public static final int PlayerView_bar_height = 3;

        public static final int PlayerView_buffered_color = 4;

        public static final int PlayerView_controller_layout_id = 5;

        public static final int PlayerView_default_artwork = 6;

        public static final int PlayerView_fastforward_increment = 7;

        public static final int PlayerView_hide_during_ads = 8;

        public static final int PlayerView_hide_on_touch = 9;

        public static final int PlayerView_keep_content_on_player_reset = 10;

        public static final int PlayerView_played_ad_marker_color = 11;

        public static final int PlayerView_played_color = 12;

        public static final int PlayerView_player_layout_id = 13;

        public static final int PlayerView_repeat_toggle_modes = 14;

        public static final int PlayerView_resize_mode = 15;

        public static final int PlayerView_rewind_increment = 16;

        public static final int PlayerView_scrubber_color = 17;

        public static final int PlayerView_scrubber_disabled_size = 18;

        public static final int PlayerView_scrubber_dragged_size = 19;

        public static final int PlayerView_scrubber_drawable = 20;

        public static final int PlayerView_scrubber_enabled_size = 21;

        public static final int PlayerView_show_buffering = 22;

        public static final int PlayerView_show_shuffle_button = 23;

        public static final int PlayerView_show_timeout = 24;

        public static final int PlayerView_shutter_background_color = 25;

        public static final int PlayerView_surface_type = 26;

        public static final int PlayerView_time_bar_min_update_interval = 27;

        public static final int PlayerView_touch_target_height = 28;

        public static final int PlayerView_unplayed_color = 29;

        public static final int PlayerView_use_artwork = 30;

        public static final int PlayerView_use_controller = 31;

        public static final int PlayerView_use_sensor_rotation = 32;

        public static final int[] RecyclerView = { android.R.attr.orientation, android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability, 2130903054, 2130903055, 2130903056,
                2130903057, 2130903058, 2130903073, 2130903111, 2130903129, 2130903130 };

        public static final int RecyclerView_android_clipToPadding = 1;

        public static final int RecyclerView_android_descendantFocusability = 2;

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_fastScrollEnabled = 3;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static final int RecyclerView_layoutManager = 8;

        public static final int RecyclerView_reverseLayout = 9;

        public static final int RecyclerView_spanCount = 10;

        public static final int RecyclerView_stackFromEnd = 11;

        public static final int[] RoundCornerProgress = { 2130903099, 2130903100, 2130903101, 2130903102, 2130903103,
                2130903104, 2130903105, 2130903106, 2130903107 };

        public static final int RoundCornerProgress_rcBackgroundColor = 0;

        public static final int RoundCornerProgress_rcBackgroundPadding = 1;

        public static final int RoundCornerProgress_rcMax = 2;

        public static final int RoundCornerProgress_rcProgress = 3;

        public static final int RoundCornerProgress_rcProgressColor = 4;

        public static final int RoundCornerProgress_rcRadius = 5;

        public static final int RoundCornerProgress_rcReverse = 6;

        public static final int RoundCornerProgress_rcSecondaryProgress = 7;

        public static final int RoundCornerProgress_rcSecondaryProgressColor = 8;

        public static final int[] ShapedImageView = { 2130903148, 2130903149, 2130903150, 2130903151, 2130903152 };

        public static final int ShapedImageView_ysf_siv_border_color = 0;

        public static final int ShapedImageView_ysf_siv_border_overlay = 1;

        public static final int ShapedImageView_ysf_siv_border_width = 2;

        public static final int ShapedImageView_ysf_siv_fill_color = 3;

        public static final int ShapedImageView_ysf_siv_shape = 4;

        public static final int[] StyledPlayerControlView = { 2130903041, 2130903042, 2130903043, 2130903047, 2130903048,
                2130903052, 2130903059, 2130903077, 2130903078, 2130903109, 2130903112, 2130903113, 2130903114,
                2130903115, 2130903116, 2130903117, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124,
                2130903125, 2130903126, 2130903127, 2130903132, 2130903135, 2130903136 };

        public static final int StyledPlayerControlView_ad_marker_color = 0;

        public static final int StyledPlayerControlView_ad_marker_width = 1;

        public static final int StyledPlayerControlView_animation_enabled = 2;

        public static final int StyledPlayerControlView_bar_height = 3;

        public static final int StyledPlayerControlView_buffered_color = 4;

        public static final int StyledPlayerControlView_controller_layout_id = 5;

        public static final int StyledPlayerControlView_fastforward_increment = 6;

        public static final int StyledPlayerControlView_played_ad_marker_color = 7;

        public static final int StyledPlayerControlView_played_color = 8;

        public static final int StyledPlayerControlView_repeat_toggle_modes = 9;

        public static final int StyledPlayerControlView_rewind_increment = 10;

        public static final int StyledPlayerControlView_scrubber_color = 11;

        public static final int StyledPlayerControlView_scrubber_disabled_size = 12;

        public static final int StyledPlayerControlView_scrubber_dragged_size = 13;

        public static final int StyledPlayerControlView_scrubber_drawable = 14;

        public static final int StyledPlayerControlView_scrubber_enabled_size = 15;

        public static final int StyledPlayerControlView_show_fastforward_button = 16;

        public static final int StyledPlayerControlView_show_next_button = 17;

        public static final int StyledPlayerControlView_show_previous_button = 18;

        public static final int StyledPlayerControlView_show_rewind_button = 19;

        public static final int StyledPlayerControlView_show_shuffle_button = 20;

        public static final int StyledPlayerControlView_show_subtitle_button = 21;

        public static final int StyledPlayerControlView_show_timeout = 22;

        public static final int StyledPlayerControlView_show_vr_button = 23;

        public static final int StyledPlayerControlView_time_bar_min_update_interval = 24;

        public static final int StyledPlayerControlView_touch_target_height = 25;

        public static final int StyledPlayerControlView_unplayed_color = 26;

        public static final int[] StyledPlayerView = { 2130903041, 2130903042, 2130903043, 2130903044, 2130903047,
                2130903048, 2130903052, 2130903053, 2130903059, 2130903060, 2130903061, 2130903072, 2130903077,
                2130903078, 2130903079, 2130903109, 2130903110, 2130903112, 2130903113, 2130903114, 2130903115,
                2130903116, 2130903117, 2130903119, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128,
                2130903131, 2130903132, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139 };

        public static final int StyledPlayerView_ad_marker_color = 0;

        public static final int StyledPlayerView_ad_marker_width = 1;

        public static final int StyledPlayerView_animation_enabled = 2;

        public static final int StyledPlayerView_auto_show = 3;

        public static final int StyledPlayerView_bar_height = 4;

        public static final int StyledPlayerView_buffered_color = 5;

        public static final int StyledPlayerView_controller_layout_id = 6;

        public static final int StyledPlayerView_default_artwork = 7;

        public static final int StyledPlayerView_fastforward_increment = 8;

        public static final int StyledPlayerView_hide_during_ads = 9;

        public static final int StyledPlayerView_hide_on_touch = 10;

        public static final int StyledPlayerView_keep_content_on_player_reset = 11;

        public static final int StyledPlayerView_played_ad_marker_color = 12;

        public static final int StyledPlayerView_played_color = 13;

        public static final int StyledPlayerView_player_layout_id = 14;

        public static final int StyledPlayerView_repeat_toggle_modes = 15;

        public static final int StyledPlayerView_resize_mode = 16;

        public static final int StyledPlayerView_rewind_increment = 17;

        public static final int StyledPlayerView_scrubber_color = 18;

        public static final int StyledPlayerView_scrubber_disabled_size = 19;

        public static final int StyledPlayerView_scrubber_dragged_size = 20;

        public static final int StyledPlayerView_scrubber_drawable = 21;

        public static final int StyledPlayerView_scrubber_enabled_size = 22;

        public static final int StyledPlayerView_show_buffering = 23;

        public static final int StyledPlayerView_show_shuffle_button = 24;

        public static final int StyledPlayerView_show_subtitle_button = 25;

        public static final int StyledPlayerView_show_timeout = 26;

        public static final int StyledPlayerView_show_vr_button = 27;

        public static final int StyledPlayerView_shutter_background_color = 28;

        public static final int StyledPlayerView_surface_type = 29;

        public static final int StyledPlayerView_time_bar_min_update_interval = 30;

        public static final int StyledPlayerView_touch_target_height = 31;

        public static final int StyledPlayerView_unplayed_color = 32;

        public static final int StyledPlayerView_use_artwork = 33;

        public static final int StyledPlayerView_use_controller = 34;

        public static final int StyledPlayerView_use_sensor_rotation = 35;

        public static final int[] UserCenterTabItemViewType = { 2130903142 };

        public static final int UserCenterTabItemViewType_viewTypeGuaimao = 0;

        public static final int[] ViewTypeGM = { 2130903140 };

        public static final int ViewTypeGM_vType = 0;

        public static final int[] XBanner = { android.R.attr.scaleType, 2130903040, 2130903045, 2130903046, 2130903049,
                2130903050, 2130903051, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067,
                2130903068, 2130903069, 2130903070, 2130903071, 2130903074, 2130903075, 2130903076, 2130903080,
                2130903081, 2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088,
                2130903118, 2130903133, 2130903134, 2130903141, 2130903143 };

        public static final int XBanner_AutoPlayTime = 1;

        public static final int XBanner_android_scaleType = 0;

        public static final int XBanner_banner = 2;

        public static final int XBanner_bannerBottomMargin = 3;

        public static final int XBanner_clipChildrenLeftMargin = 4;

        public static final int XBanner_clipChildrenRightMargin = 5;

        public static final int XBanner_clipChildrenTopBottomMargin = 6;

        public static final int XBanner_indicatorDrawable = 7;

        public static final int XBanner_isAutoPlay = 8;

        public static final int XBanner_isClickSide = 9;

        public static final int XBanner_isClipChildrenMode = 10;

        public static final int XBanner_isClipChildrenModeLessThree = 11;

        public static final int XBanner_isHandLoop = 12;

        public static final int XBanner_isShowIndicatorOnlyOne = 13;

        public static final int XBanner_isShowNumberIndicator = 14;

        public static final int XBanner_isShowTips = 15;

        public static final int XBanner_isTipsMarquee = 16;

        public static final int XBanner_numberIndicatorBacgroud = 17;

        public static final int XBanner_pageChangeDuration = 18;

        public static final int XBanner_placeholderDrawable = 19;

        public static final int XBanner_pointContainerLeftRightPadding = 20;

        public static final int XBanner_pointContainerPosition = 21;

        public static final int XBanner_pointLeftRightPadding = 22;

        public static final int XBanner_pointNormal = 23;

        public static final int XBanner_pointSelect = 24;

        public static final int XBanner_pointTopBottomPadding = 25;

        public static final int XBanner_pointsContainerBackground = 26;

        public static final int XBanner_pointsPosition = 27;

        public static final int XBanner_pointsVisibility = 28;

        public static final int XBanner_showIndicatorInCenter = 29;

        public static final int XBanner_tipTextColor = 30;

        public static final int XBanner_tipTextSize = 31;

        public static final int XBanner_viewPagerClipChildren = 32;

        public static final int XBanner_viewpagerMargin = 33;
    }

    public static final class style {
        public static final int ActivityTheme = 0x7f0f0000;

        public static final int AlertDialogStyle = 0x7f0f0001;

        public static final int AppBaseTheme = 0x7f0f0002;

        public static final int AppTheme = 0x7f0f0003;

        public static final int BlackGreyBorder2dpButton_guaimao = 0x7f0f0004;

        public static final int BlackGreyBorderButton_guaimao = 0x7f0f0005;

        public static final int ExoMediaButton = 0x7f0f0006;

        public static final int ExoMediaButton_FastForward = 0x7f0f0007;

        public static final int ExoMediaButton_Next = 0x7f0f0008;

        public static final int ExoMediaButton_Pause = 0x7f0f0009;

        public static final int ExoMediaButton_Play = 0x7f0f000a;

        public static final int ExoMediaButton_Previous = 0x7f0f000b;

        public static final int ExoMediaButton_Rewind = 0x7f0f000c;

        public static final int ExoMediaButton_VR = 0x7f0f000d;

        public static final int ExoStyledControls = 0x7f0f000e;

        public static final int ExoStyledControls_Button = 0x7f0f000f;

        public static final int ExoStyledControls_ButtonText = 0x7f0f001f;

        public static final int ExoStyledControls_Button_Bottom = 0x7f0f0010;

        public static final int ExoStyledControls_Button_Bottom_CC = 0x7f0f0011;

        public static final int ExoStyledControls_Button_Bottom_FullScreen = 0x7f0f0012;

        public static final int ExoStyledControls_Button_Bottom_OverflowHide = 0x7f0f0013;

        public static final int ExoStyledControls_Button_Bottom_OverflowShow = 0x7f0f0014;

        public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7f0f0015;

        public static final int ExoStyledControls_Button_Bottom_Settings = 0x7f0f0016;

        public static final int ExoStyledControls_Button_Bottom_Shuffle = 0x7f0f0017;

        public static final int ExoStyledControls_Button_Bottom_VR = 0x7f0f0018;

        public static final int ExoStyledControls_Button_Center = 0x7f0f0019;

        public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7f0f001a;

        public static final int ExoStyledControls_Button_Center_Next = 0x7f0f001b;

        public static final int ExoStyledControls_Button_Center_PlayPause = 0x7f0f001c;

        public static final int ExoStyledControls_Button_Center_Previous = 0x7f0f001d;

        public static final int ExoStyledControls_Button_Center_RewWithAmount = 0x7f0f001e;

        public static final int ExoStyledControls_TimeBar = 0x7f0f0020;

        public static final int ExoStyledControls_TimeText = 0x7f0f0021;

        public static final int ExoStyledControls_TimeText_Duration = 0x7f0f0022;

        public static final int ExoStyledControls_TimeText_Position = 0x7f0f0023;

        public static final int ExoStyledControls_TimeText_Separator = 0x7f0f0024;

        public static final int GiftCodeLongGreyButton_guaimao = 0x7f0f0025;

        public static final int HorizontalLine_guaimao = 0x7f0f0026;

        public static final int LongBorderButton_guaimao = 0x7f0f0027;

        public static final int LongBorderColorbbbbbbButton2_guaimao = 0x7f0f0028;

        public static final int LongBorderColorbbbbbbButton_guaimao = 0x7f0f0029;

        public static final int LongGreyButton_guaimao = 0x7f0f002a;

        public static final int LongYellowButton2_guaimao = 0x7f0f002b;

        public static final int LongYellowButton_guaimao = 0x7f0f002c;

        public static final int MiddleYellowButton2_guaimao = 0x7f0f002d;

        public static final int MiddleYellowButton_guaimao = 0x7f0f002e;

        public static final int ShortGreyBorderButton_guaimao = 0x7f0f002f;

        public static final int ShortGreyButton_guaimao = 0x7f0f0030;

        public static final int ShortGreyButton_width_100_guaimao = 0x7f0f0031;

        public static final int ShortGreyButton_width_10_corner_border_guaimao = 0x7f0f0032;

        public static final int ShortYellowButton_guaimao = 0x7f0f0033;

        public static final int ShortYellowButton_width_100_corner_guaimao = 0x7f0f0034;

        public static final int ShortYellowButton_width_100_guaimao = 0x7f0f0035;

        public static final int ShortYellowButton_width_10_corner_border_guaimao = 0x7f0f0036;

        public static final int Theme_UMDefault = 0x7f0f0037;

        public static final int UserCenterButtonStyleGMRed_guaimao = 0x7f0f0038;

        public static final int UserCenterButtonStyleGM_guaimao = 0x7f0f0039;

        public static final int VerticalDashLine_guaimao = 0x7f0f003a;

        public static final int VerticalLine_guaimao = 0x7f0f003b;

        public static final int fullscreen_dialog = 0x7f0f003c;

        public static final int gift_text_important_guaimao = 0x7f0f003d;

        public static final int gift_text_normal_guaimao = 0x7f0f003e;

        public static final int mprogressbar = 0x7f0f003f;

        public static final int new_HorizontalLine_guaimao = 0x7f0f0040;

        public static final int publicDialogStyle = 0x7f0f0041;

        public static final int text_7f8683_30 = 0x7f0f0042;

        public static final int text_color_004224_30 = 0x7f0f0043;

        public static final int text_ffffff_40 = 0x7f0f0044;

        public static final int text_important_guaimao = 0x7f0f0045;

        public static final int text_normal_guaimao = 0x7f0f0046;

        public static final int umeng_socialize_popup_dialog = 0x7f0f0047;

        public static final int ysf_dialog_default_style = 0x7f0f0048;

        public static final int ysf_dialog_window_animation_style = 0x7f0f0049;

        public static final int ysf_form_dialog_style = 0x7f0f004a;

        public static final int ysf_horizontal_light_thin_divider = 0x7f0f004b;

        public static final int ysf_list_view = 0x7f0f004c;

        public static final int ysf_popup_dialog_style = 0x7f0f004d;

        public static final int ysf_window_theme = 0x7f0f004e;
    }
}
