// Stand-in for the popup library's CenterPopupView: a popup shown in the middle of the screen.
package com.meldara.xpopup.core;

import android.content.Context;
import android.view.View;

import com.meldara.xpopup.R;

/**
 * This stub shows the popup at once, without the zoom-and-fade entry animation the library uses.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int getFrameLayoutId() {
        return R.layout._xpopup_center_popup_view;
    }

    @Override
    int getFrameContainerId() {
        return R.id.centerPopupContainer;
    }

    @Override
    void measureFrame(View frame, int width, int height) {
        int widthSpec = config.popupWidth > 0 ? exactly(Math.min(config.popupWidth, width))
                : atMost((int) (width * 0.86f));
        frame.measure(widthSpec, atMost(heightLimit(height)));
    }

    @Override
    int[] placeFrame(View frame, int width, int height) {
        return new int[]{(width - frame.getMeasuredWidth()) / 2, (height - frame.getMeasuredHeight()) / 2};
    }
}
