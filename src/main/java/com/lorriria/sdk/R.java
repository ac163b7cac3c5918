package com.lorriria.sdk;

public final class R {

    public static final class xml {
        public static final int file_paths = 0x7f110000;
        public static final int network_security_config = 0x7f110002;
        public static final int ysf_provider  = 0x7f110004;
    }

    public static final class styleable {
        public static final int FileNameTextView_ysf_fntMaxLines = 0;
        public static final int FileNameTextView_ysf_fntText = 1;
        public static final int FileNameTextView_ysf_fntTextColor = 2;
        public static final int FileNameTextView_ysf_fntTextSize = 3;
        public static final int[] FileNameTextView = {
                0x7f030068, 0x7f030069, 0x7f03006a, 0x7f03006b
        };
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
        public static final int[] NumberProgressBar_GM = {
                0x7f030031, 0x7f030032, 0x7f030033, 0x7f030034,
                0x7f030035, 0x7f030036, 0x7f030037, 0x7f030038,
                0x7f030039, 0x7f03003a
        };
        public static final int RoundCornerProgress_rcBackgroundColor = 0;
        public static final int RoundCornerProgress_rcBackgroundPadding = 1;
        public static final int RoundCornerProgress_rcMax = 2;
        public static final int RoundCornerProgress_rcProgress = 3;
        public static final int RoundCornerProgress_rcProgressColor = 4;
        public static final int RoundCornerProgress_rcRadius = 5;
        public static final int RoundCornerProgress_rcReverse = 6;
        public static final int RoundCornerProgress_rcSecondaryProgress = 7;
        public static final int RoundCornerProgress_rcSecondaryProgressColor = 8;
        public static final int[] RoundCornerProgress = {
                0x7f03003b, 0x7f03003c, 0x7f03003d, 0x7f03003e,
                0x7f03003f, 0x7f030040, 0x7f030041, 0x7f030042,
                0x7f030043
        };
        public static final int ShapedImageView_ysf_siv_border_color = 0;
        public static final int ShapedImageView_ysf_siv_border_overlay = 1;
        public static final int ShapedImageView_ysf_siv_border_width = 2;
        public static final int ShapedImageView_ysf_siv_fill_color = 3;
        public static final int ShapedImageView_ysf_siv_shape = 4;
        public static final int[] ShapedImageView = {
                0x7f03006c, 0x7f03006d, 0x7f03006e, 0x7f03006f,
                0x7f030070
        };
        public static final int UserCenterTabItemViewType_viewTypeGuaimao = 0;
        public static final int[] UserCenterTabItemViewType = {
                0x7f030066
        };
        public static final int ViewTypeGM_vType = 0;
        public static final int[] ViewTypeGM = {
                0x7f030064
        };
        public static final int XBanner_android_scaleType = 0;
        public static final int XBanner_AutoPlayTime = 1;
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
        public static final int[] XBanner = {
                0x0101011d, 0x7f030000, 0x7f030005, 0x7f030006,
                0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f030016,
                0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
                0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
                0x7f03001f, 0x7f030022, 0x7f030023, 0x7f030024,
                0x7f030028, 0x7f030029, 0x7f03002a, 0x7f03002b,
                0x7f03002c, 0x7f03002d, 0x7f03002e, 0x7f03002f,
                0x7f030030, 0x7f03004e, 0x7f03005d, 0x7f03005e,
                0x7f030065, 0x7f030067
        };
    }

    public static final class style {
        public static final int AlertDialogStyle = 0x7f0f0001;
        public static final int AppBaseTheme = 0x7f0f0002;
        public static final int AppTheme = 0x7f0f0003;
        public static final int BlackGreyBorder2dpButton_guaimao = 0x7f0f0004;
        public static final int BlackGreyBorderButton_guaimao = 0x7f0f0005;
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
        public static final int new_HorizontalLine_guaimao = 0x7f0f0040;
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
