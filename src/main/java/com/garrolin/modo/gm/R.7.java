package com.garrolin.modo.gm;

public final class R {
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
}
