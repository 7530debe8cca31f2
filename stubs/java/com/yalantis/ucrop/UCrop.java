// Stand-in for the image-crop library's UCrop: "cropping" copies the source image to the destination and returns it as the crop result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * UCrop.of(src, dst).withOptions(o).start(activity or fragment, requestCode) starts UCropActivity,
 * which copies src to dst and finishes with RESULT_OK and an Intent whose output Uri (dst) is read
 * back with UCrop.getOutput(intent). The Options only store the settings.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    static final String EXTRA_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        if (options != null) {
            extras.putAll(options.getOptionBundle());
        }
        return this;
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    /** The cropped image's Uri from a crop result Intent, or null. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Crop settings; the stand-in stores them and does not use them. */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            optionBundle.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            optionBundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier);
        }

        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            optionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }
    }
}
