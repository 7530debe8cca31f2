// Stand-in for the popup library's BasePopupView: a full-screen overlay added over the activity content that holds the popup's layout.
package com.meldara.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * show() adds this view (match_parent, dimmed when hasShadowBg) on top of android.R.id.content of the
 * popup's activity. It holds one child, the popup frame (a _xpopup_* layout) that contains the
 * inflated getImplLayoutId() layout. onCreate() runs once, right after the first inflation.
 * dismiss() removes the overlay. Subclasses in this package decide where the frame goes.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    PopupConfig config = new PopupConfig();
    private View popupFrame;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOutlineProvider(null);
    }

    /** Layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the popup's layout has been inflated on the first show(). */
    protected void onCreate() {
    }

    /** Upper bound for the popup's height in px; 0 or less means the screen height. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The _xpopup_* frame layout this kind of popup uses. */
    abstract int getFrameLayoutId();

    /** Id of the view inside the frame layout that receives the impl layout. */
    abstract int getFrameContainerId();

    /** Measures the popup frame inside an overlay of width x height. */
    abstract void measureFrame(View frame, int width, int height);

    /** Returns {left, top} of the popup frame inside an overlay of width x height. */
    abstract int[] placeFrame(View frame, int width, int height);

    /** Called by the XPopup builder with the options the app set. */
    public void setPopupConfig(PopupConfig config) {
        this.config = config != null ? config : new PopupConfig();
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) activity.getWindow().getDecorView();
        }
        if (!created) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            popupFrame = inflater.inflate(getFrameLayoutId(), this, false);
            ViewGroup holder = popupFrame.findViewById(getFrameContainerId());
            if (holder == null) {
                holder = (ViewGroup) popupFrame;
            }
            if (getImplLayoutId() != 0) {
                inflater.inflate(getImplLayoutId(), holder, true);
            }
            addView(popupFrame);
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(config.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        setTranslationZ(1000f);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (config.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (popupFrame != null) {
            measureFrame(popupFrame, width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (popupFrame == null) {
            return;
        }
        int[] pos = placeFrame(popupFrame, right - left, bottom - top);
        popupFrame.layout(pos[0], pos[1], pos[0] + popupFrame.getMeasuredWidth(),
                pos[1] + popupFrame.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && config.dismissOnTouchOutside
                && popupFrame != null) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= popupFrame.getLeft() && x < popupFrame.getRight()
                    && y >= popupFrame.getTop() && y < popupFrame.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        // The overlay swallows touches so the screen below does not react while the popup shows.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && config.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Height limit for the frame: getMaxHeight() when set, else the overlay height. */
    int heightLimit(int height) {
        int max = getMaxHeight();
        return max > 0 ? Math.min(max, height) : height;
    }

    static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(Math.max(size, 0), MeasureSpec.EXACTLY);
    }

    static int atMost(int size) {
        return MeasureSpec.makeMeasureSpec(Math.max(size, 0), MeasureSpec.AT_MOST);
    }

    static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
