package com.norrolio.l4_bottom_tab;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource identifiers as static final int constants, grouped by resource type in nested
 * classes. Because each field is a compile-time constant, it can appear in annotation arguments
 * and in switch case labels. The compiler also copies the value into any class that reads it, so
 * changing a number here has no effect on classes compiled against the old value until they are
 * recompiled too.
 */
public final class R2 {
    /**
     * Attribute identifiers. Every value in this class has the same upper 16 bits, 0x7f01, and
     * only the low 16 bits tell entries apart. For example, state_collapsible is 0x7f010055 and
     * toolbarStyle is 0x7f010096, which differ only in 0x0055 versus 0x0096. A value added here
     * that does not start with 0x7f01 would break that pattern.
     */
    public static final class attr {
        @AttrRes
        public static final int state_collapsible = 0x7f010055;
        /**
         * Declaration order does not follow numeric order, so an id cannot be worked out from its
         * neighbours. This entry is 0x7f010097, but the one after it is 0x7f010096, which is
         * lower. Alphabetical order also breaks further down, where seek*, search* and sctl_*
         * entries come after window*.
         */
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f010097;
        @AttrRes
        public static final int toolbarStyle = 0x7f010096;
        @AttrRes
        public static final int tr_autoLoadMore = 0x7f01021a;
        @AttrRes
        public static final int tr_bottomView = 0x7f010218;
        @AttrRes
        public static final int tr_bottom_height = 0x7f01020f;
        @AttrRes
        public static final int tr_enable_keepIView = 0x7f01021b;
        @AttrRes
        public static final int tr_enable_loadmore = 0x7f010212;
        @AttrRes
        public static final int tr_enable_overscroll = 0x7f010216;
        @AttrRes
        public static final int tr_enable_refresh = 0x7f010211;
        @AttrRes
        public static final int tr_floatRefresh = 0x7f010219;
        @AttrRes
        public static final int tr_head_height = 0x7f01020d;
        @AttrRes
        public static final int tr_headerView = 0x7f010217;
        @AttrRes
        public static final int tr_max_bottom_height = 0x7f01020e;
        @AttrRes
        public static final int tr_max_head_height = 0x7f01020c;
        @AttrRes
        public static final int tr_overscroll_bottom_show = 0x7f010215;
        @AttrRes
        public static final int tr_overscroll_height = 0x7f010210;
        @AttrRes
        public static final int tr_overscroll_top_show = 0x7f010214;
        @AttrRes
        public static final int tr_pureScrollMode_on = 0x7f010213;
        @AttrRes
        public static final int tr_showLoadingWhenOverScroll = 0x7f01021d;
        @AttrRes
        public static final int tr_showRefreshingWhenOverScroll = 0x7f01021c;
        /**
         * The trackTint and trackTintMode ids here are consecutive after track (0x7f0101c7,
         * 0x7f0101c8, 0x7f0101c9). Other groups are not consecutive, such as the tr_* attributes,
         * so no code should step from one id to the next by adding 1.
         */
        @AttrRes
        public static final int track = 0x7f0101c7;
        @AttrRes
        public static final int trackTint = 0x7f0101c8;
        @AttrRes
        public static final int trackTintMode = 0x7f0101c9;
        @AttrRes
        public static final int transition = 0x7f010202;
        @AttrRes
        public static final int transitionOrdering = 0x7f010205;
        @AttrRes
        public static final int transitionVisibilityMode = 0x7f01022b;
        @AttrRes
        public static final int ucrop_artv_ratio_title = 0x7f01022c;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 0x7f01022d;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 0x7f01022e;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 0x7f01022f;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 0x7f010230;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 0x7f010232;
        @AttrRes
        public static final int ucrop_dimmed_color = 0x7f010233;
        @AttrRes
        public static final int ucrop_frame_color = 0x7f01023a;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 0x7f010239;
        @AttrRes
        public static final int ucrop_grid_color = 0x7f010235;
        @AttrRes
        public static final int ucrop_grid_column_count = 0x7f010237;
        @AttrRes
        public static final int ucrop_grid_row_count = 0x7f010236;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 0x7f010234;
        @AttrRes
        public static final int ucrop_show_frame = 0x7f01023b;
        @AttrRes
        public static final int ucrop_show_grid = 0x7f010238;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 0x7f010231;
        @AttrRes
        public static final int umanoAnchorPoint = 0x7f0101a3;
        @AttrRes
        public static final int umanoClipPanel = 0x7f0101a2;
        @AttrRes
        public static final int umanoDragView = 0x7f0101a0;
        @AttrRes
        public static final int umanoFadeColor = 0x7f01019e;
        @AttrRes
        public static final int umanoFlingVelocity = 0x7f01019f;
        @AttrRes
        public static final int umanoInitialState = 0x7f0101a4;
        @AttrRes
        public static final int umanoOverlay = 0x7f0101a1;
        @AttrRes
        public static final int umanoPanelHeight = 0x7f01019b;
        @AttrRes
        public static final int umanoParalaxOffset = 0x7f01019d;
        @AttrRes
        public static final int umanoShadowHeight = 0x7f01019c;
        @AttrRes
        public static final int unlike_drawable = 0x7f01012c;
        @AttrRes
        public static final int useCompatPadding = 0x7f010121;
        @AttrRes
        public static final int voiceIcon = 0x7f01018e;
        @AttrRes
        public static final int windowActionBar = 0x7f01005d;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f01005f;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f010060;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f010064;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f010062;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f010061;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f010063;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f010065;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f010066;
        @AttrRes
        public static final int windowNoTitle = 0x7f01005e;
        @AttrRes
        public static final int seekBarStyle = 0x7f0100ca;
        @AttrRes
        public static final int selectableItemBackground = 0x7f010090;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f010091;
        @AttrRes
        public static final int showAsAction = 0x7f010137;
        @AttrRes
        public static final int showDividers = 0x7f010135;
        @AttrRes
        public static final int showText = 0x7f0101cf;
        @AttrRes
        public static final int showTitle = 0x7f010052;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f010050;
        @AttrRes
        public static final int slideEdge = 0x7f01019a;
        @AttrRes
        public static final int spanCount = 0x7f010177;
        @AttrRes
        public static final int spinBars = 0x7f010115;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f01008b;
        @AttrRes
        public static final int spinnerStyle = 0x7f0100cb;
        @AttrRes
        public static final int splitTrack = 0x7f0101ce;
        @AttrRes
        public static final int spv_bgScaleLineColor = 0x7f010182;
        @AttrRes
        public static final int spv_fgScaleLineColor = 0x7f010183;
        @AttrRes
        public static final int spv_percent = 0x7f010181;
        @AttrRes
        public static final int spv_scaleLineNum = 0x7f01017f;
        @AttrRes
        public static final int spv_scaleLineRatio = 0x7f010180;
        @AttrRes
        public static final int srcCompat = 0x7f010058;
        @AttrRes
        public static final int sriv_border_color = 0x7f010198;
        @AttrRes
        public static final int sriv_border_width = 0x7f010197;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f010195;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f010193;
        @AttrRes
        public static final int sriv_oval = 0x7f010199;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f010196;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f010194;
        @AttrRes
        public static final int stackFromEnd = 0x7f010179;
        @AttrRes
        public static final int stack_rotation = 0x7f0101c0;
        @AttrRes
        public static final int stack_size = 0x7f0101be;
        @AttrRes
        public static final int stack_spacing = 0x7f0101bf;
        @AttrRes
        public static final int startDelay = 0x7f0101ff;
        @AttrRes
        public static final int state_above_anchor = 0x7f010166;
        @AttrRes
        public static final int state_collapsed = 0x7f010054;
        @AttrRes
        public static final int statusBarBackground = 0x7f01010a;
        @AttrRes
        public static final int statusBarScrim = 0x7f0100fd;
        @AttrRes
        public static final int strokeColor = 0x7f0101a7;
        @AttrRes
        public static final int strokeWidth = 0x7f0101a6;
        @AttrRes
        public static final int subMenuArrow = 0x7f01013c;
        @AttrRes
        public static final int submitBackground = 0x7f010192;
        @AttrRes
        public static final int subtitle = 0x7f010032;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0101ef;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0101fe;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f010034;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f010190;
        @AttrRes
        public static final int swipeEnable = 0x7f0101b9;
        @AttrRes
        public static final int swipe_opacity = 0x7f0101c2;
        @AttrRes
        public static final int swipe_rotation = 0x7f0101c1;
        @AttrRes
        public static final int switchMinWidth = 0x7f0101cc;
        @AttrRes
        public static final int switchPadding = 0x7f0101cd;
        @AttrRes
        public static final int switchStyle = 0x7f0100cc;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0101cb;
        @AttrRes
        public static final int tabBackground = 0x7f0101d3;
        @AttrRes
        public static final int tabContentStart = 0x7f0101d2;
        @AttrRes
        public static final int tabGravity = 0x7f0101d5;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0101d0;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0101d1;
        @AttrRes
        public static final int tabMaxWidth = 0x7f0101d7;
        @AttrRes
        public static final int tabMinWidth = 0x7f0101d6;
        @AttrRes
        public static final int tabMode = 0x7f0101d4;
        @AttrRes
        public static final int tabPadding = 0x7f0101df;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f0101de;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f0101dd;
        @AttrRes
        public static final int tabPaddingStart = 0x7f0101db;
        @AttrRes
        public static final int tabPaddingTop = 0x7f0101dc;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f0101da;
        @AttrRes
        public static final int tabTextAppearance = 0x7f0101d8;
        @AttrRes
        public static final int tabTextColor = 0x7f0101d9;
        @AttrRes
        public static final int targetClass = 0x7f010208;
        @AttrRes
        public static final int targetId = 0x7f010206;
        @AttrRes
        public static final int targetName = 0x7f01020a;
        /**
         * The name "text" sits beside textColor (0x7f01021f) and textSize (0x7f010220). It is an
         * attribute id, not a string, so it must not be passed where string content is expected.
         */
        @AttrRes
        public static final int text = 0x7f01021e;
        @AttrRes
        public static final int textAllCaps = 0x7f01005c;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f010083;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0100a8;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0100a9;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f010085;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f01009e;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f01009d;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f010084;
        @AttrRes
        public static final int textColor = 0x7f01021f;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0100bc;
        @AttrRes
        public static final int textColorError = 0x7f010113;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f01009f;
        @AttrRes
        public static final int textDirection = 0x7f010225;
        @AttrRes
        public static final int textScaleX = 0x7f010221;
        @AttrRes
        public static final int textSize = 0x7f010220;
        /**
         * Every field here is a plain int, so ids can be compared with ==. The field name carries
         * no meaning at run time, and only the numeric value identifies the attribute.
         */
        @AttrRes
        public static final int theme = 0x7f010228;
        @AttrRes
        public static final int thickness = 0x7f01011b;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0101ca;
        @AttrRes
        public static final int thumbTint = 0x7f0101c5;
        @AttrRes
        public static final int thumbTintMode = 0x7f0101c6;
        @AttrRes
        public static final int tickMark = 0x7f010059;
        @AttrRes
        public static final int tickMarkTint = 0x7f01005a;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f01005b;
        @AttrRes
        public static final int title = 0x7f01002f;
        @AttrRes
        public static final int titleEnabled = 0x7f010103;
        @AttrRes
        public static final int titleMargin = 0x7f0101f0;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0101f4;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0101f2;
        @AttrRes
        public static final int titleMarginStart = 0x7f0101f1;
        @AttrRes
        public static final int titleMarginTop = 0x7f0101f3;
        @AttrRes
        public static final int titleMargins = 0x7f0101f5;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0101ee;
        @AttrRes
        public static final int titleTextColor = 0x7f0101fd;
        @AttrRes
        public static final int titleTextStyle = 0x7f010033;
        @AttrRes
        public static final int title_background = 0x7f0100d9;
        @AttrRes
        public static final int title_height = 0x7f0100dc;
        @AttrRes
        public static final int title_textcolor = 0x7f0100da;
        @AttrRes
        public static final int title_textsize = 0x7f0100db;
        @AttrRes
        public static final int toScene = 0x7f010204;
        @AttrRes
        public static final int toolbarId = 0x7f0100fe;
        @AttrRes
        public static final int searchHintIcon = 0x7f01018d;
        @AttrRes
        public static final int searchIcon = 0x7f01018c;
        @AttrRes
        public static final int searchViewStyle = 0x7f0100a0;
        @AttrRes
        public static final int sctl_expanded_subtitleTextSize = 0x7f0101b4;
        @AttrRes
        public static final int sctl_expanded_titleTextSize = 0x7f0101b3;
        @AttrRes
        public static final int sctl_subtitle_id = 0x7f0101b7;
        @AttrRes
        public static final int sctl_title_id = 0x7f0101b6;
    }

    /**
     * Array resource identifiers. All values here share the upper 16 bits 0x7f0f, which differ
     * from the 0x7f01 used by the attribute class, so an array id never equals an attribute id.
     */
    public static final class array {
        /**
         * The array ids run without gaps from 0x7f0f0000 to 0x7f0f0008, nine entries in
         * declaration order. Inserting or removing an entry would break that contiguous run.
         */
        @ArrayRes
        public static final int rc_audio_file_suffix = 0x7f0f0000;
        @ArrayRes
        public static final int rc_emoji_code = 0x7f0f0001;
        @ArrayRes
        public static final int rc_emoji_res = 0x7f0f0002;
        @ArrayRes
        public static final int rc_excel_file_suffix = 0x7f0f0003;
        @ArrayRes
        public static final int rc_file_file_suffix = 0x7f0f0004;
        @ArrayRes
        public static final int rc_image_file_suffix = 0x7f0f0005;
        @ArrayRes
        public static final int rc_other_file_suffix = 0x7f0f0006;
        @ArrayRes
        public static final int rc_video_file_suffix = 0x7f0f0007;
        @ArrayRes
        public static final int rc_word_file_suffix = 0x7f0f0008;
    }
}
