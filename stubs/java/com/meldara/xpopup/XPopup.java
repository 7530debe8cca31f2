// Stand-in for the popup library's XPopup builder: collects the options the app sets and hands them to the popup it shows.
package com.meldara.xpopup;

import android.content.Context;
import android.view.View;

import com.meldara.xpopup.core.BasePopupView;
import com.meldara.xpopup.core.PopupConfig;
import com.meldara.xpopup.enums.PopupPosition;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupConfig config = new PopupConfig();

        public Builder(Context context) {
            this.context = context;
        }

        /** Ignored: the stand-in always adds the popup as a view over the activity content. */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            config.destroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            config.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            config.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            config.hasShadowBg = shadow;
            return this;
        }

        /** Style only: ignored. */
        public Builder isDarkTheme(boolean dark) {
            return this;
        }

        /** Style only: ignored. */
        public Builder enableDrag(boolean drag) {
            return this;
        }

        /** Style only: ignored. */
        public Builder hasNavigationBar(boolean has) {
            return this;
        }

        /** Style only: the stand-in does not animate. */
        public Builder animationDuration(int duration) {
            return this;
        }

        /** Style only: ignored. */
        public Builder hasBlurBg(boolean blur) {
            return this;
        }

        /** Style only: ignored. */
        public Builder borderRadius(int radius) {
            return this;
        }

        /** Style only: ignored. */
        public Builder borderRadius(float radius) {
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            config.position = position;
            return this;
        }

        public Builder popupWidth(int width) {
            config.popupWidth = width;
            return this;
        }

        public Builder atView(View view) {
            config.atView = view;
            return this;
        }

        public Builder offsetX(int offsetX) {
            config.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            config.offsetY = offsetY;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupConfig(config);
            return popupView;
        }
    }
}
