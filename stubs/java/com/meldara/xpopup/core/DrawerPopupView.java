// Stand-in for the popup library's DrawerPopupView: a full-height side panel at the left or right edge.
package com.meldara.xpopup.core;

import android.content.Context;
import android.view.View;

import com.meldara.xpopup.R;
import com.meldara.xpopup.enums.PopupPosition;

/**
 * This stub places the drawer at once, with no slide-in animation and no drag to close, unlike the
 * library's drawer.
 */
public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    int getFrameLayoutId() {
        return R.layout._xpopup_drawer_popup_view;
    }

    @Override
    int getFrameContainerId() {
        return R.id.drawerContentContainer;
    }

    @Override
    void measureFrame(View frame, int width, int height) {
        int widthSpec = config.popupWidth > 0 ? exactly(Math.min(config.popupWidth, width)) : atMost(width);
        frame.measure(widthSpec, exactly(height));
    }

    @Override
    int[] placeFrame(View frame, int width, int height) {
        int left = config.position == PopupPosition.Right ? width - frame.getMeasuredWidth() : 0;
        return new int[]{left, 0};
    }
}
