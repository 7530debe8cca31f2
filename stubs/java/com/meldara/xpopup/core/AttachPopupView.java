// Stand-in for the popup library's AttachPopupView: a popup placed just below (or above, when there is no room) the anchor view given by atView.
package com.meldara.xpopup.core;

import android.content.Context;
import android.view.View;

import com.meldara.xpopup.R;

/**
 * This stub shows the popup at once with no entry animation, unlike the popup library, whose
 * popups animate in when shown.
 */
public class AttachPopupView extends BasePopupView {

    private Boolean lastUp;
    private int frameLeft;
    private int frameTop;

    public AttachPopupView(Context context) {
        super(context);
    }

    /** Told whether the popup sits above the anchor (true) or below it (false). */
    protected void isInViewUp(boolean isInViewUp) {
    }

    @Override
    int getFrameLayoutId() {
        return R.layout._xpopup_attach_popup_view;
    }

    @Override
    int getFrameContainerId() {
        return R.id.attachPopupContainer;
    }

    @Override
    void measureFrame(View frame, int width, int height) {
        int widthSpec = config.popupWidth > 0 ? exactly(Math.min(config.popupWidth, width)) : atMost(width);
        int heightSpec = atMost(heightLimit(height));
        frame.measure(widthSpec, heightSpec);
        View anchor = config.atView;
        if (anchor == null || !(getParent() instanceof View)) {
            frameLeft = (width - frame.getMeasuredWidth()) / 2;
            frameTop = (height - frame.getMeasuredHeight()) / 2;
            return;
        }
        int[] anchorPos = new int[2];
        int[] hostPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        ((View) getParent()).getLocationInWindow(hostPos);
        int anchorLeft = anchorPos[0] - hostPos[0];
        int anchorTop = anchorPos[1] - hostPos[1];
        int anchorBottom = anchorTop + anchor.getHeight();
        int spaceBelow = height - anchorBottom;
        boolean up = spaceBelow < frame.getMeasuredHeight() + config.offsetY && anchorTop > spaceBelow;
        if (lastUp == null || lastUp != up) {
            lastUp = up;
            isInViewUp(up);
            frame.measure(widthSpec, heightSpec);
        }
        int frameHeight = frame.getMeasuredHeight();
        int top = (up ? anchorTop - frameHeight : anchorBottom) + config.offsetY;
        frameLeft = clamp(anchorLeft + config.offsetX, 0, Math.max(0, width - frame.getMeasuredWidth()));
        frameTop = clamp(top, 0, Math.max(0, height - frameHeight));
    }

    @Override
    int[] placeFrame(View frame, int width, int height) {
        return new int[]{frameLeft, frameTop};
    }
}
