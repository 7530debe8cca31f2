package com.meldara.xpopup;

public final class R {
    private R() {
    }
    public static final class color {
        private color() {
        }
        public static final int _xpopup_content_color = 0x7f060000;
        public static final int _xpopup_dark_color = 0x7f060001;
        public static final int _xpopup_light_color = 0x7f060002;
        public static final int _xpopup_list_dark_divider = 0x7f060003;
        public static final int _xpopup_list_divider = 0x7f060004;
        public static final int _xpopup_title_color = 0x7f060005;
        public static final int _xpopup_white_color = 0x7f060006;
    }
    public static final class drawable {
        private drawable() {
        }
        public static final int _xpopup_shadow = 0x7f080029;
    }
    public static final class id {
        private id() {
        }
        public static final int _ll_temp = 0x7f090013;
        public static final int attachPopupContainer = 0x7f09005b;
        public static final int bottomPopupContainer = 0x7f0900cf;
        public static final int bubbleContainer = 0x7f0900db;
        public static final int centerPopupContainer = 0x7f0900ea;
        public static final int check_view = 0x7f0900fc;
        public static final int container = 0x7f090110;
        public static final int drawerContentContainer = 0x7f090150;
        public static final int drawerLayout = 0x7f090151;
        public static final int et_input = 0x7f090166;
        public static final int fullPopupContainer = 0x7f09019b;
        public static final int iv_image = 0x7f0901fe;
        public static final int loadview = 0x7f090260;
        public static final int pager = 0x7f0902cf;
        public static final int photoViewContainer = 0x7f0902de;
        public static final int placeholderView = 0x7f0902e0;
        public static final int positionPopupContainer = 0x7f0902e2;
        public static final int recyclerView = 0x7f090305;
        public static final int tv_cancel = 0x7f0903ed;
        public static final int tv_confirm = 0x7f0903f0;
        public static final int tv_content = 0x7f0903f1;
        public static final int tv_pager_indicator = 0x7f09040f;
        public static final int tv_save = 0x7f090415;
        public static final int tv_text = 0x7f09041e;
        public static final int tv_title = 0x7f090421;
        public static final int vv_divider = 0x7f09051e;
        public static final int xpopup_divider = 0x7f090530;
        public static final int xpopup_divider1 = 0x7f090531;
        public static final int xpopup_divider2 = 0x7f090532;
    }
    public static final class layout {
        private layout() {
        }
        public static final int _xpopup_adapter_text = 0x7f0c0000;
        public static final int _xpopup_adapter_text_match = 0x7f0c0001;
        public static final int _xpopup_attach_impl_list = 0x7f0c0002;
        public static final int _xpopup_attach_popup_view = 0x7f0c0003;
        public static final int _xpopup_bottom_impl_list = 0x7f0c0004;
        public static final int _xpopup_bottom_popup_view = 0x7f0c0005;
        public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;
        public static final int _xpopup_center_impl_confirm = 0x7f0c0007;
        public static final int _xpopup_center_impl_list = 0x7f0c0008;
        public static final int _xpopup_center_impl_loading = 0x7f0c0009;
        public static final int _xpopup_center_popup_view = 0x7f0c000a;
        public static final int _xpopup_divider = 0x7f0c000b;
        public static final int _xpopup_drawer_popup_view = 0x7f0c000c;
        public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;
        public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;
        public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;
        public static final int _xpopup_position_popup_view = 0x7f0c0010;
    }
    public static final class string {
        private string() {
        }
        public static final int xpopup_cancel = 0x7f1204d4;
        public static final int xpopup_image_not_exist = 0x7f1204d5;
        public static final int xpopup_ok = 0x7f1204d6;
        public static final int xpopup_save = 0x7f1204d7;
        public static final int xpopup_saved_to_gallery = 0x7f1204d8;
    }
    public static final class style {
        private style() {
        }
        public static final int _XPopup_TransparentDialog = 0x7f130463;
    }
}
