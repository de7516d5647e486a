package com.appbrain.sdk;

public final class R {
    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] AdsAttrs = {2130771999, 2130772000, 2130772001};
        public static final int[] LoadingImageView = {2130772144, 2130772145, 2130772146};
        public static final int[] RecyclerView = {16842948, 2130772154, 2130772155, 2130772156, 2130772157};
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131296554;
    }

    public static final class string {
        public static final int accept = 2131099706;
        public static final int common_google_play_services_unknown_issue = 2131099692;
        public static final int create_calendar_message = 2131099715;
        public static final int create_calendar_title = 2131099716;
        public static final int decline = 2131099717;
        public static final int store_picture_message = 2131099751;
        public static final int store_picture_title = 2131099752;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361796;
    }

    public static final class id {
        public static final int adjust_height = 2131492893;
        public static final int adjust_width = 2131492894;
        public static final int item_touch_helper_previous_elevation = 2131492869;
        public static final int none = 2131492879;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230818;
    }

    public static final class attr {
        public static final int adSize = 2130771999;
        public static final int adSizes = 2130772000;
        public static final int adUnitId = 2130772001;
        public static final int circleCrop = 2130772146;
        public static final int imageAspectRatio = 2130772145;
        public static final int imageAspectRatioAdjust = 2130772144;
        public static final int layoutManager = 2130772154;
        public static final int reverseLayout = 2130772156;
        public static final int spanCount = 2130772155;
        public static final int stackFromEnd = 2130772157;
    }
}
