// Stand-in for the popup library's BottomPopupView: a full-width popup shown at the bottom of the screen.
package com.meldara.xpopup.core;

import android.content.Context;
import android.view.View;

import com.meldara.xpopup.R;

/**
 * This stub places the panel at once, with no slide-up animation and no drag-down to dismiss,
 * unlike the library's version.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getFrameLayoutId() {
        return R.layout._xpopup_bottom_popup_view;
    }

    @Override
    int getFrameContainerId() {
        return R.id.bottomPopupContainer;
    }

    @Override
    void measureFrame(View frame, int width, int height) {
        int widthSpec = exactly(config.popupWidth > 0 ? Math.min(config.popupWidth, width) : width);
        frame.measure(widthSpec, atMost(heightLimit(height)));
    }

    @Override
    int[] placeFrame(View frame, int width, int height) {
        return new int[]{(width - frame.getMeasuredWidth()) / 2, height - frame.getMeasuredHeight()};
    }
}
