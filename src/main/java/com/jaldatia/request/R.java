package com.jaldatia.request;

public final class R {
    private R() {
    }
    public static final class color {
        private color() {
        }
        public static final int black = 0x7f060028;
        public static final int purple_200 = 0x7f0603ca;
        public static final int purple_500 = 0x7f0603cb;
        public static final int purple_700 = 0x7f0603cc;
        public static final int teal_200 = 0x7f0603e1;
        public static final int teal_700 = 0x7f0603e2;
        public static final int white = 0x7f060404;
    }
    public static final class drawable {
        private drawable() {
        }
        public static final int anim = 0x7f080079;
        public static final int loading = 0x7f08012f;
        public static final int progressbar = 0x7f08017b;
        public static final int shape_dialog_bg = 0x7f0801cb;
    }
    public static final class id {
        private id() {
        }
        public static final int loading = 0x7f09025f;
    }
    public static final class layout {
        private layout() {
        }
        public static final int loading = 0x7f0c00c3;
        public static final int layout_dialog = 0x7f0c00b7;
    }
    public static final class string {
        private string() {
        }
        public static final int error_401 = 0x7f120147;
        public static final int error_403 = 0x7f120148;
        public static final int error_404 = 0x7f120149;
        public static final int error_500 = 0x7f12014a;
        public static final int error_502 = 0x7f12014b;
        public static final int error_503 = 0x7f12014c;
        public static final int error_504 = 0x7f12014d;
        public static final int error_connect_out_time = 0x7f12014f;
        public static final int error_json = 0x7f120151;
        public static final int error_net = 0x7f120152;
        public static final int error_other_reason = 0x7f120153;
    }
    public static final class style {
        private style() {
        }
        public static final int CustomDialog = 0x7f130121;
        public static final int CustomDialog2 = 0x7f130122;
        public static final int CustomProgressDialog = 0x7f130123;
    }
}
