// Stand-in for the popup library's per-popup settings, filled by the XPopup builder and read by BasePopupView.
package com.meldara.xpopup.core;

import android.view.View;

import com.meldara.xpopup.enums.PopupPosition;

public class PopupConfig {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean destroyOnDismiss = false;
    public PopupPosition position = null;
    public int popupWidth = 0;
    public View atView = null;
    public int offsetX = 0;
    public int offsetY = 0;
}
