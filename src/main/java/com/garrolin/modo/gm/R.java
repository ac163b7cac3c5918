package com.garrolin.modo.gm;

// Resource identifier constants for views in the app's layouts.
/**
 * 应用程序的资源 ID 常量，允许代码直接访问应用中的图片、颜色、布局等资源。
 *
 * 主要作用:
 * - 提供对项目资源的索引，便于在代码中通过 R.xxx 访问资源。
 */
// Nested resource classes for string, raw, plurals and mipmap, with their integer resource identifiers.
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
    public static final class attr {
        public static final int AutoPlayTime=0x7f030000;
        /**  Color of unplayed bars of the ad markers in the time bar. 
         */
        public static final int ad_marker_color=0x7f030001;
        /**  Width of the ad markers shown within the time bar. 
         */
        public static final int ad_marker_width=0x7f030002;
        /**  Whether the animation is enabled in the RecyclerView. 
         */
        public static final int animation_enabled=0x7f030003;
        public static final int auto_show=0x7f030004;
        public static final int banner=0x7f030005;
        public static final int bannerBottomMargin=0x7f030006;
        /**  Height of the time bar's bars. 
         */
        public static final int bar_height=0x7f030007;
        public static final int buffered_color=0x7f030008;
        /**  左取值 
         */
        public static final int clipChildrenLeftMargin=0x7f030009;
        /**  右取值 
         */
        public static final int clipChildrenRightMargin=0x7f03000a;
        /**  上下取值 
         */
        public static final int clipChildrenTopBottomMargin=0x7f03000b;
        /**  Specifies the id of a custom layout to be used by the controller. 
         */
        public static final int controller_layout_id=0x7f03000c;
        /**  Default artwork to use if no artwork available in audio streams. 
         */
        public static final int default_artwork=0x7f03000d;
        /**  Whether fast scrolling gestures will be recognized. 
         */
        public static final int fastScrollEnabled=0x7f03000e;
        /**  Drawable for the thumb used to indicate the currently visible horizontal scroll range. 
         */
        public static final int fastScrollHorizontalThumbDrawable=0x7f03000f;
        /**  Drawable for the track over which the thumb drawable moves. 
         */
        public static final int fastScrollHorizontalTrackDrawable=0x7f030010;
        /**  Drawable for the thumb used to indicate the currently visible vertical scroll range. 
         */
        public static final int fastScrollVerticalThumbDrawable=0x7f030011;
        /**  Drawable for the track over which the thumb drawable moves. 
         */
        public static final int fastScrollVerticalTrackDrawable=0x7f030012;
        /**  The duration in milliseconds that the fast forward button seeks by. 
         */
        public static final int fastforward_increment=0x7f030013;
        /**  Whether the controller is hidden during ads. 
         */
        public static final int hide_during_ads=0x7f030014;
        /**  Whether the controller still hides on touch interaction if it is currently showing. 
         */
        public static final int hide_on_touch=0x7f030015;
        public static final int indicatorDrawable=0x7f030016;
        public static final int isAutoPlay=0x7f030017;
        /**  是否点击左右两侧才进行页面切换 
         */
        public static final int isClickSide=0x7f030018;
        /**  是否是支持两页面 
         */
        public static final int isClipChildrenMode=0x7f030019;
        public static final int isClipChildrenModeLessThree=0x7f03001a;
        public static final int isHandLoop=0x7f03001b;
        public static final int isShowIndicatorOnlyOne=0x7f03001c;
        public static final int isShowNumberIndicator=0x7f03001d;
        public static final int isShowTips=0x7f03001e;
        public static final int isTipsMarquee=0x7f03001f;
        public static final int keep_content_on_player_reset=0x7f030020;
        public static final int layoutManager=0x7f030021;
        /**  角标背景 
         */
        public static final int numberIndicatorBacgroud=0x7f030022;
        /** <p>Must be an integer value, such as "<code>100</code>".
         */
        public static final int pageChangeDuration=0x7f030023;
        /**  Default drawable to use when no artwork available in audio streams. 
         */
        public static final int placeholderDrawable=0x7f030024;
        /**  Color of played bars of the ad markers in the time bar. 
         */
        public static final int played_ad_marker_color=0x7f030025;
        /**  Color for progress in the time bar. 
         */
        public static final int played_color=0x7f030026;
        /**  Specifies the id of a custom layout to be used by the player view. 
         */
        public static final int player_layout_id=0x7f030027;
        /**  设置指示点容器的left和right padding值 
         */
        public static final int pointContainerLeftRightPadding=0x7f030028;
        public static final int pointContainerPosition=0x7f030029;
        /**  设置指示点的左右padding 
         */
        public static final int pointLeftRightPadding=0x7f03002a;
        /**  指示点默认显示图片 
         */
        public static final int pointNormal=0x7f03002b;
        /**  指示点选中显示图片 
         */
        public static final int pointSelect=0x7f03002c;
        /**
         *设置指示点的Padding值
         */
        public static final int pointTopBottomPadding=0x7f03002d;
        /**  设置指示点容器的背景色 
         */
        public static final int pointsContainerBackground=0x7f03002e;
        public static final int pointsPosition=0x7f03002f;
        /**  指示点的显示隐藏 
         */
        public static final int pointsVisibility=0x7f030030;
        /**  进度条当前进度 
         */
        public static final int progress_current=0x7f030031;
        /**  进度条的最大进度 
         */
        public static final int progress_max=0x7f030032;
        /** <p>Must be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
This may also be a reference to a resource (in the form
"<code>&#064;[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int progress_reached_bar_height=0x7f030033;
        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
         */
        public static final int progress_reached_color=0x7f030034;
        /**
         *Text 字体颜色
         */
        public static final int progress_text_color=0x7f030035;
        public static final int progress_text_offset=0x7f030036;
        /**
         *Text 字体大小
         */
        public static final int progress_text_size=0x7f030037;
        /**  Text 是否可见 
         */
        public static final int progress_text_visibility=0x7f030038;
        /**  进度条未达到百分比时的进度条高度 
         */
        public static final int progress_unreached_bar_height=0x7f030039;
        /**  进度条未达到百分比时的进度条颜色 
         */
        public static final int progress_unreached_color=0x7f03003a;
        /**  设置背景颜色 
         */
        public static final int rcBackgroundColor=0x7f03003b;
        /**  设置背景色与边框距离(单位为dp/px) 
         */
        public static final int rcBackgroundPadding=0x7f03003c;
        /**  设置最大进度值 
         */
        public static final int rcMax=0x7f03003d;
        /**  设置当前进度值 
         */
        public static final int rcProgress=0x7f03003e;
        /**  设置进度的颜色 
         */
        public static final int rcProgressColor=0x7f03003f;
        /**  设置圆角半径(单位为dp/px) 
         */
        public static final int rcRadius=0x7f030040;
        /**  设置是否反向增长 
         */
        public static final int rcReverse=0x7f030041;
        public static final int rcSecondaryProgress=0x7f030042;
        /**  设置副进度的颜色 
         */
        public static final int rcSecondaryProgressColor=0x7f030043;
        public static final int recyclerViewStyle=0x7f030044;
        public static final int repeat_toggle_modes=0x7f030045;
        /**  Sets the resize mode. 
         */
        public static final int resize_mode=0x7f030046;
        public static final int reverseLayout=0x7f030047;
        /**  The duration in milliseconds that the rewind button seeks by. 
         */
        public static final int rewind_increment=0x7f030048;
        /**  Color of the scrubber handle. 
         */
        public static final int scrubber_color=0x7f030049;
        /**  Size of the scrubber handle when disabled. 
         */
        public static final int scrubber_disabled_size=0x7f03004a;
        /**  Size of the scrubber handle when dragged. 
         */
        public static final int scrubber_dragged_size=0x7f03004b;
        /**  scrubber style 
         */
        public static final int scrubber_drawable=0x7f03004c;
        /**  Size of the scrubber handle when enabled. 
         */
        public static final int scrubber_enabled_size=0x7f03004d;
        public static final int showIndicatorInCenter=0x7f03004e;
        public static final int show_buffering=0x7f03004f;
        /**  Whether the fast forward button is shown. 
         */
        public static final int show_fastforward_button=0x7f030050;
        /**  Whether the next button is shown. 
         */
        public static final int show_next_button=0x7f030051;
        /**  Whether the previous button is shown. 
         */
        public static final int show_previous_button=0x7f030052;
        /**  Whether the rewind button is shown. 
         */
        public static final int show_rewind_button=0x7f030053;
        /**  Whether the shuffle button is shown. 
         */
        public static final int show_shuffle_button=0x7f030054;
        /**  Whether subtitle button is shown. 
         */
        public static final int show_subtitle_button=0x7f030055;
        /** <p>Must be an integer value, such as "<code>100</code>".
         */
        public static final int show_timeout=0x7f030056;
        public static final int show_vr_button=0x7f030057;
        public static final int shutter_background_color=0x7f030058;
        public static final int spanCount=0x7f030059;
        public static final int stackFromEnd=0x7f03005a;
        public static final int surface_type=0x7f03005b;
        /**  The minimum interval, in milliseconds, between updates of the time bar. 
         */
        public static final int time_bar_min_update_interval=0x7f03005c;
        public static final int tipTextColor=0x7f03005d;
        public static final int tipTextSize=0x7f03005e;
        /**  Minimum height for the touch target of the time bar. 
         */
        public static final int touch_target_height=0x7f03005f;
        /**  Color for portion of time bar not yet played (unplayed). 
         */
        public static final int unplayed_color=0x7f030060;
        public static final int use_artwork=0x7f030061;
        /**  Whether controller should be shown. 
         */
        public static final int use_controller=0x7f030062;
        /**  Whether to rotate the video to match the device's current orientation. 
         */
        public static final int use_sensor_rotation=0x7f030063;
        public static final int vType=0x7f030064;
        /**  是否开启viewPager的clipChildren模式 
         */
        public static final int viewPagerClipChildren=0x7f030065;
        public static final int viewTypeGuaimao=0x7f030066;
        /**  设置viewpager的左右margin 
         */
        public static final int viewpagerMargin=0x7f030067;
        public static final int ysf_fntMaxLines=0x7f030068;
        public static final int ysf_fntText=0x7f030069;
        public static final int ysf_fntTextColor=0x7f03006a;
        public static final int ysf_fntTextSize=0x7f03006b;
        public static final int ysf_siv_border_color=0x7f03006c;
        public static final int ysf_siv_border_overlay=0x7f03006d;
        public static final int ysf_siv_border_width=0x7f03006e;
        public static final int ysf_siv_fill_color=0x7f03006f;
        public static final int ysf_siv_shape=0x7f030070;
    }
    public static final class array {
        /**  Predefined values for the playback speed. 
         */
        public static final int exo_playback_speeds=0x7f020000;
        /**  Predefined values for the playback speed, multiplied by 100. 
         */
        public static final int exo_speed_multiplied_by_100=0x7f020001;
        public static final int ysf_dialog_items_queue=0x7f020002;
    }
    public static final class anim {
        public static final int loading_tip_guaimao=0x7f010000;
        public static final int modo_loading_ani=0x7f010001;
        public static final int ysf_dialog_enter_animation=0x7f010002;
        public static final int ysf_dialog_exit_animation=0x7f010003;
    }
    public static final class layout {
        public static final int activity_console=0x7f0a0000;
        public static final int activity_fragment_guaimao=0x7f0a0001;
        public static final int activity_main=0x7f0a0002;
        public static final int activity_main_guaimao=0x7f0a0003;
        public static final int activity_main_url=0x7f0a0004;
        public static final int activity_modogame_webview=0x7f0a0005;
        public static final int activity_play_game_video=0x7f0a0006;
        public static final int activity_webview=0x7f0a0007;
        public static final int adapter_item_account_list_item_view_guaimao=0x7f0a0008;
        public static final int adapter_item_coupon_list_item_for_all_view_guaimao=0x7f0a0009;
        public static final int adapter_item_coupon_list_item_for_select_view_guaimao=0x7f0a000a;
        public static final int adapter_item_coupon_list_item_for_userinfo_guaimao=0x7f0a000b;
        public static final int adapter_item_coupon_list_item_view_guaimao=0x7f0a000c;
        public static final int adapter_item_coupon_list_null_item_view=0x7f0a000d;
        public static final int adapter_item_login_list_item_for_username_select_view_guaimao=0x7f0a000e;
        public static final int adapter_item_message_list_item_view_guaimao=0x7f0a000f;
        public static final int adapter_item_platform_coupon_list_item_guaimao=0x7f0a0010;
        public static final int com_facebook_activity_layout=0x7f0a0011;
        public static final int com_facebook_login_fragment=0x7f0a0012;
        public static final int dialog_app_update=0x7f0a0013;
        public static final int dialog_bind_id_info_success_guaimao=0x7f0a0014;
        public static final int dialog_bind_phone_result_guaimao=0x7f0a0015;
        public static final int dialog_download_guaimao=0x7f0a0016;
        public static final int dialog_get_vip_gift_guide_download_app_guaimao=0x7f0a0017;
        public static final int dialog_get_vip_gift_view_guaimao=0x7f0a0018;
        public static final int dialog_gift_code_detail=0x7f0a0019;
        public static final int dialog_login_by_token_confirm_guaimao=0x7f0a001a;
        public static final int dialog_one_key_register_success_guaimao=0x7f0a001b;
        public static final int dialog_purchase_bind_phone_guaimao=0x7f0a001c;
        public static final int dialog_purchase_confirm_guaimao=0x7f0a001d;
        public static final int dialog_purchase_success_guaimao=0x7f0a001e;
        public static final int dialog_quick_login_tips_guaimao=0x7f0a001f;
        public static final int dialog_remain_time=0x7f0a0020;
        public static final int dialog_role_caveat_or_selnum=0x7f0a0021;
        public static final int exo_list_divider=0x7f0a0022;
        public static final int exo_player_control_view=0x7f0a0023;
        public static final int exo_player_view=0x7f0a0024;
        public static final int exo_styled_embedded_transport_controls=0x7f0a0025;
        public static final int exo_styled_player_control_view=0x7f0a0026;
        public static final int exo_styled_player_view=0x7f0a0027;
        public static final int exo_styled_settings_list=0x7f0a0028;
        public static final int exo_styled_settings_list_item=0x7f0a0029;
        public static final int exo_styled_sub_settings_list_item=0x7f0a002a;
        public static final int exo_track_selection_dialog=0x7f0a002b;
        public static final int fragement_new_user_center_coupon_list=0x7f0a002c;
        public static final int fragment_bind_id_card_info_guaimao=0x7f0a002d;
        public static final int fragment_bind_id_card_info_real_guaimao=0x7f0a002e;
        public static final int fragment_bind_id_card_info_tips_guaimao=0x7f0a002f;
        public static final int fragment_bind_id_card_info_without_phone_guaimao=0x7f0a0030;
        public static final int fragment_bind_id_fail=0x7f0a0031;
        public static final int fragment_bind_id_success=0x7f0a0032;
        public static final int fragment_bind_phone_new_gm=0x7f0a0033;
        public static final int fragment_change_bind_final_new_gm=0x7f0a0034;
        public static final int fragment_change_bind_new_gm=0x7f0a0035;
        public static final int fragment_change_bind_next_new_gm=0x7f0a0036;
        public static final int fragment_coupon_can_get_list_guaimao=0x7f0a0037;
        public static final int fragment_download_tips_guaimao=0x7f0a0038;
        public static final int fragment_first_banner_guaimao=0x7f0a0039;
        public static final int fragment_first_login_view_gm=0x7f0a003a;
        public static final int fragment_first_login_view_with_one_key_register_gm=0x7f0a003b;
        public static final int fragment_get_gift_failed=0x7f0a003c;
        public static final int fragment_login_account_info_shot_guaimao=0x7f0a003d;
        public static final int fragment_login_by_otherways_guaimao=0x7f0a003e;
        public static final int fragment_login_by_verify_code_gm=0x7f0a003f;
        public static final int fragment_login_change_number_guaimao=0x7f0a0040;
        public static final int fragment_login_entrance_gm=0x7f0a0041;
        public static final int fragment_login_username_selectlist_gm=0x7f0a0042;
        public static final int fragment_new_banner_guaimao=0x7f0a0043;
        public static final int fragment_new_bind_id=0x7f0a0044;
        public static final int fragment_new_change_password=0x7f0a0045;
        public static final int fragment_new_find_back_password=0x7f0a0046;
        public static final int fragment_new_id_info=0x7f0a0047;
        public static final int fragment_new_login_entrance_register=0x7f0a0048;
        public static final int fragment_new_login_entrance_registered=0x7f0a0049;
        public static final int fragment_new_security_hint=0x7f0a004a;
        public static final int fragment_new_special_login_select_view_gm=0x7f0a004b;
        public static final int fragment_new_user_center_guaimao=0x7f0a004c;
        public static final int fragment_new_user_center_land=0x7f0a004d;
        public static final int fragment_new_user_center_my_code_gm=0x7f0a004e;
        public static final int fragment_new_user_center_wsy_land=0x7f0a004f;
        public static final int fragment_new_user_center_ysy=0x7f0a0050;
        public static final int fragment_new_user_info_detail=0x7f0a0051;
        public static final int fragment_new_vip_center=0x7f0a0052;
        public static final int fragment_new_vipgroup_detail=0x7f0a0053;
        public static final int fragment_pay_by_promote_coin_guaimao=0x7f0a0054;
        public static final int fragment_pay_info_guaimao=0x7f0a0055;
        public static final int fragment_platform_gift_guaimao=0x7f0a0056;
        public static final int fragment_purchase_bind_phone_guaimao=0x7f0a0057;
        public static final int fragment_purchase_coupon_list_guaimao=0x7f0a0058;
        public static final int fragment_realname_tips=0x7f0a0059;
        public static final int fragment_register_new_gm=0x7f0a005a;
        public static final int fragment_register_new_guaimao=0x7f0a005b;
        public static final int fragment_register_new_usercenter_guaimao=0x7f0a005c;
        public static final int fragment_reset_password_success=0x7f0a005d;
        public static final int fragment_reset_password_usercenter_success=0x7f0a005e;
        public static final int fragment_special_login_select_view_gm=0x7f0a005f;
        public static final int fragment_third_login=0x7f0a0060;
        public static final int fragment_toast_test_number_info_tips_guaimao=0x7f0a0061;
        public static final int fragment_user_center_account_guaimao=0x7f0a0062;
        public static final int fragment_user_center_activity_detail=0x7f0a0063;
        public static final int fragment_user_center_activity_list_guaimao=0x7f0a0064;
        public static final int fragment_user_center_coupon_list_guaimao=0x7f0a0065;
        public static final int fragment_user_center_coupon_use_rules=0x7f0a0066;
        public static final int fragment_user_center_cs_guaimao=0x7f0a0067;
        public static final int fragment_user_center_cs_web_guaimao=0x7f0a0068;
        public static final int fragment_user_center_gift_list_guaimao=0x7f0a0069;
        public static final int fragment_user_center_id_info_detail=0x7f0a006a;
        public static final int fragment_user_center_message_detail_guaimao=0x7f0a006b;
        public static final int fragment_user_center_message_list_guaimao=0x7f0a006c;
        public static final int fragment_user_center_vip_gift_list_guaimao=0x7f0a006d;
        public static final int fragment_user_center_vip_info_guaimao=0x7f0a006e;
        public static final int fragment_usercenter_security_hint=0x7f0a006f;
        public static final int gm_fragment_login_entrance_protocol=0x7f0a0070;
        public static final int gm_new_view_kf=0x7f0a0071;
        public static final int gm_new_view_login_protocol=0x7f0a0072;
        public static final int gm_new_view_vipdetail=0x7f0a0073;
        public static final int gm_view_login_protocol=0x7f0a0074;
        public static final int include_general_title_bar_guaimao=0x7f0a0075;
        public static final int include_user_bind_card_title=0x7f0a0076;
        public static final int include_user_center_title=0x7f0a0077;
        public static final int include_view_login_logo_gm=0x7f0a0078;
        public static final int layout_float_list_menu=0x7f0a0079;
        public static final int layout_float_window_big=0x7f0a007a;
        public static final int layout_float_window_bottom=0x7f0a007b;
        public static final int layout_float_window_bottom_gm=0x7f0a007c;
        public static final int layout_float_window_gm=0x7f0a007d;
        public static final int layout_float_window_small=0x7f0a007e;
        public static final int layout_my_progress_guaimao=0x7f0a007f;
        public static final int layout_my_progress_with_count_down_guaimao=0x7f0a0080;
        public static final int layout_round_corner_progress_bar=0x7f0a0081;
        public static final int modo_activity_anti_addiction=0x7f0a0082;
        public static final int modo_activity_authen=0x7f0a0083;
        public static final int modo_activity_authen_tips=0x7f0a0084;
        public static final int modo_activity_find_pwd_fir=0x7f0a0085;
        public static final int modo_activity_find_pwd_sec=0x7f0a0086;
        public static final int modo_activity_find_pwd_thir=0x7f0a0087;
        public static final int modo_activity_login=0x7f0a0088;
        public static final int modo_activity_main=0x7f0a0089;
        public static final int modo_activity_pay_web=0x7f0a008a;
        public static final int modo_activity_register=0x7f0a008b;
        public static final int modo_activity_warm=0x7f0a008c;
        public static final int modo_customer=0x7f0a008d;
        public static final int modo_fragment_account_login=0x7f0a008e;
        public static final int modo_fragment_phone_login=0x7f0a008f;
        public static final int modo_item_account=0x7f0a0090;
        public static final int modo_layout_window=0x7f0a0091;
        public static final int modo_loading_pb=0x7f0a0092;
        public static final int modo_logintype_item=0x7f0a0093;
        public static final int modo_title_view=0x7f0a0094;
        public static final int socialize_share_menu_item=0x7f0a0095;
        public static final int umeng_socialize_oauth_dialog=0x7f0a0096;
        public static final int umeng_socialize_share=0x7f0a0097;
        public static final int upush_bar_image_notification=0x7f0a0098;
        public static final int upush_notification=0x7f0a0099;
        public static final int view_alertdialog=0x7f0a009a;
        public static final int view_ben_new_toast_guaimao=0x7f0a009b;
        public static final int view_ben_toast_guaimao=0x7f0a009c;
        public static final int view_login_type_tips_guaimao=0x7f0a009d;
        public static final int view_material_alertdialog=0x7f0a009e;
        public static final int view_pay_channel_item_view=0x7f0a009f;
        public static final int view_plat_form_vip_gift_list_item_guaimao=0x7f0a00a0;
        public static final int view_user_center_account_list_view=0x7f0a00a1;
        public static final int view_user_center_activity_list_item=0x7f0a00a2;
        public static final int view_user_center_coupon_get_tips_item_guaimao=0x7f0a00a3;
        public static final int view_user_center_coupon_tips_guaimao=0x7f0a00a4;
        public static final int view_user_center_cs_info=0x7f0a00a5;
        public static final int view_user_center_function_item_view=0x7f0a00a6;
        public static final int view_user_center_gift_list=0x7f0a00a7;
        public static final int view_user_center_gift_list_item=0x7f0a00a8;
        public static final int view_user_center_gift_list_item_new=0x7f0a00a9;
        public static final int view_user_center_id_info_gm=0x7f0a00aa;
        public static final int view_user_center_main_content=0x7f0a00ab;
        public static final int view_user_center_message_detail=0x7f0a00ac;
        public static final int view_user_center_message_list=0x7f0a00ad;
        public static final int view_user_center_my_gift=0x7f0a00ae;
        public static final int view_user_center_tab_guaimao=0x7f0a00af;
        public static final int view_user_center_vip_gift_list_item_guaimao=0x7f0a00b0;
        public static final int view_vip_growth_progress_guaimao=0x7f0a00b1;
        public static final int view_vip_term_item_info_guaimao=0x7f0a00b2;
        public static final int xbanner_item_image=0x7f0a00b3;
        public static final int ysf_action_bar_right_picker_preview=0x7f0a00b4;
        public static final int ysf_action_bar_right_text_menu=0x7f0a00b5;
        public static final int ysf_actions_item_layout=0x7f0a00b6;
        public static final int ysf_activity_card_popup=0x7f0a00b7;
        public static final int ysf_activity_file_download=0x7f0a00b8;
        public static final int ysf_activity_url_image_preview_activity=0x7f0a00b9;
        public static final int ysf_dialog_base=0x7f0a00ba;
        public static final int ysf_dialog_content_double_btn=0x7f0a00bb;
        public static final int ysf_dialog_content_item_list_item=0x7f0a00bc;
        public static final int ysf_dialog_evaluation=0x7f0a00bd;
        public static final int ysf_emoji_item=0x7f0a00be;
        public static final int ysf_emoji_layout=0x7f0a00bf;
        public static final int ysf_fragment_translate=0x7f0a00c0;
        public static final int ysf_include_divider=0x7f0a00c1;
        public static final int ysf_listview_refresh=0x7f0a00c2;
        public static final int ysf_message_activity=0x7f0a00c3;
        public static final int ysf_message_activity_actions_layout=0x7f0a00c4;
        public static final int ysf_message_activity_bottom_layout=0x7f0a00c5;
        public static final int ysf_message_activity_text_layout=0x7f0a00c6;
        public static final int ysf_message_fragment=0x7f0a00c7;
        public static final int ysf_message_item=0x7f0a00c8;
        public static final int ysf_message_item_action_list=0x7f0a00c9;
        public static final int ysf_message_item_activity=0x7f0a00ca;
        public static final int ysf_message_item_audio=0x7f0a00cb;
        public static final int ysf_message_item_bot_button=0x7f0a00cc;
        public static final int ysf_message_item_bot_footer=0x7f0a00cd;
        public static final int ysf_message_item_bot_image=0x7f0a00ce;
        public static final int ysf_message_item_bot_list=0x7f0a00cf;
        public static final int ysf_message_item_bot_text=0x7f0a00d0;
        public static final int ysf_message_item_card_detail=0x7f0a00d1;
        public static final int ysf_message_item_card_image=0x7f0a00d2;
        public static final int ysf_message_item_card_layout=0x7f0a00d3;
        public static final int ysf_message_item_card_text=0x7f0a00d4;
        public static final int ysf_message_item_clickable_item=0x7f0a00d5;
        public static final int ysf_message_item_clickable_list=0x7f0a00d6;
        public static final int ysf_message_item_evaluation=0x7f0a00d7;
        public static final int ysf_message_item_file=0x7f0a00d8;
        public static final int ysf_message_item_form_notify=0x7f0a00d9;
        public static final int ysf_message_item_form_notify_item_image=0x7f0a00da;
        public static final int ysf_message_item_form_notify_item_input=0x7f0a00db;
        public static final int ysf_message_item_form_notify_item_title=0x7f0a00dc;
        public static final int ysf_message_item_form_request=0x7f0a00dd;
        public static final int ysf_message_item_form_request_item_image=0x7f0a00de;
        public static final int ysf_message_item_form_request_item_text=0x7f0a00df;
        public static final int ysf_message_item_goods=0x7f0a00e0;
        public static final int ysf_message_item_goods_inner=0x7f0a00e1;
        public static final int ysf_message_item_logistic=0x7f0a00e2;
        public static final int ysf_message_item_logistic_item=0x7f0a00e3;
        public static final int ysf_message_item_mix=0x7f0a00e4;
        public static final int ysf_message_item_notification=0x7f0a00e5;
        public static final int ysf_message_item_order_detail=0x7f0a00e6;
        public static final int ysf_message_item_order_status=0x7f0a00e7;
        public static final int ysf_message_item_picture=0x7f0a00e8;
        public static final int ysf_message_item_product=0x7f0a00e9;
        public static final int ysf_message_item_refund=0x7f0a00ea;
        public static final int ysf_message_item_separator=0x7f0a00eb;
        public static final int ysf_message_item_text=0x7f0a00ec;
        public static final int ysf_message_item_unknown=0x7f0a00ed;
        public static final int ysf_message_quick_entry_item=0x7f0a00ee;
        public static final int ysf_message_quick_entry_layout=0x7f0a00ef;
        public static final int ysf_new_message_tip_layout=0x7f0a00f0;
        public static final int ysf_pick_image_activity=0x7f0a00f1;
        public static final int ysf_picker_album_activity=0x7f0a00f2;
        public static final int ysf_picker_image_folder_activity=0x7f0a00f3;
        public static final int ysf_picker_image_preview_activity=0x7f0a00f4;
        public static final int ysf_picker_images_fragment=0x7f0a00f5;
        public static final int ysf_picker_photo_grid_item=0x7f0a00f6;
        public static final int ysf_picker_photofolder_item=0x7f0a00f7;
        public static final int ysf_popup_window_bot_list=0x7f0a00f8;
        public static final int ysf_popup_window_bot_list_header=0x7f0a00f9;
        public static final int ysf_popup_window_card_detail=0x7f0a00fa;
        public static final int ysf_popup_window_card_detail_group=0x7f0a00fb;
        public static final int ysf_popup_window_card_detail_item=0x7f0a00fc;
        public static final int ysf_popup_window_form=0x7f0a00fd;
        public static final int ysf_preview_image_from_camera_activity=0x7f0a00fe;
        public static final int ysf_preview_image_layout_multi_touch=0x7f0a00ff;
        public static final int ysf_progress_dialog=0x7f0a0100;
        public static final int ysf_ptr_footer=0x7f0a0101;
        public static final int ysf_ptr_header=0x7f0a0102;
        public static final int ysf_screen_lock_layout=0x7f0a0103;
        public static final int ysf_service_action_menu_item=0x7f0a0104;
        public static final int ysf_service_action_menu_item_folded=0x7f0a0105;
        public static final int ysf_title_bar=0x7f0a0106;
        public static final int ysf_title_bar_center=0x7f0a0107;
        public static final int ysf_url_image_preview_item=0x7f0a0108;
        public static final int ysf_view_holder_card=0x7f0a0109;
        public static final int ysf_view_holder_order_list_goods=0x7f0a010a;
        public static final int ysf_view_holder_order_list_order_header=0x7f0a010b;
        public static final int ysf_watch_media_download_progress_layout=0x7f0a010c;
        public static final int ysf_watch_picture_activity=0x7f0a010d;
    }
    public static final class integer {
        public static final int exo_media_button_opacity_percentage_disabled=0x7f090000;
        public static final int exo_media_button_opacity_percentage_enabled=0x7f090001;
        public static final int id_statecallback_gamefloatmodel=0x7f090002;
    }
    public static final class id {
        public static final int BOTTOM=0x7f080000;
        public static final int CENTER=0x7f080001;
        public static final int LEFT=0x7f080002;
        public static final int RIGHT=0x7f080003;
        public static final int TOP=0x7f080004;
        public static final int account_iv=0x7f080005;
        public static final int account_list=0x7f080006;
        public static final int account_register_btn=0x7f080007;
        public static final int action_bar_right_clickable_text=0x7f080008;
        public static final int action_list_trigger_button=0x7f080009;
        public static final int actionsLayout=0x7f08000a;
        public static final int actions_page_indicator=0x7f08000b;
        public static final int all=0x7f08000c;
        public static final int always=0x7f08000d;
        public static final int audioRecord=0x7f08000e;
        public static final int audioTextSwitchLayout=0x7f08000f;
        public static final int begin_btn=0x7f080010;
        public static final int better_game=0x7f080011;
        public static final int bottom_divider_line=0x7f080012;
        public static final int bt_get_Vcode=0x7f080013;
        public static final int bt_get_code_guaimao=0x7f080014;
        public static final int bt_got_code_guaimao=0x7f080015;
        public static final int bt_login=0x7f080016;
        public static final int bt_loginswitch=0x7f080017;
        public static final int bt_logout=0x7f080018;
        public static final int bt_my_gift_gm=0x7f080019;
        public static final int bt_user_info_gm=0x7f08001a;
        public static final int bt_vip_personal_rights=0x7f08001b;
        public static final int btn_commit=0x7f08001c;
        public static final int btn_main_activity_beginner=0x7f08001d;
        public static final int btn_main_activity_change_debug=0x7f08001e;
        public static final int btn_main_activity_creatRole=0x7f08001f;
        public static final int btn_main_activity_set=0x7f080020;
        public static final int btn_main_activity_show_ad=0x7f080021;
        public static final int btn_main_activity_updata_role=0x7f080022;
        public static final int btn_neg=0x7f080023;
        public static final int btn_pass=0x7f080024;
        public static final int btn_pos=0x7f080025;
        public static final int buttonAudioMessage=0x7f080026;
        public static final int buttonSend=0x7f080027;
        public static final int buttonTextMessage=0x7f080028;
        public static final int cdb_bind_id_card_sendCode_gm=0x7f080029;
        public static final int cdb_login_by_v_code_send_button=0x7f08002a;
        public static final int cdb_purchase_bind_phone_verify_code_send_button=0x7f08002b;
        public static final int cdb_register_verify_code_send_button=0x7f08002c;
        public static final int clearCache=0x7f08002d;
        public static final int clear_btn=0x7f08002e;
        public static final int close_btn=0x7f08002f;
        public static final int com_facebook_fragment_container=0x7f080030;
        public static final int com_facebook_login_activity_progress_bar=0x7f080031;
        public static final int console_btn=0x7f080032;
        public static final int console_tv=0x7f080033;
        public static final int content=0x7f080034;
        public static final int content_guaimao=0x7f080035;
        public static final int dialog_remain_time_ll=0x7f080036;
        public static final int disableNativeRender=0x7f080037;
        public static final int download_btn=0x7f080038;
        public static final int dv_purchase_bind_phone_item_point=0x7f080039;
        public static final int dv_user_center_account_item_new_tips=0x7f08003a;
        public static final int dv_user_center_activity_list_item_new_message_tips=0x7f08003b;
        public static final int dv_user_center_function_item_new_tips=0x7f08003c;
        public static final int dv_user_center_main_function_account_customer_tips=0x7f08003d;
        public static final int dv_user_center_message_item_new_message_tips=0x7f08003e;
        public static final int dv_user_center_tab_new_tips=0x7f08003f;
        public static final int editTextMessage=0x7f080040;
        public static final int edit_url=0x7f080041;
        public static final int edt_input=0x7f080042;
        public static final int emojiLayout=0x7f080043;
        public static final int emoji_button=0x7f080044;
        public static final int emoticon_picker_view=0x7f080045;
        public static final int emotion_icon_pager=0x7f080046;
        public static final int et_bind_id_card_name=0x7f080047;
        public static final int et_bind_id_card_number_gm=0x7f080048;
        public static final int et_bind_id_card_phone_number=0x7f080049;
        public static final int et_bind_id_gm=0x7f08004a;
        public static final int et_bind_id_name_gm=0x7f08004b;
        public static final int et_change_bind_code_gm=0x7f08004c;
        public static final int et_change_bind_phone_gm=0x7f08004d;
        public static final int et_login_by_v_code_code_gm=0x7f08004e;
        public static final int et_login_by_v_code_user_name_gm=0x7f08004f;
        public static final int et_login_entrance_password_gm=0x7f080050;
        public static final int et_login_entrance_phone_gm=0x7f080051;
        public static final int et_login_entrance_user_Vcode_gm=0x7f080052;
        public static final int et_login_entrance_user_name_gm=0x7f080053;
        public static final int et_login_entrance_user_password_gm=0x7f080054;
        public static final int et_login_entrance_user_phone_gm=0x7f080055;
        public static final int et_main_activity_purchase_value_input_gm=0x7f080056;
        public static final int et_main_activity_set_game_id=0x7f080057;
        public static final int et_main_activity_updata_role=0x7f080058;
        public static final int et_purchase_bind_phone_gm=0x7f080059;
        public static final int et_purchase_bind_phone_verify_code_gm=0x7f08005a;
        public static final int et_register_new_user_name_gm=0x7f08005b;
        public static final int et_register_password_confirm_gm=0x7f08005c;
        public static final int et_register_password_new_gm=0x7f08005d;
		public static final int picker_photofolder_cover = 0x7f0801df;
		public static final int picker_photofolder_info = 0x7f0801e0;
		public static final int picker_photofolder_num = 0x7f0801e1;
		public static final int picker_photos_fragment = 0x7f0801e2;
		public static final int piv_pay_info_channel_item_alipay_guaimao = 0x7f0801e3;
		public static final int piv_pay_info_channel_item_coin_guaimao = 0x7f0801e4;
		public static final int piv_pay_info_channel_item_wechat_guaimao = 0x7f0801e5;
		public static final int play_audio_mode_tips_bar = 0x7f0801e6;
		public static final int play_audio_mode_tips_indicator = 0x7f0801e7;
		public static final int play_audio_mode_tips_label = 0x7f0801e8;
		public static final int progress_bar_parent = 0x7f0801e9;
		public static final int progress_pb = 0x7f0801ea;
		public static final int progress_tv = 0x7f0801eb;
		public static final int pull_up_or_down = 0x7f0801ec;
		public static final int pwd_iv = 0x7f0801ed;
		public static final int refresh_loading_indicator = 0x7f0801ee;
		public static final int rl_adapter_item_coupon_item_main_container = 0x7f0801ef;
		public static final int rl_adapter_item_coupon_item_unable_container = 0x7f0801f0;
		public static final int rl_adapter_item_coupon_user_info_container = 0x7f0801f1;
		public static final int rl_adapter_item_gift_list_item_view_get_code = 0x7f0801f2;
		public static final int rl_back_gm = 0x7f0801f3;
		public static final int rl_bind_phone_final_back_gm = 0x7f0801f4;
		public static final int rl_close_gm = 0x7f0801f5;
		public static final int rl_coupon_list_close_guaimao = 0x7f0801f6;
		public static final int rl_coupon_list_help_guaimao = 0x7f0801f7;
		public static final int rl_coupon_list_item_whole_guaimao = 0x7f0801f8;
		public static final int rl_coupon_list_return_guaimao = 0x7f0801f9;
		public static final int rl_coupon_select_list_help_guaimao = 0x7f0801fa;
		public static final int rl_coupon_select_list_return_guaimao = 0x7f0801fb;
		public static final int rl_coupon_use_rule_return_guaimao = 0x7f0801fc;
		public static final int rl_customer_service_QQ_container = 0x7f0801fd;
		public static final int rl_customer_service_QQ_group_container = 0x7f0801fe;
		public static final int rl_customer_service_online_container = 0x7f0801ff;
		public static final int rl_customer_service_tel_container = 0x7f080200;
		public static final int rl_first_banner_close_guaimao = 0x7f080201;
		public static final int rl_first_banner_whole_guaimao = 0x7f080202;
		public static final int rl_float_big_whole = 0x7f080203;
		public static final int rl_floating_front_tips_container = 0x7f080204;
		public static final int rl_guide_download_app_cancel_guaimao = 0x7f080205;
		public static final int rl_guide_download_app_confirm_guaimao = 0x7f080206;
		public static final int rl_id_card_info_tips_close_gm = 0x7f080207;
		public static final int rl_login_account_info_shot_whole = 0x7f080208;
		public static final int rl_login_by_v_code_phone_number_clear = 0x7f080209;
		public static final int rl_login_entrance_back_gm = 0x7f08020a;
		public static final int rl_login_entrance_password_clear_container = 0x7f08020b;
		public static final int rl_login_entrance_qq_login_container_guaimao = 0x7f08020c;
		public static final int rl_login_entrance_sms_login_container_guaimao = 0x7f08020d;
		public static final int rl_login_entrance_username_clear_container = 0x7f08020e;
		public static final int rl_login_entrance_username_pull_info = 0x7f08020f;
		public static final int rl_login_entrance_weibo_login_container_guaimao = 0x7f080210;
		public static final int rl_new_kf_close = 0x7f080211;
		public static final int rl_pay_channel_item_whole = 0x7f080212;
		public static final int rl_platform_gift_close_guaimao = 0x7f080213;
		public static final int rl_purchase_bind_phone_clear_gm = 0x7f080214;
		public static final int rl_register_confirm_password_tips = 0x7f080215;
		public static final int rl_register_phone_number_clear = 0x7f080216;
		public static final int rl_user_center_account_coin_guaimao = 0x7f080217;
		public static final int rl_user_center_account_return_guaimao = 0x7f080218;
		public static final int rl_user_center_account_see_more = 0x7f080219;
		public static final int rl_user_center_activity_detail_close = 0x7f08021a;
		public static final int rl_user_center_activity_detail_return = 0x7f08021b;
		public static final int rl_user_center_activity_detail_whole = 0x7f08021c;
		public static final int rl_user_center_activity_list_close = 0x7f08021d;
		public static final int rl_user_center_activity_list_return = 0x7f08021e;
		public static final int rl_user_center_activity_list_whole = 0x7f08021f;
		public static final int rl_user_center_back_gm = 0x7f080220;
		public static final int rl_user_center_close_gm = 0x7f080221;
		public static final int rl_user_center_customer_service_return_guaimao = 0x7f080222;
		public static final int rl_user_center_general_title_bar_return_guaimao = 0x7f080223;
		public static final int rl_user_center_general_title_bar_whole = 0x7f080224;
		public static final int rl_user_center_gift_detail_close = 0x7f080225;
		public static final int rl_user_center_gift_list_return = 0x7f080226;
		public static final int rl_user_center_gift_list_see_more = 0x7f080227;
		public static final int rl_user_center_message_detail_close = 0x7f080228;
		public static final int rl_user_center_message_detail_return = 0x7f080229;
		public static final int rl_user_center_message_item_whole = 0x7f08022a;
		public static final int rl_user_center_message_list_close = 0x7f08022b;
		public static final int rl_user_center_message_list_return = 0x7f08022c;
		public static final int rl_user_center_my_gift = 0x7f08022d;
		public static final int rl_user_center_my_gift_list_return = 0x7f08022e;
		public static final int rl_user_center_new_coupon_tips_guaimao = 0x7f08022f;
		public static final int rl_user_info_gm = 0x7f080230;
		public static final int rl_vip_close_gm = 0x7f080231;
		public static final int root = 0x7f080232;
		public static final int root_view = 0x7f080233;
		public static final int sbtn_update = 0x7f080234;
		public static final int screen_lock_layout = 0x7f080235;
		public static final int sendLayout = 0x7f080236;
		public static final int send_message_button = 0x7f080237;
		public static final int socialize_image_view = 0x7f080238;
		public static final int socialize_text_view = 0x7f080239;
		public static final int spherical_gl_surface_view = 0x7f08023a;
		public static final int surface_view = 0x7f08023b;
		public static final int switchLayout = 0x7f08023c;
		public static final int textMessageLayout = 0x7f08023d;
		public static final int textView = 0x7f08023e;
		public static final int texture_view = 0x7f08023f;
		public static final int third_login_back = 0x7f080240;
		public static final int third_login_title = 0x7f080241;
		public static final int third_login_webview = 0x7f080242;
		public static final int tips_tv = 0x7f080243;
		public static final int title = 0x7f080244;
		public static final int top_divider_line = 0x7f080245;
		public static final int tv_adapter_item_coupon_condition_tips = 0x7f080246;
		public static final int tv_adapter_item_coupon_game_name = 0x7f080247;
		public static final int tv_adapter_item_coupon_get_guaimao = 0x7f080248;
		public static final int tv_adapter_item_coupon_item_name = 0x7f080249;
		public static final int tv_adapter_item_coupon_item_unable_tips_gm = 0x7f08024a;
		public static final int tv_adapter_item_coupon_validate_time = 0x7f08024b;
		public static final int tv_adapter_item_coupon_value = 0x7f08024c;
		public static final int tv_adapter_item_gift_list_item_view_desc = 0x7f08024d;
		public static final int tv_adapter_item_gift_list_item_view_discount_guaimao = 0x7f08024e;
		public static final int tv_adapter_item_gift_list_item_view_time_guaimao = 0x7f08024f;
		public static final int tv_adapter_item_gift_list_item_view_title = 0x7f080250;
		public static final int tv_adapter_item_gift_list_item_view_title_guaimao = 0x7f080251;
		public static final int tv_adapter_item_gift_list_item_view_type = 0x7f080252;
		public static final int tv_adapter_item_gift_list_item_view_validate_date = 0x7f080253;
		public static final int tv_anti_addiction_tips = 0x7f080254;
		public static final int tv_back_to_phone_login = 0x7f080255;
		public static final int tv_bind_id_btn_gm = 0x7f080256;
		public static final int tv_bind_id_card_confirm_gm = 0x7f080257;
		public static final int tv_bind_id_card_error_tips_gm = 0x7f080258;
		public static final int tv_bind_id_card_id_number_gm = 0x7f080259;
		public static final int tv_bind_id_card_name_gm = 0x7f08025a;
		public static final int tv_bind_id_card_phone_gm = 0x7f08025b;
		public static final int tv_bind_phone_result_tips_gm = 0x7f08025c;
		public static final int tv_change_bind_new_phone_gm_gm = 0x7f08025d;
		public static final int tv_change_password_btn_gm = 0x7f08025e;
		public static final int tv_change_phone_btn_gm = 0x7f08025f;
		public static final int tv_coupon_list_get_tips_count = 0x7f080260;
		public static final int tv_coupon_list_title = 0x7f080261;
		public static final int tv_coupon_list_use_rule_contents = 0x7f080262;
		public static final int tv_coupon_select_list_confirm_guaimao = 0x7f080263;
		public static final int tv_coupon_select_list_title = 0x7f080264;
		public static final int tv_customer_service_save_qr_code = 0x7f080265;
		public static final int tv_detail_btn_gm = 0x7f080266;
		public static final int tv_download_tips_size_guaimao = 0x7f080267;
		public static final int tv_download_tips_tips_guaimao = 0x7f080268;
		public static final int tv_download_tips_title_guaimao = 0x7f080269;
		public static final int tv_downloading_progress_guaimao = 0x7f08026a;
		public static final int tv_downloading_tips_title = 0x7f08026b;
		public static final int tv_file_name = 0x7f08026c;
		public static final int tv_file_size = 0x7f08026d;
		public static final int tv_find_back_password_btn_gm = 0x7f08026e;
		public static final int tv_finish_btn_gm = 0x7f08026f;
		public static final int tv_first_login_by_already_account_gm = 0x7f080270;
		public static final int tv_float_window_close_txt = 0x7f080271;
		public static final int tv_gm_fail_hint = 0x7f080272;
		public static final int tv_hint = 0x7f080273;
		public static final int tv_id_card_info_tips_cancel_gm = 0x7f080274;
		public static final int tv_id_card_info_tips_confirm_gm = 0x7f080275;
		public static final int tv_id_card_info_tips_title_gm = 0x7f080276;
		public static final int tv_id_gm = 0x7f080277;
		public static final int tv_login_account_info_detail_account_guaimao = 0x7f080278;
		public static final int tv_login_account_info_detail_password_guaimao = 0x7f080279;
		public static final int tv_login_and_register_btn_gm = 0x7f08027a;
		public static final int tv_login_btn_gm = 0x7f08027b;
		public static final int tv_login_by_otherways_btn_gm = 0x7f08027c;
		public static final int tv_login_by_pwd_or_code_gm = 0x7f08027d;
		public static final int tv_login_by_token_change_account_gm = 0x7f08027e;
		public static final int tv_login_by_token_login_by_token_gm = 0x7f08027f;
		public static final int tv_login_by_v_code_confirm_button = 0x7f080280;
		public static final int tv_login_create_account_gm = 0x7f080281;
		public static final int tv_login_entrance_forget_password_gm = 0x7f080282;
		public static final int tv_login_entrance_forget_password_gm_test = 0x7f080283;
		public static final int tv_login_entrance_forget_register_gm = 0x7f080284;
		public static final int tv_login_entrance_login_btn_gm = 0x7f080285;
		public static final int tv_login_entrance_quick_login_btn_gm = 0x7f080286;
		public static final int tv_login_entrance_read_protocol = 0x7f080287;
		public static final int tv_login_list_item_select_view_guaimao = 0x7f080288;
		public static final int tv_login_number_list_gm = 0x7f080289;
		public static final int tv_login_type_tips_content_guaimao = 0x7f08028a;
		public static final int tv_login_version_code = 0x7f08028b;
		public static final int tv_memory = 0x7f08028c;
		public static final int tv_my_progress_title_guaimao = 0x7f08028d;
		public static final int tv_name_gm = 0x7f08028e;
		public static final int tv_new_gm_success = 0x7f08028f;
		public static final int tv_new_toast_msg_guaimao = 0x7f080290;
		public static final int tv_next_btn_gm = 0x7f080291;
		public static final int tv_open_auto = 0x7f080292;
		public static final int tv_pay_info_channel_item_balance = 0x7f080293;
		public static final int tv_pay_info_channel_item_coin_tips = 0x7f080294;
		public static final int tv_pay_info_channel_item_name = 0x7f080295;
		public static final int tv_pay_info_channel_item_tips = 0x7f080296;
		public static final int tv_pay_info_product_name_guaimao = 0x7f080297;
		public static final int tv_pay_info_product_price_guaimao = 0x7f080298;
		public static final int tv_pay_info_save_cost_guaimao = 0x7f080299;
		public static final int tv_point_pay_fragment_balance_guaimao = 0x7f08029a;
		public static final int tv_point_pay_fragment_cancel_guaimao = 0x7f08029b;
		public static final int tv_point_pay_fragment_pay_guaimao = 0x7f08029c;
		public static final int tv_point_pay_fragment_price_guaimao = 0x7f08029d;
		public static final int tv_point_pay_fragment_product_name_guaimao = 0x7f08029e;
		public static final int tv_progress_bottom = 0x7f08029f;
		public static final int tv_purchase_bind_phone_confirm_button_gm = 0x7f0802a0;
		public static final int tv_purchase_bind_phone_dialog_cancel_gm = 0x7f0802a1;
		public static final int tv_purchase_bind_phone_dialog_confirm_gm = 0x7f0802a2;
		public static final int tv_purchase_bind_phone_dialog_price_tips_gm = 0x7f0802a3;
		public static final int tv_purchase_bind_phone_dialog_product_name_tips_gm = 0x7f0802a4;
		public static final int tv_purchase_bind_phone_dialog_tips_gm = 0x7f0802a5;
		public static final int tv_purchase_confirm_dialog_cancel = 0x7f0802a6;
		public static final int tv_purchase_confirm_dialog_confirm = 0x7f0802a7;
		public static final int tv_purchase_confirm_dialog_price_tips = 0x7f0802a8;
		public static final int tv_purchase_confirm_dialog_product_name_tips = 0x7f0802a9;
		public static final int tv_purchase_confirm_dialog_tips = 0x7f0802aa;
		public static final int tv_purchase_success_dialog_balance_guaimao = 0x7f0802ab;
		public static final int tv_purchase_success_dialog_unit_guaimao = 0x7f0802ac;
		public static final int tv_quick_login_dialog_cancel = 0x7f0802ad;
		public static final int tv_quick_login_dialog_confirm = 0x7f0802ae;
		public static final int tv_quick_login_dialog_tips_guaimao = 0x7f0802af;
		public static final int tv_register_confirm_button = 0x7f0802b0;
		public static final int tv_register_new_title_gm = 0x7f0802b1;
		public static final int tv_special_login_by_already_count = 0x7f0802b2;
		public static final int tv_special_login_change_account = 0x7f0802b3;
		public static final int tv_tip_title = 0x7f0802b4;
		public static final int tv_tips = 0x7f0802b5;
		public static final int tv_to_bind_phone = 0x7f0802b6;
		public static final int tv_to_login = 0x7f0802b7;
		public static final int tv_toast_msg_guaimao = 0x7f0802b8;
		public static final int tv_tv_user_center_gift_list_item_get_code = 0x7f0802b9;
		public static final int tv_tv_vip_growth_progress_growth_count_guaimao = 0x7f0802ba;
		public static final int tv_update_content = 0x7f0802bb;
		public static final int tv_update_progress = 0x7f0802bc;
		public static final int tv_update_title = 0x7f0802bd;
		public static final int tv_user_center_account_item_name_guaimao = 0x7f0802be;
		public static final int tv_user_center_account_item_num_guaimao = 0x7f0802bf;
		public static final int tv_user_center_account_item_valid_coupon_count_guaimao = 0x7f0802c0;
		public static final int tv_user_center_account_item_wait_to_get_coupon_count_guaimao = 0x7f0802c1;
		public static final int tv_user_center_activity_detail_title = 0x7f0802c2;
		public static final int tv_user_center_activity_list_item_end_time = 0x7f0802c3;
		public static final int tv_user_center_activity_list_item_name = 0x7f0802c4;
		public static final int tv_user_center_cs_info_content = 0x7f0802c5;
		public static final int tv_user_center_function_item_name = 0x7f0802c6;
		public static final int tv_user_center_gift_detail_gift_code = 0x7f0802c7;
		public static final int tv_user_center_gift_detail_tips = 0x7f0802c8;
		public static final int tv_user_center_gift_list_item_end_time = 0x7f0802c9;
		public static final int tv_user_center_gift_list_item_left_rate = 0x7f0802ca;
		public static final int tv_user_center_gift_list_item_name = 0x7f0802cb;
		public static final int tv_user_center_id_info_id_number = 0x7f0802cc;
		public static final int tv_user_center_id_info_name = 0x7f0802cd;
		public static final int tv_user_center_is_verified = 0x7f0802ce;
		public static final int tv_user_center_message_detail_content = 0x7f0802cf;
		public static final int tv_user_center_message_detail_content_guaimao = 0x7f0802d0;
		public static final int tv_user_center_message_detail_title = 0x7f0802d1;
		public static final int tv_user_center_message_item_add_time = 0x7f0802d2;
		public static final int tv_user_center_message_item_name = 0x7f0802d3;
		public static final int tv_user_center_new_coupon_tips_text_guaimao = 0x7f0802d4;
		public static final int tv_user_center_tab_name = 0x7f0802d5;
		public static final int tv_user_info_name_gm = 0x7f0802d6;
		public static final int tv_vip_gift_list_item_view_end_date_guaimao = 0x7f0802d7;
		public static final int tv_vip_gift_list_item_view_get_guaimao = 0x7f0802d8;
		public static final int tv_vip_gift_list_item_view_title_guaimao = 0x7f0802d9;
		public static final int tv_vip_gift_list_item_view_vip_tips_guaimao = 0x7f0802da;
		public static final int tv_vip_growth_progress_before_level_guaimao = 0x7f0802db;
		public static final int tv_vip_growth_progress_current_level_guaimao = 0x7f0802dc;
		public static final int tv_vip_growth_progress_growth_count_guaimao = 0x7f0802dd;
		public static final int tv_vip_growth_progress_next_level_guaimao = 0x7f0802de;
		public static final int tv_vip_growth_progress_vip_count_guaimao = 0x7f0802df;
		public static final int tv_vip_info_list_birthday_gift_count_tips = 0x7f0802e0;
		public static final int tv_vip_info_list_cs_count_tips_guaimao = 0x7f0802e1;
		public static final int tv_vip_info_list_game_count_tips = 0x7f0802e2;
		public static final int tv_vip_info_list_holiday_gift_count_tips_guaimao = 0x7f0802e3;
		public static final int tv_vip_info_list_member_description_guaimao = 0x7f0802e4;
		public static final int tv_vip_info_list_member_gift_count_tips = 0x7f0802e5;
		public static final int tv_vip_info_list_member_gift_count_tips_guaimao = 0x7f0802e6;
		public static final int tv_vip_info_list_member_grow_up_count = 0x7f0802e7;
		public static final int tv_vip_info_list_member_name_guaimao = 0x7f0802e8;
		public static final int tv_vip_info_list_member_update_gift_count_tips_guaimao = 0x7f0802e9;
		public static final int tv_vip_info_list_next_level_need_cost_tips = 0x7f0802ea;
		public static final int tv_vip_info_name_gm = 0x7f0802eb;
		public static final int txt_msg = 0x7f0802ec;
		public static final int txt_title = 0x7f0802ed;
		public static final int type_iv = 0x7f0802ee;
		public static final int type_name_tv = 0x7f0802ef;
		public static final int uctv_user_center_message = 0x7f0802f0;
		public static final int uctv_user_center_mine = 0x7f0802f1;
		public static final int umeng_back = 0x7f0802f2;
		public static final int umeng_del = 0x7f0802f3;
		public static final int umeng_image_edge = 0x7f0802f4;
		public static final int umeng_share_btn = 0x7f0802f5;
		public static final int umeng_share_icon = 0x7f0802f6;
		public static final int umeng_socialize_follow = 0x7f0802f7;
		public static final int umeng_socialize_follow_check = 0x7f0802f8;
		public static final int umeng_socialize_share_bottom_area = 0x7f0802f9;
		public static final int umeng_socialize_share_edittext = 0x7f0802fa;
		public static final int umeng_socialize_share_titlebar = 0x7f0802fb;
		public static final int umeng_socialize_share_word_num = 0x7f0802fc;
		public static final int umeng_socialize_titlebar = 0x7f0802fd;
		public static final int umeng_title = 0x7f0802fe;
		public static final int umeng_web_title = 0x7f0802ff;
		public static final int upush_notification1 = 0x7f080300;
		public static final int upush_notification2 = 0x7f080301;
		public static final int user_center_change_account = 0x7f080302;
		public static final int user_center_personal_detail = 0x7f080303;
		public static final int v_code_send_button = 0x7f080304;
		public static final int v_user_center_tab_indicator = 0x7f080305;
		public static final int vghv_vip_info_list_growth_progress_guaimao = 0x7f080306;
		public static final int videoView = 0x7f080307;
		public static final int video_decoder_gl_surface_view = 0x7f080308;
		public static final int viewPager = 0x7f080309;
		public static final int view_usercenter_bottom_line = 0x7f08030a;
		public static final int view_usercenter_version_code = 0x7f08030b;
		public static final int visible = 0x7f08030c;
		public static final int vitv_vip_info_list_term_activity_guaimao = 0x7f08030d;
		public static final int vitv_vip_info_list_term_birthday_guaimao = 0x7f08030e;
		public static final int vitv_vip_info_list_term_festival_guaimao = 0x7f08030f;
		public static final int vitv_vip_info_list_term_game_guaimao = 0x7f080310;
		public static final int vitv_vip_info_list_term_service_guaimao = 0x7f080311;
		public static final int vitv_vip_info_list_term_update_guaimao = 0x7f080312;
		public static final int vitv_vip_info_list_term_week_guaimao = 0x7f080313;
		public static final int watch_picture_activity_layout = 0x7f080314;
		public static final int webView = 0x7f080315;
		public static final int wechat_iv = 0x7f080316;
		public static final int when_playing = 0x7f080317;
		public static final int window_iv = 0x7f080318;
		public static final int wv_kf_guaimao = 0x7f080319;
		public static final int wv_user_center_activity_content = 0x7f08031a;
		public static final int wv_user_center_login_entrance_protocol = 0x7f08031b;
		public static final int wv_vip_guaimao = 0x7f08031c;
		public static final int xbanner = 0x7f08031d;
		public static final int xbanner_pointId = 0x7f08031e;
		public static final int ysf_action_menu_container = 0x7f08031f;
		public static final int ysf_action_menu_icon = 0x7f080320;
		public static final int ysf_action_menu_title = 0x7f080321;
		public static final int ysf_amplitude_indicator = 0x7f080322;
		public static final int ysf_audio_amplitude_panel = 0x7f080323;
		public static final int ysf_audio_record_end_tip = 0x7f080324;
		public static final int ysf_audio_recording_animation_view = 0x7f080325;
		public static final int ysf_audio_recording_panel = 0x7f080326;
		public static final int ysf_bot_footer_layout = 0x7f080327;
		public static final int ysf_bot_footer_text = 0x7f080328;
		public static final int ysf_bot_list_close = 0x7f080329;
		public static final int ysf_bot_list_placeholder = 0x7f08032a;
		public static final int ysf_bot_list_title = 0x7f08032b;
		public static final int ysf_btn_activity_action = 0x7f08032c;
		public static final int ysf_btn_commit = 0x7f08032d;
		public static final int ysf_btn_message_item_evaluation = 0x7f08032e;
		public static final int ysf_cancel_recording_text_view = 0x7f08032f;
		public static final int ysf_card_detail_container = 0x7f080330;
		public static final int ysf_card_detail_divider = 0x7f080331;
		public static final int ysf_card_detail_group = 0x7f080332;
		public static final int ysf_card_detail_item = 0x7f080333;
		public static final int ysf_card_detail_placeholder = 0x7f080334;
		public static final int ysf_card_detail_space = 0x7f080335;
		public static final int ysf_card_image = 0x7f080336;
		public static final int ysf_card_popup_progress = 0x7f080337;
        public static final int ysf_clickable_item_divider = 2131231544;
        public static final int ysf_clickable_item_text = 2131231545;
        public static final int ysf_clickable_list_container = 2131231546;
        public static final int ysf_clickable_list_content = 2131231547;
        public static final int ysf_clickable_list_evaluate_layout = 2131231548;
        public static final int ysf_clickable_list_evaluate_useful = 2131231549;
        public static final int ysf_clickable_list_evaluate_useless = 2131231550;
        public static final int ysf_clickable_list_footer = 2131231551;
        public static final int ysf_clickable_list_footer_divider = 2131231552;
        public static final int ysf_clickable_list_footer_text = 2131231553;
        public static final int ysf_clickable_list_header = 2131231554;
        public static final int ysf_clickable_list_header_divider = 2131231555;
        public static final int ysf_clickable_list_header_text = 2131231556;
        public static final int ysf_dialog_btn_left = 2131231557;
        public static final int ysf_dialog_btn_right = 2131231558;
        public static final int ysf_dialog_content = 2131231559;
        public static final int ysf_evaluation_dialog = 2131231560;
        public static final int ysf_evaluation_dialog_close = 2131231561;
        public static final int ysf_evaluation_dialog_et_remark = 2131231562;
        public static final int ysf_evaluation_dialog_radio_group = 2131231563;
        public static final int ysf_goods_content = 2131231564;
        public static final int ysf_holder_card_container = 2131231565;
        public static final int ysf_holder_card_divider = 2131231566;
        public static final int ysf_holder_card_layout = 2131231567;
        public static final int ysf_image_preview_image = 2131231568;
        public static final int ysf_image_preview_progress = 2131231569;
        public static final int ysf_image_preview_view_pager = 2131231570;
        public static final int ysf_iv_activity_img = 2131231571;
        public static final int ysf_iv_goods_img = 2131231572;
        public static final int ysf_iv_logistic_icon = 2131231573;
        public static final int ysf_iv_refund_state_icon = 2131231574;
        public static final int ysf_ll_action_list_action_container = 2131231575;
        public static final int ysf_ll_order_detail_order_container = 2131231576;
        public static final int ysf_ll_order_detail_order_item_container = 2131231577;
        public static final int ysf_ll_refund_item_container = 2131231578;
        public static final int ysf_logistic_line = 2131231579;
        public static final int ysf_lv_bot_list = 2131231580;
        public static final int ysf_lv_logistic_transport_info = 2131231581;
        public static final int ysf_message_form_expand = 2131231582;
        public static final int ysf_message_form_item_error = 2131231583;
        public static final int ysf_message_form_item_image_delete = 2131231584;
        public static final int ysf_message_form_item_image_layout = 2131231585;
        public static final int ysf_message_form_item_image_name = 2131231586;
        public static final int ysf_message_form_item_image_select = 2131231587;
        public static final int ysf_message_form_item_image_size = 2131231588;
        public static final int ysf_message_form_item_input_edit = 2131231589;
        public static final int ysf_message_form_item_label = 2131231590;
        public static final int ysf_message_form_item_required = 2131231591;
        public static final int ysf_message_form_item_text_value = 2131231592;
        public static final int ysf_message_form_request_container = 2131231593;
        public static final int ysf_message_form_title = 2131231594;
        public static final int ysf_message_form_window_close = 2131231595;
        public static final int ysf_message_form_window_commit = 2131231596;
        public static final int ysf_message_form_window_item_container = 2131231597;
        public static final int ysf_message_form_window_placeholder = 2131231598;
        public static final int ysf_message_form_window_title = 2131231599;
        public static final int ysf_message_item_evaluation_invitation = 2131231600;
        public static final int ysf_message_item_evaluation_invitation_layout = 2131231601;
        public static final int ysf_message_item_evaluation_thanks = 2131231602;
        public static final int ysf_message_item_notification_label = 2131231603;
        public static final int ysf_message_item_separator_text = 2131231604;
        public static final int ysf_message_mix_container = 2131231605;
        public static final int ysf_message_quick_entry_container = 2131231606;
        public static final int ysf_order_list_header_divider = 2131231607;
        public static final int ysf_order_list_order_header_content = 2131231608;
        public static final int ysf_order_status_action_container = 2131231609;
        public static final int ysf_product_content = 2131231610;
        public static final int ysf_product_description = 2131231611;
        public static final int ysf_product_image = 2131231612;
        public static final int ysf_product_note = 2131231613;
        public static final int ysf_product_title = 2131231614;
        public static final int ysf_progress_dialog_message = 2131231615;
        public static final int ysf_progress_dialog_progress = 2131231616;
        public static final int ysf_ptr_footer = 2131231617;
        public static final int ysf_ptr_footer_loading_icon = 2131231618;
        public static final int ysf_ptr_footer_pull_icon = 2131231619;
        public static final int ysf_ptr_footer_state_hint = 2131231620;
        public static final int ysf_ptr_header = 2131231621;
        public static final int ysf_ptr_header_pull_icon = 2131231622;
        public static final int ysf_ptr_header_refreshing_icon = 2131231623;
        public static final int ysf_ptr_header_state_hint = 2131231624;
        public static final int ysf_ptr_layout_bot_list = 2131231625;
        public static final int ysf_recording_cancel_indicator = 2131231626;
        public static final int ysf_recording_count_down_label = 2131231627;
        public static final int ysf_recording_view_mic = 2131231628;
        public static final int ysf_session_list_entrance = 2131231629;
        public static final int ysf_title_bar = 2131231630;
        public static final int ysf_title_bar_actions_layout = 2131231631;
        public static final int ysf_title_bar_back_area = 2131231632;
        public static final int ysf_title_bar_back_view = 2131231633;
        public static final int ysf_title_bar_title = 2131231634;
        public static final int ysf_translate_cancel_button = 2131231635;
        public static final int ysf_translated_text = 2131231636;
        public static final int ysf_tv_action_list_label = 2131231637;
        public static final int ysf_tv_activity_label = 2131231638;
        public static final int ysf_tv_bot_list_title = 2131231639;
        public static final int ysf_tv_dialog_message = 2131231640;
        public static final int ysf_tv_dialog_title = 2131231641;
        public static final int ysf_tv_goods_count = 2131231642;
        public static final int ysf_tv_goods_name = 2131231643;
        public static final int ysf_tv_goods_price = 2131231644;
        public static final int ysf_tv_goods_sku = 2131231645;
        public static final int ysf_tv_goods_state = 2131231646;
        public static final int ysf_tv_logistic_label = 2131231647;
        public static final int ysf_tv_logistic_title = 2131231648;
        public static final int ysf_tv_logistic_transport_message = 2131231649;
        public static final int ysf_tv_logistic_transport_time = 2131231650;
        public static final int ysf_tv_order_detail_address = 2131231651;
        public static final int ysf_tv_order_detail_label = 2131231652;
        public static final int ysf_tv_order_detail_order = 2131231653;
        public static final int ysf_tv_order_detail_person = 2131231654;
        public static final int ysf_tv_order_detail_status = 2131231655;
        public static final int ysf_tv_order_shop_name = 2131231656;
        public static final int ysf_tv_order_state = 2131231657;
        public static final int ysf_tv_order_status_label = 2131231658;
        public static final int ysf_tv_refund_label = 2131231659;
        public static final int ysf_tv_refund_state = 2131231660;
        public static final int ysf_v_order_list_goods_divider = 2131231661;
        public static final int ysf_watch_picture_view_pager = 2131231662;
        public static final int zoom = 2131231663;
        public static final int loading_pb=0x7f080150;
        public static final int loading_view=0x7f080152;
        public static final int my_webview=0x7f0801b1;
    }
    public static final class font {
        public static final int roboto_medium_numbers = 2131165184;
    }
    /**
     * 图片资源
     */
    public static final class drawable {
        public static final int alert_bg = 2131099648;
        public static final int alert_bg_round = 2131099649;
        public static final int alert_btn_left_pressed = 2131099650;
        public static final int alert_btn_right_pressed = 2131099651;
        public static final int alert_btn_round = 2131099652;
        public static final int alert_btn_single_pressed = 2131099653;
        public static final int alertdialog_left_selector = 2131099654;
        public static final int alertdialog_right_selector = 2131099655;
        public static final int alertdialog_single_selector = 2131099656;
        public static final int backgound = 2131099657;
        public static final int bg_account_info_shot_white_corner_radius_1dp = 2131099658;
        public static final int bg_account_info_shot_yellow_corner_radius_3dp = 2131099659;
        public static final int bg_app_update_title = 2131099660;
        public static final int bg_area_no_border_normal_with_corner_2dp_guaimao = 2131099661;
        public static final int bg_area_no_border_pressed_with_corner_2dp_guaimao = 2131099662;
        public static final int bg_bottom_bar_layout = 2131099663;
        public static final int bg_color_white_test = 2131099664;
        public static final int bg_coupon_item_red_guaimao = 2131099665;
        public static final int bg_coupon_list_get_tips_guaimao = 2131099666;
        public static final int bg_coupon_list_item_guaimao = 2131099667;
        public static final int bg_customer_progress_bar_horizontal = 2131099668;
        public static final int bg_dash_horizontal_line = 2131099669;
        public static final int bg_dash_vertical_line = 2131099670;
        public static final int bg_dialog_white = 2131099671;
        public static final int bg_download_tips_background = 2131099672;
        public static final int bg_first_banner_default = 2131099673;
        public static final int bg_float_hide_icon = 2131099674;
        public static final int bg_float_icon_close_area = 2131099675;
        public static final int bg_float_menu_big_icon = 2131099676;
        public static final int bg_get_already_button = 2131099677;
        public static final int bg_gift_code_text_view = 2131099678;
        public static final int bg_gift_list_item_app = 2131099679;
        public static final int bg_gift_list_item_vip = 2131099680;
        public static final int bg_gradient_line = 2131099681;
        public static final int bg_grey_border_20dp_corner_gm = 2131099682;
        public static final int bg_grey_border_button_with_100_corner = 2131099683;
        public static final int bg_grey_border_corner_2dp_gm = 2131099684;
        public static final int bg_grey_border_corner_gm = 2131099685;
        public static final int bg_grey_border_corner_pressed_gm = 2131099686;
        public static final int bg_guide_download_app_red_guaimao = 2131099687;
        public static final int bg_id_card_input_border = 2131099688;
        public static final int bg_link = 2131099689;
        public static final int bg_loading_dialog_bg_gm = 2131099690;
        public static final int bg_login_down_gm = 2131099691;
        public static final int bg_login_new_gm = 2131099692;
        public static final int bg_login_new_user_name = 2131099693;
        public static final int bg_login_tips_yellow_guaimao = 2131099694;
        public static final int bg_login_tips_yellow_new_guaimao = 2131099695;
        public static final int bg_login_white_gm = 2131099696;
        public static final int bg_long_grey_border_button_guaimao = 2131099697;
        public static final int bg_long_grey_button = 2131099698;
        public static final int bg_long_yellow_button = 2131099699;
        public static final int bg_message_type_activity_green = 2131099700;
        public static final int bg_message_type_activity_light_red = 2131099701;
        public static final int bg_message_type_guides_orange = 2131099702;
        public static final int bg_message_type_new_notice_blue = 2131099703;
        public static final int bg_message_type_news_blue = 2131099704;
        public static final int bg_message_type_notice_blue = 2131099705;
        public static final int bg_message_type_remind_red = 2131099706;
        public static final int bg_message_type_vip_brown = 2131099707;
        public static final int bg_new_login_gm = 2131099708;
        public static final int bg_pay_channel_alipay = 2131099709;
        public static final int bg_pay_channel_coin = 2131099710;
        public static final int bg_pay_channel_wechat = 2131099711;
        public static final int bg_pay_coin_pay_button = 2131099712;
        public static final int bg_pay_info_button = 2131099713;
        public static final int bg_platfor_gift_red_guaimao = 2131099714;
        public static final int bg_platform_coupon_item_white_guaimao = 2131099715;
        public static final int bg_progress_update = 2131099716;
        public static final int bg_puchase_item_view_pressed = 2131099717;
        public static final int bg_purchase_center_white = 2131099718;
        public static final int bg_toast_customer = 2131099719;
        public static final int bg_user_center_button = 2131099720;
        public static final int bg_user_center_function_bar_black_guaimao = 2131099721;
        public static final int bg_user_center_function_bar_gray_guaimao = 2131099722;
        public static final int bg_user_center_function_bar_orange_guaimao = 2131099723;
        public static final int bg_user_center_function_bar_orange_login_guaimao = 2131099724;
        public static final int bg_user_center_function_bar_white_guaimao = 2131099725;
        public static final int bg_user_center_function_bar_ysy_guaimao = 2131099726;
        public static final int bg_user_center_function_bottom_bar_white_guaimao = 2131099727;
        public static final int bg_user_center_function_top_bar_gray_guaimao = 2131099728;
        public static final int bg_user_center_guaimao = 2131099729;
        public static final int bg_user_center_main_function_bottom_bar = 2131099730;
        public static final int bg_user_center_main_function_bottom_bar_white = 2131099731;
        public static final int bg_user_center_main_function_corner = 2131099732;
        public static final int bg_user_center_main_function_top_bar = 2131099733;
        public static final int bg_user_center_main_function_top_bar_white_guaimao = 2131099734;
        public static final int bg_user_center_main_functions_button = 2131099735;
        public static final int bg_user_center_main_functions_button_hide = 2131099736;
        public static final int bg_user_center_main_functions_button_hide_pressed = 2131099737;
        public static final int bg_user_center_main_functions_button_pressed = 2131099738;
        public static final int bg_user_center_main_functions_button_red_normal = 2131099739;
        public static final int bg_user_center_main_functions_button_red_pressed = 2131099740;
        public static final int bg_user_center_white_gm = 2131099741;
        public static final int bg_user_center_white_solid_guaimao = 2131099742;
        public static final int bg_user_info_view = 2131099743;
        public static final int bg_username_list_item_1dp_drop_down_guaimao = 2131099744;
        public static final int bg_verify_code_disable_gm = 2131099745;
        public static final int bg_verify_code_normal_gm = 2131099746;
        public static final int bg_vip_gift_list_item_get_guaimao = 2131099747;
        public static final int bg_vip_gift_list_item_guaimao = 2131099748;
        public static final int bg_vip_gift_list_item_new_guaimao = 2131099749;
        public static final int bg_vip_info_list_guaimao = 2131099750;
        public static final int bg_vip_info_member_button_light_guaimao = 2131099751;
        public static final int exo_controls_fastforward = 2131099752;
        public static final int exo_controls_fullscreen_enter = 2131099753;
        public static final int exo_controls_fullscreen_exit = 2131099754;
        public static final int exo_controls_next = 2131099755;
        public static final int exo_controls_pause = 2131099756;
        public static final int exo_controls_play = 2131099757;
        public static final int exo_controls_previous = 2131099758;
        public static final int exo_controls_repeat_all = 2131099759;
        public static final int exo_controls_repeat_off = 2131099760;
        public static final int exo_controls_repeat_one = 2131099761;
        public static final int exo_controls_rewind = 2131099762;
        public static final int exo_controls_shuffle_off = 2131099763;
        public static final int exo_controls_shuffle_on = 2131099764;
        public static final int exo_controls_vr = 2131099765;
        public static final int exo_edit_mode_logo = 2131099766;
        public static final int exo_ic_audiotrack = 2131099767;
        public static final int exo_ic_check = 2131099768;
        public static final int exo_ic_chevron_left = 2131099769;
        public static final int exo_ic_chevron_right = 2131099770;
        public static final int exo_ic_default_album_image = 2131099771;
        public static final int exo_ic_forward = 2131099772;
        public static final int exo_ic_fullscreen_enter = 2131099773;
        public static final int exo_ic_fullscreen_exit = 2131099774;
        public static final int exo_ic_pause_circle_filled = 2131099775;
        public static final int exo_ic_play_circle_filled = 2131099776;
        public static final int exo_ic_rewind = 2131099777;
        public static final int exo_ic_settings = 2131099778;
        public static final int exo_ic_skip_next = 2131099779;
        public static final int exo_ic_skip_previous = 2131099780;
        public static final int exo_ic_speed = 2131099781;
        public static final int exo_ic_subtitle_off = 2131099782;
        public static final int exo_ic_subtitle_on = 2131099783;
        public static final int exo_icon_circular_play = 2131099784;
        public static final int exo_icon_fastforward = 2131099785;
        public static final int exo_icon_fullscreen_enter = 2131099786;
        public static final int exo_icon_fullscreen_exit = 2131099787;
        public static final int exo_icon_next = 2131099788;
        public static final int exo_icon_pause = 2131099789;
        public static final int exo_icon_play = 2131099790;
        public static final int exo_icon_previous = 2131099791;
        public static final int exo_icon_repeat_all = 2131099792;
        public static final int exo_icon_repeat_off = 2131099793;
        public static final int exo_icon_repeat_one = 2131099794;
        public static final int exo_icon_rewind = 2131099795;
        public static final int exo_icon_shuffle_off = 2131099796;
        public static final int exo_icon_shuffle_on = 2131099797;
        public static final int exo_icon_stop = 2131099798;
        public static final int exo_icon_vr = 2131099799;
        public static final int exo_notification_fastforward = 2131099800;
        public static final int exo_notification_next = 2131099801;
        public static final int exo_notification_pause = 2131099802;
        public static final int exo_notification_play = 2131099803;
        public static final int exo_notification_previous = 2131099804;
        public static final int exo_notification_rewind = 2131099805;
        public static final int exo_notification_small_icon = 2131099806;
        public static final int exo_notification_stop = 2131099807;
        public static final int exo_ripple_ffwd = 2131099808;
        public static final int exo_ripple_rew = 2131099809;
        public static final int exo_rounded_rectangle = 2131099810;
        public static final int exo_styled_controls_audiotrack = 2131099811;
        public static final int exo_styled_controls_check = 2131099812;
        public static final int exo_styled_controls_fastforward = 2131099813;
        public static final int exo_styled_controls_fullscreen_enter = 2131099814;
        public static final int exo_styled_controls_fullscreen_exit = 2131099815;
        public static final int exo_styled_controls_next = 2131099816;
        public static final int exo_styled_controls_overflow_hide = 2131099817;
        public static final int exo_styled_controls_overflow_show = 2131099818;
        public static final int exo_styled_controls_pause = 2131099819;
        public static final int exo_styled_controls_play = 2131099820;
        public static final int exo_styled_controls_previous = 2131099821;
        public static final int exo_styled_controls_repeat_all = 2131099822;
        public static final int exo_styled_controls_repeat_off = 2131099823;
        public static final int exo_styled_controls_repeat_one = 2131099824;
        public static final int exo_styled_controls_rewind = 2131099825;
        public static final int exo_styled_controls_settings = 2131099826;
        public static final int exo_styled_controls_shuffle_off = 2131099827;
        public static final int exo_styled_controls_shuffle_on = 2131099828;
        public static final int exo_styled_controls_speed = 2131099829;
        public static final int exo_styled_controls_subtitle_off = 2131099830;
        public static final int exo_styled_controls_subtitle_on = 2131099831;
        public static final int exo_styled_controls_vr = 2131099832;
        public static final int gm_bg_getcode_number_shape = 2131099833;
        public static final int gm_bg_notcode_number_shape = 2131099834;
        public static final int gm_caveat_or_selnum_pic = 2131099835;
        public static final int gm_caveat_or_selnumber_pic = 2131099836;
        public static final int gm_defalt_banner_image = 2131099837;
        public static final int gm_demo_activity_background = 2131099838;
        public static final int gm_demo_button_shape = 2131099839;
        public static final int gm_demo_money = 2131099840;
        public static final int gm_fragment_login_entrance_check = 2131099841;
        public static final int gm_fragment_login_entrance_not_check = 2131099842;
        public static final int gm_login_protocol_check = 2131099843;
        public static final int gm_new_login = 2131099844;
        public static final int gm_text_underline = 2131099845;
        public static final int guaimao_login_shape = 2131099846;
        public static final int ic_about_to_invalid_yellow = 2131099847;
        public static final int ic_account_bind_type_normal = 2131099848;
        public static final int ic_account_bind_type_qq = 2131099849;
        public static final int ic_account_bind_type_weibo = 2131099850;
        public static final int ic_activity_detail_browser_return = 2131099851;
        public static final int ic_activity_detail_close_gm = 2131099852;
        public static final int ic_activity_detail_return_gm = 2131099853;
        public static final int ic_activity_list_return_grey = 2131099854;
        public static final int ic_back_black_guaimao = 2131099855;
        public static final int ic_close_circle_no_fill_grey = 2131099856;
        public static final int ic_close_circle_no_fill_grey_with_yellow_pressed = 2131099857;
        public static final int ic_coupon_item_bg_guaimao = 2131099858;
        public static final int ic_coupon_item_selected = 2131099859;
        public static final int ic_coupon_list_help = 2131099860;
        public static final int ic_coupon_list_return_grey = 2131099861;
        public static final int ic_coupon_null_item_selected = 2131099862;
        public static final int ic_customer_service_online_yellow_guaimao = 2131099863;
        public static final int ic_customer_service_qq_group_yellow_guaimao = 2131099864;
        public static final int ic_customer_service_qq_yellow_guaimao = 2131099865;
        public static final int ic_customer_service_qr_code_guaimao = 2131099866;
        public static final int ic_customer_service_tel_yellow_guaimao = 2131099867;
        public static final int ic_detail_new_guaimao = 2131099868;
        public static final int ic_download_complete_install_gm = 2131099869;
        public static final int ic_download_ing_bg_gm = 2131099870;
        public static final int ic_download_tips_cancel_button = 2131099871;
        public static final int ic_download_tips_confirm_button = 2131099872;
        public static final int ic_download_unreached_bg_gm = 2131099873;
        public static final int ic_first_banner_close_guaimao = 2131099874;
        public static final int ic_float_hide = 2131099875;
        public static final int ic_float_hide_top = 2131099876;
        public static final int ic_float_hide_ysy = 2131099877;
        public static final int ic_float_icon_normal = 2131099878;
        public static final int ic_float_icon_normal_wsy = 2131099879;
        public static final int ic_float_icon_normal_ysy = 2131099880;
        public static final int ic_float_icon_pressed = 2131099881;
        public static final int ic_float_tips_coupon_guaimao = 2131099882;
        public static final int ic_float_tips_gift_guaimao = 2131099883;
        public static final int ic_float_tips_kf_guaimao = 2131099884;
        public static final int ic_float_tips_msg_guaimao = 2131099885;
        public static final int ysf_ic_robot_useful = 0x7f06023f;
        public static final int ysf_ic_robot_useful_selected = 0x7f060240;
        public static final int ysf_ic_robot_useful_selector = 0x7f060241;
        public static final int ysf_ic_robot_useless = 0x7f060242;
        public static final int ysf_ic_robot_useless_selected = 0x7f060243;
        public static final int ysf_ic_robot_useless_selector = 0x7f060244;
        public static final int ysf_ic_selected = 0x7f060245;
        public static final int ysf_image_placeholder_fail = 0x7f060246;
        public static final int ysf_image_placeholder_grey = 0x7f060247;
        public static final int ysf_image_placeholder_loading = 0x7f060248;
        public static final int ysf_input_bg = 0x7f060249;
        public static final int ysf_list_selector = 0x7f06024a;
        public static final int ysf_menu_panel_background = 0x7f06024b;
        public static final int ysf_message_button_bottom_add_selector = 0x7f06024c;
        public static final int ysf_message_button_bottom_audio_selector = 0x7f06024d;
        public static final int ysf_message_button_bottom_emoji_selector = 0x7f06024e;
        public static final int ysf_message_button_bottom_text_selector = 0x7f06024f;
        public static final int ysf_message_file_icon_doc = 0x7f060250;
        public static final int ysf_message_file_icon_jpg = 0x7f060251;
        public static final int ysf_message_file_icon_key = 0x7f060252;
        public static final int ysf_message_file_icon_mp3 = 0x7f060253;
        public static final int ysf_message_file_icon_mp4 = 0x7f060254;
        public static final int ysf_message_file_icon_pdf = 0x7f060255;
        public static final int ysf_message_file_icon_ppt = 0x7f060256;
        public static final int ysf_message_file_icon_txt = 0x7f060257;
        public static final int ysf_message_file_icon_unknown = 0x7f060258;
        public static final int ysf_message_file_icon_unknown_preview = 0x7f060259;
        public static final int ysf_message_file_icon_xls = 0x7f06025a;
        public static final int ysf_message_file_icon_zip = 0x7f06025b;
        public static final int ysf_message_image_cover_left = 0x7f06025c;
        public static final int ysf_message_image_cover_left_pressed = 0x7f06025d;
        public static final int ysf_message_image_cover_left_selector = 0x7f06025e;
        public static final int ysf_message_image_cover_right = 0x7f06025f;
        public static final int ysf_message_image_cover_right_pressed = 0x7f060260;
        public static final int ysf_message_image_cover_right_selector = 0x7f060261;
        public static final int ysf_message_input_edit_text = 0x7f060262;
        public static final int ysf_message_input_edit_text_default = 0x7f060263;
        public static final int ysf_message_input_edit_text_disabled = 0x7f060264;
        public static final int ysf_message_input_edit_text_focused = 0x7f060265;
        public static final int ysf_message_input_emotion = 0x7f060266;
        public static final int ysf_message_input_emotion_pressed = 0x7f060267;
        public static final int ysf_message_input_keyboard = 0x7f060268;
        public static final int ysf_message_input_keyboard_pressed = 0x7f060269;
        public static final int ysf_message_input_plus = 0x7f06026a;
        public static final int ysf_message_input_plus_pressed = 0x7f06026b;
        public static final int ysf_message_input_record_selector = 0x7f06026c;
        public static final int ysf_message_input_voice_normal = 0x7f06026d;
        public static final int ysf_message_input_voice_pressed = 0x7f06026e;
        public static final int ysf_message_item_clickable_item_indicator = 0x7f06026f;
        public static final int ysf_message_item_round_bg = 0x7f060270;
        public static final int ysf_message_left_bg = 0x7f060271;
        public static final int ysf_message_left_bg_no_padding = 0x7f060272;
        public static final int ysf_message_left_bg_no_padding_pressed = 0x7f060273;
        public static final int ysf_message_left_bg_no_padding_selector = 0x7f060274;
        public static final int ysf_message_left_bg_pressed = 0x7f060275;
        public static final int ysf_message_left_bg_product = 0x7f060276;
        public static final int ysf_message_left_bg_product_pressed = 0x7f060277;
        public static final int ysf_message_left_bg_product_selector = 0x7f060278;
        public static final int ysf_message_left_bg_selector = 0x7f060279;
        public static final int ysf_message_notification_bg = 0x7f06027a;
        public static final int ysf_message_plus_photo_normal = 0x7f06027b;
        public static final int ysf_message_plus_photo_pressed = 0x7f06027c;
        public static final int ysf_message_plus_photo_selector = 0x7f06027d;
        public static final int ysf_message_quick_entry_item_bg = 0x7f06027e;
        public static final int ysf_message_right_bg = 0x7f06027f;
        public static final int ysf_message_right_bg_no_padding = 0x7f060280;
        public static final int ysf_message_right_bg_no_padding_pressed = 0x7f060281;
        public static final int ysf_message_right_bg_no_padding_selector = 0x7f060282;
        public static final int ysf_message_right_bg_pressed = 0x7f060283;
        public static final int ysf_message_right_bg_product = 0x7f060284;
        public static final int ysf_message_right_bg_product_pressed = 0x7f060285;
        public static final int ysf_message_right_bg_product_selector = 0x7f060286;
        public static final int ysf_message_right_bg_selector = 0x7f060287;
        public static final int ysf_message_separator_left = 0x7f060288;
        public static final int ysf_message_separator_right = 0x7f060289;
        public static final int ysf_message_unread_news_icon_normal = 0x7f06028a;
        public static final int ysf_message_unread_news_icon_pressed = 0x7f06028b;
        public static final int ysf_message_unread_news_icon_selector = 0x7f06028c;
        public static final int ysf_message_view_bottom = 0x7f06028d;
        public static final int ysf_moon_page_selected = 0x7f06028e;
        public static final int ysf_moon_page_unselected = 0x7f06028f;
        public static final int ysf_new_message_notify = 0x7f060290;
        public static final int ysf_play_audio_mode_earphone = 0x7f060291;
        public static final int ysf_play_audio_mode_speaker = 0x7f060292;
        public static final int ysf_progress_bar_grey = 0x7f060293;
        public static final int ysf_progress_bar_white = 0x7f060294;
        public static final int ysf_progress_dialog_bg = 0x7f060295;
        public static final int ysf_ptr_arrow_down = 0x7f060296;
        public static final int ysf_ptr_arrow_up = 0x7f060297;
        public static final int ysf_recording_alert = 0x7f060298;
        public static final int ysf_recording_background = 0x7f060299;
        public static final int ysf_recording_cancel = 0x7f06029a;
        public static final int ysf_recording_mic = 0x7f06029b;
        public static final int ysf_scrollbar_handle_holo_dark = 0x7f06029c;
        public static final int ysf_session_list_entrance_left = 0x7f06029d;
        public static final int ysf_session_list_entrance_right = 0x7f06029e;
        public static final int ysf_theme_button_shape = 0x7f06029f;
        public static final int ysf_title_bar_back_icon = 0x7f0602a0;
        public static final int ysf_title_bar_back_icon_white = 0x7f0602a1;
        public static final int ysf_title_bar_back_selector = 0x7f0602a2;
        public static final int ysf_title_bar_bg = 0x7f0602a3;
        public static final int ysf_title_bar_bg_black = 0x7f0602a4;
        public static final int ysf_unsupport_mime_type = 0x7f0602a5;
        public static final int ysf_view_pager_indicator_selector = 0x7f0602a6;
    }
    /**
     * 尺寸
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int exo_bottom_bar_height = 0x7f050001;
        public static final int exo_bottom_bar_padding_bottom = 0x7f050002;
        public static final int exo_error_message_height = 0x7f050003;
        public static final int exo_error_message_margin_bottom = 0x7f050004;
        public static final int exo_error_message_text_padding_horizontal = 0x7f050005;
        public static final int exo_error_message_text_padding_vertical = 0x7f050006;
        public static final int exo_error_message_text_size = 0x7f050007;
        public static final int exo_icon_horizontal_margin = 0x7f050008;
        public static final int exo_icon_padding = 0x7f050009;
        public static final int exo_icon_padding_bottom = 0x7f05000a;
        public static final int exo_icon_size = 0x7f05000b;
        public static final int exo_icon_text_size = 0x7f05000c;
        public static final int exo_media_button_height = 0x7f05000d;
        public static final int exo_media_button_width = 0x7f05000e;
        public static final int exo_setting_width = 0x7f05000f;
        public static final int exo_settings_height = 0x7f050010;
        public static final int exo_settings_icon_size = 0x7f050011;
        public static final int exo_settings_main_text_size = 0x7f050012;
        public static final int exo_settings_offset = 0x7f050013;
        public static final int exo_settings_sub_text_size = 0x7f050014;
        public static final int exo_settings_text_height = 0x7f050015;
        public static final int exo_small_icon_height = 0x7f050016;
        public static final int exo_small_icon_horizontal_margin = 0x7f050017;
        public static final int exo_small_icon_padding_horizontal = 0x7f050018;
        public static final int exo_small_icon_padding_vertical = 0x7f050019;
        public static final int exo_small_icon_width = 0x7f05001a;
        public static final int exo_styled_progress_bar_height = 0x7f05001b;
        public static final int exo_styled_progress_dragged_thumb_size = 0x7f05001c;
        public static final int exo_styled_progress_enabled_thumb_size = 0x7f05001d;
        public static final int exo_styled_progress_layout_height = 0x7f05001e;
        public static final int exo_styled_progress_margin_bottom = 0x7f05001f;
        public static final int exo_styled_progress_touch_target_height = 0x7f050020;
        public static final int exo_time_view_height = 0x7f050021;
        public static final int exo_time_view_padding = 0x7f050022;
        public static final int exo_time_view_width = 0x7f050023;
        public static final int fastscroll_default_thickness = 0x7f050024;
        public static final int fastscroll_margin = 0x7f050025;
        public static final int fastscroll_minimum_range = 0x7f050026;
        public static final int float_window_bottom_close_height_guaimao = 0x7f050027;
        public static final int float_window_bottom_close_width_guaimao = 0x7f050028;
        public static final int float_window_bottom_height_guaimao = 0x7f050029;
        public static final int floatview_height_guaimao = 0x7f05002a;
        public static final int floatview_left_height_guaimao = 0x7f05002b;
        public static final int floatview_left_width_guaimao = 0x7f05002c;
        public static final int floatview_top_height_guaimao = 0x7f05002d;
        public static final int floatview_top_width_guaimao = 0x7f05002e;
        public static final int floatview_width_guaimao = 0x7f05002f;
        public static final int gm_sdk_activity_close_padding_right = 0x7f050030;
        public static final int gm_sdk_activity_close_padding_top = 0x7f050031;
        public static final int gm_sdk_activity_title_height = 0x7f050032;
        public static final int gm_sdk_activity_title_padding_top = 0x7f050033;
        public static final int gm_sdk_activity_width = 0x7f050034;
        public static final int gm_sdk_common_corner_radius = 0x7f050035;
        public static final int gm_sdk_general_height = 0x7f050036;
        public static final int gm_sdk_general_title_bar_height = 0x7f050037;
        public static final int gm_sdk_general_width = 0x7f050038;
        public static final int gm_sdk_main_function_item_height = 0x7f050039;
        public static final int gm_sdk_main_function_item_new_tips_height = 0x7f05003a;
        public static final int gm_sdk_main_function_item_new_tips_width = 0x7f05003b;
        public static final int gm_sdk_main_function_item_width = 0x7f05003c;
        public static final int gm_sdk_registernewgm_height = 0x7f05003d;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f05003e;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f05003f;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f050040;
        public static final int main_button_margin = 0x7f050041;
        public static final int main_button_width = 0x7f050042;
        public static final int modo_et_margin = 0x7f050043;
        public static final int text_bigest = 0x7f050044;
        public static final int text_btn = 0x7f050045;
        public static final int text_fir = 0x7f050046;
        public static final int text_item = 0x7f050047;
        public static final int text_main = 0x7f050048;
        public static final int text_sec = 0x7f050049;
        public static final int text_size_f10_guaimao = 0x7f05004a;
        public static final int text_size_f11_guaimao = 0x7f05004b;
        public static final int text_size_f12_guaimao = 0x7f05004c;
        public static final int text_size_f13_guaimao = 0x7f05004d;
        public static final int text_size_f14_guaimao = 0x7f05004e;
        public static final int text_size_f15_guaimao = 0x7f05004f;
        public static final int text_size_f9_guaimao = 0x7f050050;
        public static final int text_tips = 0x7f050051;
        public static final int window_height = 0x7f050052;
        public static final int window_margin = 0x7f050053;
        public static final int ysf_action_bar_height = 0x7f050054;
        public static final int ysf_avatar_size = 0x7f050055;
        public static final int ysf_bottom_component_margin_horizontal = 0x7f050056;
        public static final int ysf_bottom_component_margin_vertical = 0x7f050057;
        public static final int ysf_bubble_content_max_width = 0x7f050058;
        public static final int ysf_bubble_head_margin_horizontal = 0x7f050059;
        public static final int ysf_bubble_layout_margin_side = 0x7f05005a;
        public static final int ysf_bubble_margin_top = 0x7f05005b;
        public static final int ysf_bubble_max_width = 0x7f05005c;
        public static final int ysf_bubble_name_layout_margin_bottom = 0x7f05005d;
        public static final int ysf_bubble_time_layout_margin_bottom = 0x7f05005e;
        public static final int ysf_bubble_time_layout_margin_top = 0x7f05005f;
        public static final int ysf_bubble_unread_tip_layout_margin_top = 0x7f050060;
        public static final int ysf_button_height = 0x7f050061;
        public static final int ysf_button_small_height = 0x7f050062;
        public static final int ysf_dialog_radius = 0x7f050063;
        public static final int ysf_divider_height = 0x7f050064;
        public static final int ysf_input_panel_image_margin_bottom = 0x7f050065;
        public static final int ysf_input_panel_image_margin_top = 0x7f050066;
        public static final int ysf_input_send_button_corner = 0x7f050067;
        public static final int ysf_input_send_button_padding_hor = 0x7f050068;
        public static final int ysf_input_send_button_padding_ver = 0x7f050069;
        public static final int ysf_message_action_list_height = 0x7f05006a;
        public static final int ysf_message_input_height = 0x7f05006b;
        public static final int ysf_message_thumb_corner = 0x7f05006c;
        public static final int ysf_text_size_10 = 0x7f05006d;
        public static final int ysf_text_size_11 = 0x7f05006e;
        public static final int ysf_text_size_12 = 0x7f05006f;
        public static final int ysf_text_size_13 = 0x7f050070;
        public static final int ysf_text_size_14 = 0x7f050071;
        public static final int ysf_text_size_15 = 0x7f050072;
        public static final int ysf_text_size_16 = 0x7f050073;
        public static final int ysf_text_size_17 = 0x7f050074;
        public static final int ysf_text_size_18 = 0x7f050075;
        public static final int ysf_text_size_19 = 0x7f050076;
        public static final int ysf_text_size_20 = 0x7f050077;
        public static final int ysf_text_size_21 = 0x7f050078;
        public static final int ysf_text_size_22 = 0x7f050079;
        public static final int ysf_text_size_23 = 0x7f05007a;
        public static final int ysf_text_size_24 = 0x7f05007b;
        public static final int ysf_text_size_9 = 0x7f05007c;
        public static final int ysf_title_bar_height = 0x7f05007d;
        public static final int ysf_title_bar_icon_size = 0x7f05007e;
        public static final int ysf_title_bar_text_size = 0x7f05007f;
    }
    /**
     * 颜色
     */
    public static final class color {
        public static final int actionsheet_blue = 0x7f040000;
        public static final int alertdialog_line = 0x7f040001;
        public static final int black = 0x7f040002;
        public static final int button_text_gm = 0x7f040003;
        public static final int click_transparent = 0x7f040004;
        public static final int colorAccent = 0x7f040005;
        public static final int colorBlue = 0x7f040006;
        public static final int colorGreen = 0x7f040007;
        public static final int colorPrimary = 0x7f040008;
        public static final int colorPrimaryDark = 0x7f040009;
        public static final int colorRed = 0x7f04000a;
        public static final int colorYellow = 0x7f04000b;
        public static final int color_004224 = 0x7f04000c;
        public static final int color_7f8683 = 0x7f04000d;
        public static final int color_a6aba8 = 0x7f04000e;
        public static final int color_button_yellow_gm = 0x7f04000f;
        public static final int color_c12_gm = 0x7f040010;
        public static final int color_c1_gm = 0x7f040011;
        public static final int color_c5_gm = 0x7f040012;
        public static final int color_edit_text_bg_color_grey_gm = 0x7f040013;
        public static final int color_main_text_color_black_gm = 0x7f040014;
        public static final int color_main_yellow_gm = 0x7f040015;
        public static final int color_protocol_agree = 0x7f040016;
        public static final int color_protocol_read = 0x7f040017;
        public static final int color_text_color_blue_gm = 0x7f040018;
        public static final int color_text_color_blue_press_gm = 0x7f040019;
        public static final int color_tips_text_gm = 0x7f04001a;
        public static final int color_user_center_tab_grey_gm = 0x7f04001b;
        public static final int color_yellowff9600_gm = 0x7f04001c;
        public static final int exo_black_opacity_30 = 0x7f04001d;
        public static final int exo_black_opacity_70 = 0x7f04001e;
        public static final int exo_bottom_bar_background = 0x7f04001f;
        public static final int exo_edit_mode_background_color = 0x7f040020;
        public static final int exo_error_message_background_color = 0x7f040021;
        public static final int exo_gray = 0x7f040022;
        public static final int exo_gray_ripple = 0x7f040023;
        public static final int exo_styled_error_message_background = 0x7f040024;
        public static final int exo_white = 0x7f040025;
        public static final int exo_white_opacity_70 = 0x7f040026;
        public static final int helf_translucent_background = 0x7f040027;
        public static final int list_half_transparent = 0x7f040028;
        public static final int list_transparent = 0x7f040029;
        public static final int loading_progress_bottom_text_color = 0x7f04002a;
        public static final int loading_progress_top_text_color = 0x7f04002b;
        public static final int main_color = 0x7f04002c;
        public static final int modo_actionsheet_blue = 0x7f04002d;
        public static final int modo_bg = 0x7f04002e;
        public static final int modo_black = 0x7f04002f;
        public static final int modo_blue = 0x7f040030;
        public static final int modo_c6c6c6 = 0x7f040031;
        public static final int modo_cdcd = 0x7f040032;
        public static final int modo_eaeaea = 0x7f040033;
        public static final int modo_f3f3f3 = 0x7f040034;
        public static final int modo_f4 = 0x7f040035;
        public static final int modo_green = 0x7f040036;
        public static final int modo_line = 0x7f040037;
        public static final int modo_main_color = 0x7f040038;
        public static final int modo_red = 0x7f040039;
        public static final int modo_text_fir = 0x7f04003a;
        public static final int modo_text_sec = 0x7f04003b;
        public static final int modo_white = 0x7f04003c;
        public static final int progress_text = 0x7f04003d;
        public static final int sec_main_color = 0x7f04003e;
        public static final int text_black00_gm = 0x7f04003f;
        public static final int text_black32_gm = 0x7f040040;
        public static final int text_black33_gm = 0x7f040041;
        public static final int text_black60_gm = 0x7f040042;
        public static final int text_black6e_gm = 0x7f040043;
        public static final int text_black_gm = 0x7f040044;
        public static final int text_blackee_gm = 0x7f040045;
        public static final int text_button50492d_gm = 0x7f040046;
        public static final int text_redf85d5d_gm = 0x7f040047;
        public static final int text_white_gm = 0x7f040048;
        public static final int text_yellow_e7c68e_gm = 0x7f040049;
        public static final int translucent_background = 0x7f04004a;
        public static final int transparent = 0x7f04004b;
        public static final int white = 0x7f04004c;
        public static final int ysf_black = 0x7f04004d;
        public static final int ysf_black_222222 = 0x7f04004e;
        public static final int ysf_black_2b2b2b = 0x7f04004f;
        public static final int ysf_black_30000000 = 0x7f040050;
        public static final int ysf_black_333333 = 0x7f040051;
        public static final int ysf_black_80000000 = 0x7f040052;
        public static final int ysf_black_b3000000 = 0x7f040053;
        public static final int ysf_blue_5092e1 = 0x7f040054;
        public static final int ysf_blue_5e94e2 = 0x7f040055;
        public static final int ysf_blue_61a7ea = 0x7f040056;
        public static final int ysf_blue_bbd6f5 = 0x7f040057;
        public static final int ysf_bot_logistic_text_color_selector = 0x7f040058;
        public static final int ysf_bot_logistic_time_color_selector = 0x7f040059;
        public static final int ysf_btn_common_text_color_selector = 0x7f04005a;
        public static final int ysf_button_color_state_list = 0x7f04005b;
        public static final int ysf_edit_text_border_default = 0x7f04005c;
        public static final int ysf_evaluation_dialog_select_text_selector = 0x7f04005d;
        public static final int ysf_grey_555555 = 0x7f04005e;
        public static final int ysf_grey_666666 = 0x7f04005f;
        public static final int ysf_grey_76838F = 0x7f040060;
        public static final int ysf_grey_9976838F = 0x7f040061;
        public static final int ysf_grey_999999 = 0x7f040062;
        public static final int ysf_grey_b3b3b3 = 0x7f040063;
        public static final int ysf_grey_c5c4c4 = 0x7f040064;
        public static final int ysf_grey_cccccc = 0x7f040065;
        public static final int ysf_grey_d9d9d9 = 0x7f040066;
        public static final int ysf_grey_dbdbdb = 0x7f040067;
        public static final int ysf_grey_e0e0e0 = 0x7f040068;
        public static final int ysf_grey_e4e4e4 = 0x7f040069;
        public static final int ysf_grey_e6e6e6 = 0x7f04006a;
        public static final int ysf_grey_eaeaea = 0x7f04006b;
        public static final int ysf_grey_f1f1f1 = 0x7f04006c;
        public static final int ysf_grey_f3f3f3 = 0x7f04006d;
        public static final int ysf_grey_fafafa = 0x7f04006e;
        public static final int ysf_grey_pressed = 0x7f04006f;
        public static final int ysf_input_panel_text_757572 = 0x7f040070;
        public static final int ysf_notification_bg = 0x7f040071;
        public static final int ysf_notification_text = 0x7f040072;
        public static final int ysf_picker_unselected_color = 0x7f040073;
        public static final int ysf_play_audio_mode_background = 0x7f040074;
        public static final int ysf_recording_background_color = 0x7f040075;
        public static final int ysf_red_9d3b39 = 0x7f040076;
        public static final int ysf_red_e64340 = 0x7f040077;
        public static final int ysf_robot_evaluate_text_selector = 0x7f040078;
        public static final int ysf_text_link_color_blue = 0x7f040079;
        public static final int ysf_theme_color_disabled = 0x7f04007a;
        public static final int ysf_theme_color_normal = 0x7f04007b;
        public static final int ysf_theme_color_pressed = 0x7f04007c;
        public static final int ysf_tips_background_fff9e2 = 0x7f04007d;
        public static final int ysf_tips_text_c08722 = 0x7f04007e;
        public static final int ysf_title_bar_text_color_dark_selector = 0x7f04007f;
        public static final int ysf_title_bar_text_color_light_selector = 0x7f040080;
        public static final int ysf_title_bar_title_color = 0x7f040081;
        public static final int ysf_white = 0x7f040082;
        public static final int ysf_white_99FFFFFF = 0x7f040083;
        public static final int ysf_window_background = 0x7f040084;
    }
    public static final class mipmap {
        public static final int bg_loading_progress_bottom=0x7f0b0000;
        public static final int btn_delete=0x7f0b0001;
        public static final int huiger=0x7f0b0002;
        public static final int ic_launcher=0x7f0b0003;
        public static final int ic_launcher_round=0x7f0b0004;
        public static final int ic_loading_progress_left=0x7f0b0005;
        public static final int ic_loading_progress_right=0x7f0b0006;
        public static final int ic_pass_store=0x7f0b0007;
        public static final int icon=0x7f0b0008;
        public static final int icon_facebook=0x7f0b0009;
        public static final int loading_bg=0x7f0b000a;
        public static final int loading_progress=0x7f0b000b;
        public static final int modo_account=0x7f0b000c;
        public static final int modo_agreenment_not=0x7f0b000d;
        public static final int modo_agreenment_on=0x7f0b000e;
        public static final int modo_customer=0x7f0b000f;
        public static final int modo_defend=0x7f0b0010;
        public static final int modo_eye=0x7f0b0011;
        public static final int modo_finish_btn=0x7f0b0012;
        public static final int modo_left_btn=0x7f0b0013;
        public static final int modo_logo=0x7f0b0014;
        public static final int modo_more_account=0x7f0b0015;
        public static final int modo_no_eye=0x7f0b0016;
        public static final int modo_phone=0x7f0b0017;
        public static final int modo_pwd=0x7f0b0018;
        public static final int modo_user=0x7f0b0019;
        public static final int modo_webchat=0x7f0b001a;
        public static final int pengyouquan=0x7f0b001b;
        public static final int weixin=0x7f0b001c;
        public static final int welcome=0x7f0b001d;
    }
    public static final class plurals {
        public static final int exo_controls_fastforward_by_amount_description=0x7f0c0000;
        public static final int exo_controls_rewind_by_amount_description=0x7f0c0001;
    }
    public static final class raw {
        public static final int ysf_audio_end_tip=0x7f0d0000;
    }
    public static final class string {
        public static final int app_name=0x7f0e0000;
        public static final int auth_tips_cancle=0x7f0e0001;
        public static final int better_game=0x7f0e0002;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f0e0003;
        public static final int com_facebook_image_download_unknown_error=0x7f0e0004;
        public static final int com_facebook_internet_permission_error_message=0x7f0e0005;
        public static final int com_facebook_internet_permission_error_title=0x7f0e0006;
        public static final int com_facebook_like_button_liked=0x7f0e0007;
        public static final int com_facebook_like_button_not_liked=0x7f0e0008;
        public static final int com_facebook_loading=0x7f0e0009;
        public static final int com_facebook_loginview_cancel_action=0x7f0e000a;
        public static final int com_facebook_loginview_log_in_button=0x7f0e000b;
        public static final int com_facebook_loginview_log_in_button_long=0x7f0e000c;
        public static final int com_facebook_loginview_log_out_action=0x7f0e000d;
        public static final int com_facebook_loginview_log_out_button=0x7f0e000e;
        public static final int com_facebook_loginview_logged_in_as=0x7f0e000f;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0e0010;
        public static final int com_facebook_requesterror_password_changed=0x7f0e0011;
        public static final int com_facebook_requesterror_permissions=0x7f0e0012;
        public static final int com_facebook_requesterror_reconnect=0x7f0e0013;
        public static final int com_facebook_send_button_text=0x7f0e0014;
        public static final int com_facebook_share_button_text=0x7f0e0015;
        public static final int com_facebook_tooltip_default=0x7f0e0016;
        public static final int cp_login=0x7f0e0017;
        public static final int download_zip=0x7f0e0018;
        public static final int exo_controls_cc_disabled_description=0x7f0e0019;
        public static final int exo_controls_cc_enabled_description=0x7f0e001a;
        public static final int exo_controls_custom_playback_speed=0x7f0e001b;
        public static final int exo_controls_fastforward_description=0x7f0e001c;
        public static final int exo_controls_fullscreen_enter_description=0x7f0e001d;
        public static final int exo_controls_fullscreen_exit_description=0x7f0e001e;
        public static final int exo_controls_hide=0x7f0e001f;
        public static final int exo_controls_next_description=0x7f0e0020;
        public static final int exo_controls_overflow_hide_description=0x7f0e0021;
        public static final int exo_controls_overflow_show_description=0x7f0e0022;
        public static final int exo_controls_pause_description=0x7f0e0023;
        public static final int exo_controls_play_description=0x7f0e0024;
        public static final int exo_controls_playback_speed=0x7f0e0025;
        public static final int exo_controls_playback_speed_normal=0x7f0e0026;
        public static final int exo_controls_previous_description=0x7f0e0027;
        public static final int exo_controls_repeat_all_description=0x7f0e0028;
        public static final int exo_controls_repeat_off_description=0x7f0e0029;
        public static final int exo_controls_repeat_one_description=0x7f0e002a;
        public static final int exo_controls_rewind_description=0x7f0e002b;
        public static final int exo_controls_seek_bar_description=0x7f0e002c;
        public static final int exo_controls_settings_description=0x7f0e002d;
        public static final int exo_controls_show=0x7f0e002e;
        public static final int exo_controls_shuffle_off_description=0x7f0e002f;
        public static final int exo_controls_shuffle_on_description=0x7f0e0030;
        public static final int exo_controls_stop_description=0x7f0e0031;
        public static final int exo_controls_time_placeholder=0x7f0e0032;
        public static final int exo_controls_vr_description=0x7f0e0033;
        public static final int exo_download_completed=0x7f0e0034;
        public static final int exo_download_description=0x7f0e0035;
        public static final int exo_download_downloading=0x7f0e0036;
        public static final int exo_download_failed=0x7f0e0037;
        public static final int exo_download_notification_channel_name=0x7f0e0038;
        public static final int exo_download_removing=0x7f0e0039;
        public static final int exo_item_list=0x7f0e003a;
        public static final int exo_track_bitrate=0x7f0e003b;
        public static final int exo_track_mono=0x7f0e003c;
        public static final int exo_track_resolution=0x7f0e003d;
        public static final int exo_track_role_alternate=0x7f0e003e;
        public static final int exo_track_role_closed_captions=0x7f0e003f;
        public static final int exo_track_role_commentary=0x7f0e0040;
        public static final int exo_track_role_supplementary=0x7f0e0041;
        public static final int exo_track_selection_auto=0x7f0e0042;
        public static final int exo_track_selection_none=0x7f0e0043;
        public static final int exo_track_selection_title_audio=0x7f0e0044;
        public static final int exo_track_selection_title_text=0x7f0e0045;
        public static final int exo_track_selection_title_video=0x7f0e0046;
        public static final int exo_track_stereo=0x7f0e0047;
        public static final int exo_track_surround=0x7f0e0048;
        public static final int exo_track_surround_5_point_1=0x7f0e0049;
        public static final int exo_track_surround_7_point_1=0x7f0e004a;
        public static final int exo_track_unknown=0x7f0e004b;
        public static final int float_window_close_hint_gm=0x7f0e004c;
        public static final int forget_verify_code_btn_tips_gm=0x7f0e004d;
        public static final int gm_app_name=0x7f0e004e;
        public static final int gm_channel=0x7f0e004f;
        public static final int loaidng_connect_network=0x7f0e0050;
        public static final int loaidng_downloading_resource=0x7f0e0051;
        public static final int loaidng_finish=0x7f0e0052;
        public static final int loaidng_js_finish=0x7f0e0053;
        public static final int loaidng_login=0x7f0e0054;
        public static final int login_new_fast_play_new_gm=0x7f0e0055;
        public static final int login_new_forget_password_gm=0x7f0e0056;
        public static final int login_new_login_tips_new_gm=0x7f0e0057;
        public static final int login_new_password_gm=0x7f0e0058;
        public static final int login_new_register_gm=0x7f0e0059;
        public static final int login_new_third_login_tips_new_gm=0x7f0e005a;
        public static final int login_new_username_gm=0x7f0e005b;
        public static final int login_tv_edit_login_name_gm=0x7f0e005c;
        public static final int messenger_send_button_text=0x7f0e005d;
        public static final int modo_account_limit=0x7f0e005e;
        public static final int modo_account_null=0x7f0e005f;
        public static final int modo_account_rule=0x7f0e0060;
        public static final int modo_anonymous_tips=0x7f0e0061;
        public static final int modo_anti_addiction_tips=0x7f0e0062;
        public static final int modo_app_name=0x7f0e0063;
        public static final int modo_auth_ids_null=0x7f0e0064;
        public static final int modo_auth_name_null=0x7f0e0065;
        public static final int modo_authen=0x7f0e0066;
        public static final int modo_authen_binding=0x7f0e0067;
        public static final int modo_authen_dear=0x7f0e0068;
        public static final int modo_authen_input_ids=0x7f0e0069;
        public static final int modo_authen_input_real_name=0x7f0e006a;
        public static final int modo_authen_later=0x7f0e006b;
        public static final int modo_authen_on=0x7f0e006c;
        public static final int modo_authen_play=0x7f0e006d;
        public static final int modo_authen_tips=0x7f0e006e;
        public static final int modo_authen_tips_title=0x7f0e006f;
        public static final int modo_authen_warning=0x7f0e0070;
        public static final int modo_authen_warning_long=0x7f0e0071;
        public static final int modo_connect_service=0x7f0e0072;
        public static final int modo_enter=0x7f0e0073;
        public static final int modo_find_pwd=0x7f0e0074;
        public static final int modo_find_pwd_account=0x7f0e0075;
        public static final int modo_find_pwd_check_new_pwd=0x7f0e0076;
        public static final int modo_find_pwd_modify_and_login=0x7f0e0077;
        public static final int modo_find_pwd_new_pwd=0x7f0e0078;
        public static final int modo_find_pwd_phone=0x7f0e0079;
        public static final int modo_find_pwd_sms=0x7f0e007a;
        public static final int modo_foget_pwd=0x7f0e007b;
        public static final int modo_game_ch=0x7f0e007c;
        public static final int modo_game_eg=0x7f0e007d;
        public static final int modo_get_sms_code=0x7f0e007e;
        public static final int modo_init_error_app_id=0x7f0e007f;
        public static final int modo_login=0x7f0e0080;
        public static final int modo_login_already=0x7f0e0081;
        public static final int modo_login_by_modo=0x7f0e0082;
        public static final int modo_login_by_phone=0x7f0e0083;
        public static final int modo_login_welcome=0x7f0e0084;
        public static final int modo_modo_user_agreement1=0x7f0e0085;
        public static final int modo_modo_user_agreement2=0x7f0e0086;
        public static final int modo_next=0x7f0e0087;
        public static final int modo_no_login=0x7f0e0088;
        public static final int modo_other_style=0x7f0e0089;
        public static final int modo_pay=0x7f0e008a;
        public static final int modo_phone_input=0x7f0e008b;
        public static final int modo_phone_null=0x7f0e008c;
        public static final int modo_pwd_input=0x7f0e008d;
        public static final int modo_pwd_limit=0x7f0e008e;
        public static final int modo_pwd_null=0x7f0e008f;
        public static final int modo_read_and_agree=0x7f0e0090;
        public static final int modo_register_account=0x7f0e0091;
        public static final int modo_register_account_input=0x7f0e0092;
        public static final int modo_register_and_login=0x7f0e0093;
        public static final int modo_register_by_modo=0x7f0e0094;
        public static final int modo_register_by_phone=0x7f0e0095;
        public static final int modo_register_phone=0x7f0e0096;
        public static final int modo_register_pwd=0x7f0e0097;
        public static final int modo_sms_keep_time=0x7f0e0098;
        public static final int modo_sms_not_null=0x7f0e0099;
        public static final int modo_sms_retry=0x7f0e009a;
        public static final int modo_submit=0x7f0e009b;
        public static final int modo_user_agreement=0x7f0e009c;
        public static final int modo_wrong_phone=0x7f0e009d;
        public static final int modosdk_appid=0x7f0e009e;
        public static final int open_auto=0x7f0e009f;
        public static final int receive_login=0x7f0e00a0;
        public static final int register_get_verify_code_gm=0x7f0e00a1;
        public static final int register_new_password_confirm_tips_gm=0x7f0e00a2;
        public static final int register_new_password_tips_gm=0x7f0e00a3;
        public static final int register_verify_code_tips_gm=0x7f0e00a4;
        public static final int service=0x7f0e00a5;
        public static final int string_register_phone_num_gm=0x7f0e00a6;
        public static final int tips_cancle=0x7f0e00a7;
        public static final int tips_check_net=0x7f0e00a8;
        public static final int tips_ok=0x7f0e00a9;
        public static final int tips_title=0x7f0e00aa;
        public static final int umeng_sharebutton_custom=0x7f0e00ab;
        public static final int umeng_socialize_sharetodouban=0x7f0e00ac;
        public static final int umeng_socialize_sharetolinkin=0x7f0e00ad;
        public static final int umeng_socialize_sharetorenren=0x7f0e00ae;
        public static final int umeng_socialize_sharetosina=0x7f0e00af;
        public static final int umeng_socialize_sharetotencent=0x7f0e00b0;
        public static final int umeng_socialize_sharetotwitter=0x7f0e00b1;
        public static final int un_zip=0x7f0e00b2;
        public static final int un_zip_finish=0x7f0e00b3;
        public static final int user_center_hide_gm=0x7f0e00b4;
        public static final int ysf_activity_file_download=0x7f0e00b5;
        public static final int ysf_audio_current_mode_is_earphone=0x7f0e00b6;
        public static final int ysf_audio_current_mode_is_speaker=0x7f0e00b7;
        public static final int ysf_audio_is_playing_by_earphone=0x7f0e00b8;
        public static final int ysf_audio_play_by_earphone=0x7f0e00b9;
        public static final int ysf_audio_play_by_speaker=0x7f0e00ba;
        public static final int ysf_audio_record_alert=0x7f0e00bb;
        public static final int ysf_audio_record_cancel_tip=0x7f0e00bc;
        public static final int ysf_audio_record_error=0x7f0e00bd;
        public static final int ysf_audio_record_init_failed=0x7f0e00be;
        public static final int ysf_audio_record_move_up_to_cancel=0x7f0e00bf;
        public static final int ysf_audio_record_reach_max_duration=0x7f0e00c0;
        public static final int ysf_audio_record_sdcard_not_exist_error=0x7f0e00c1;
        public static final int ysf_audio_record_time_is_up_tips=0x7f0e00c2;
        public static final int ysf_audio_record_timer_default=0x7f0e00c3;
        public static final int ysf_audio_record_touch_to_record=0x7f0e00c4;
        public static final int ysf_audio_record_up_to_complete=0x7f0e00c5;
        public static final int ysf_audio_switch_to_earphone=0x7f0e00c6;
        public static final int ysf_audio_switch_to_speaker=0x7f0e00c7;
        public static final int ysf_audio_translate=0x7f0e00c8;
        public static final int ysf_audio_translate_failed=0x7f0e00c9;
        public static final int ysf_audio_translate_to_text_failed=0x7f0e00ca;
        public static final int ysf_audio_under_translating=0x7f0e00cb;
        public static final int ysf_bot_load_more_disabled=0x7f0e00cc;
        public static final int ysf_bot_order_list_title=0x7f0e00cd;
        public static final int ysf_cancel=0x7f0e00ce;
        public static final int ysf_compatible_image_format_tips=0x7f0e00cf;
        public static final int ysf_copy_has_blank=0x7f0e00d0;
        public static final int ysf_custom_attachment=0x7f0e00d1;
        public static final int ysf_delete_has_blank=0x7f0e00d2;
        public static final int ysf_dialog_close_session=0x7f0e00d3;
        public static final int ysf_dialog_message_queue=0x7f0e00d4;
        public static final int ysf_dialog_quit_queue=0x7f0e00d5;
        public static final int ysf_download_network_not_available=0x7f0e00d6;
        public static final int ysf_download_tips_message=0x7f0e00d7;
        public static final int ysf_download_tips_sure=0x7f0e00d8;
        public static final int ysf_download_tips_title=0x7f0e00d9;
        public static final int ysf_empty=0x7f0e00da;
        public static final int ysf_evaluation=0x7f0e00db;
        public static final int ysf_evaluation_btn_submit=0x7f0e00dc;
        public static final int ysf_evaluation_common=0x7f0e00dd;
        public static final int ysf_evaluation_complete=0x7f0e00de;
        public static final int ysf_evaluation_dialog_et_hint_remark=0x7f0e00df;
        public static final int ysf_evaluation_dialog_message=0x7f0e00e0;
        public static final int ysf_evaluation_dissatisfied=0x7f0e00e1;
        public static final int ysf_evaluation_message_item_btn=0x7f0e00e2;
        public static final int ysf_evaluation_message_item_text=0x7f0e00e3;
        public static final int ysf_evaluation_much_dissatisfied=0x7f0e00e4;
        public static final int ysf_evaluation_much_satisfied=0x7f0e00e5;
        public static final int ysf_evaluation_result=0x7f0e00e6;
        public static final int ysf_evaluation_result_default_prefix=0x7f0e00e7;
        public static final int ysf_evaluation_satisfied=0x7f0e00e8;
        public static final int ysf_evaluation_submit_net_error_text=0x7f0e00e9;
        public static final int ysf_evaluation_tips=0x7f0e00ea;
        public static final int ysf_file_download=0x7f0e00eb;
        public static final int ysf_file_download_fail=0x7f0e00ec;
        public static final int ysf_file_download_file_size=0x7f0e00ed;
        public static final int ysf_file_download_progress=0x7f0e00ee;
        public static final int ysf_file_invalid=0x7f0e00ef;
        public static final int ysf_file_open=0x7f0e00f0;
        public static final int ysf_file_open_fail=0x7f0e00f1;
        public static final int ysf_file_open_tips=0x7f0e00f2;
        public static final int ysf_file_out_of_date=0x7f0e00f3;
        public static final int ysf_i_know=0x7f0e00f4;
        public static final int ysf_image_compressed_size=0x7f0e00f5;
        public static final int ysf_image_download_failed=0x7f0e00f6;
        public static final int ysf_image_out_of_memory=0x7f0e00f7;
        public static final int ysf_image_retake=0x7f0e00f8;
        public static final int ysf_image_send_bundle_confirm=0x7f0e00f9;
        public static final int ysf_image_send_confirm=0x7f0e00fa;
        public static final int ysf_image_show_error=0x7f0e00fb;
        public static final int ysf_image_total_compressed_size=0x7f0e00fc;
        public static final int ysf_image_unknown_size=0x7f0e00fd;
        public static final int ysf_input_panel_location=0x7f0e00fe;
        public static final int ysf_input_panel_photo=0x7f0e00ff;
        public static final int ysf_input_panel_take=0x7f0e0100;
        public static final int ysf_input_panel_video=0x7f0e0101;
        public static final int ysf_menu_close_session=0x7f0e0102;
        public static final int ysf_menu_request_staff=0x7f0e0103;
        public static final int ysf_menu_shop_name=0x7f0e0104;
        public static final int ysf_msg_quit_queue_failed=0x7f0e0105;
        public static final int ysf_msg_quit_session_failed=0x7f0e0106;
        public static final int ysf_msg_quit_session_tips=0x7f0e0107;
        public static final int ysf_no_permission_audio_error=0x7f0e0108;
        public static final int ysf_no_permission_camera=0x7f0e0109;
        public static final int ysf_no_permission_photo=0x7f0e010a;
        public static final int ysf_no_permission_save_image=0x7f0e010b;
        public static final int ysf_no_permission_send_audio=0x7f0e010c;
        public static final int ysf_no_staff=0x7f0e010d;
        public static final int ysf_no_staff_disabled=0x7f0e010e;
        public static final int ysf_notifier_new_message=0x7f0e010f;
        public static final int ysf_ok=0x7f0e0110;
        public static final int ysf_picker_image_album_empty=0x7f0e0111;
        public static final int ysf_picker_image_album_loading=0x7f0e0112;
        public static final int ysf_picker_image_choose_from_photo_album=0x7f0e0113;
        public static final int ysf_picker_image_error=0x7f0e0114;
        public static final int ysf_picker_image_exceed_max_image_select=0x7f0e0115;
        public static final int ysf_picker_image_folder=0x7f0e0116;
        public static final int ysf_picker_image_folder_info=0x7f0e0117;
        public static final int ysf_picker_image_preview=0x7f0e0118;
        public static final int ysf_picker_image_preview_original=0x7f0e0119;
        public static final int ysf_picker_image_preview_original_select=0x7f0e011a;
        public static final int ysf_picker_image_sdcard_not_enough_error=0x7f0e011b;
        public static final int ysf_picker_image_send=0x7f0e011c;
        public static final int ysf_picker_image_send_select=0x7f0e011d;
        public static final int ysf_picture_save_fail=0x7f0e011e;
        public static final int ysf_picture_save_to=0x7f0e011f;
        public static final int ysf_ptr_load_completed=0x7f0e0120;
        public static final int ysf_ptr_load_failed=0x7f0e0121;
        public static final int ysf_ptr_load_succeed=0x7f0e0122;
        public static final int ysf_ptr_loading=0x7f0e0123;
        public static final int ysf_ptr_pull_to_load=0x7f0e0124;
        public static final int ysf_ptr_pull_to_refresh=0x7f0e0125;
        public static final int ysf_ptr_refresh_failed=0x7f0e0126;
        public static final int ysf_ptr_refresh_succeed=0x7f0e0127;
        public static final int ysf_ptr_refreshing=0x7f0e0128;
        public static final int ysf_ptr_release_to_load=0x7f0e0129;
        public static final int ysf_ptr_release_to_refresh=0x7f0e012a;
        public static final int ysf_re_download_message=0x7f0e012b;
        public static final int ysf_re_send_has_blank=0x7f0e012c;
        public static final int ysf_re_send_message=0x7f0e012d;
        public static final int ysf_request_timeout=0x7f0e012e;
        public static final int ysf_requesting_staff=0x7f0e012f;
        public static final int ysf_retry_connect=0x7f0e0130;
        public static final int ysf_robot_answer_useful=0x7f0e0131;
        public static final int ysf_robot_answer_useless=0x7f0e0132;
        public static final int ysf_robot_evaluate_disable=0x7f0e0133;
        public static final int ysf_save=0x7f0e0134;
        public static final int ysf_save_to_device=0x7f0e0135;
        public static final int ysf_send=0x7f0e0136;
        public static final int ysf_send_message_disallow_as_requesting=0x7f0e0137;
        public static final int ysf_service_in_queue=0x7f0e0138;
        public static final int ysf_service_in_queue_hide_length=0x7f0e0139;
        public static final int ysf_service_product_invalid=0x7f0e013a;
        public static final int ysf_service_source_title_notification=0x7f0e013b;
        public static final int ysf_service_title_default=0x7f0e013c;
        public static final int ysf_some_error_happened=0x7f0e013d;
        public static final int ysf_staff_assigned=0x7f0e013e;
        public static final int ysf_staff_assigned_with_group=0x7f0e013f;
        public static final int ysf_unknown_desc=0x7f0e0140;
        public static final int ysf_unknown_title=0x7f0e0141;
    }
}
