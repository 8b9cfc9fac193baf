package com.renrilix.xxdialog;

public final class R {
    private R() {}

    public static final class anim {
        public static final int dialog_in_bottom = 2130772006;
        public static final int dialog_in_left = 2130772008;
        public static final int dialog_in_right = 2130772009;
        public static final int dialog_in_top = 2130772010;
        public static final int dialog_out_bottom = 2130772012;
        public static final int dialog_out_left = 2130772014;
        public static final int dialog_out_right = 2130772015;
        public static final int dialog_out_top = 2130772016;
        public static final int scale_dialog_in_anim = 2130772019;
        public static final int scale_dialog_out_anim = 2130772020;
        public static final int slide_in = 2130772022;
        public static final int slide_out = 2130772023;

        private anim() {}
    }

    public static final class color {
        public static final int colorAccent = 2131034285;
        public static final int colorPrimary = 2131034286;
        public static final int colorPrimaryDark = 2131034287;
        public static final int no_color = 2131034364;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;

        private dimen() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558413;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131689657;

        private string() {}
    }

    public static final class style {
        public static final int Dialog_Fullscreen = 2131755213;
        public static final int dialog = 2131755541;
        public static final int dialog_scale_animstyle = 2131755544;
        public static final int window_bottom_in_bottom_out = 2131755597;
        public static final int window_left_in_left_out = 2131755599;
        public static final int window_left_in_right_out = 2131755600;
        public static final int window_right_in_left_out = 2131755601;
        public static final int window_right_in_right_out = 2131755602;
        public static final int window_top_in_top_out = 2131755603;

        private style() {}
    }
}
