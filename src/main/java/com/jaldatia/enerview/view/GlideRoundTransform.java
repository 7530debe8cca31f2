/*
 * Glide calls transform with the target size. The image is centre-cropped into a pooled ARGB
 * bitmap, painted as a rounded rectangle through a clamped shader, and stroked with a border when
 * one is set. The three fields feed equals, hashCode and the disk-cache key, so transforms with
 * equal values share cached results.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to its view and rounds its corners by a radius in dp, with an optional border of
 * the given colour and width in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * In pixels: 8 dp at density 2.0 gives 16 px.
     */
    private final float radius;
    private final int borderColor;
    private final float borderWidth;

    public GlideRoundTransform(Context context, int radiusDp) {
        // A transparent colour and zero width, so transform draws no border.
        this(context, radiusDp, "#00000000", 0);
    }

    public GlideRoundTransform(Context context, int radiusDp, String borderColor, int borderWidthDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = radiusDp * density;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.borderColor = Color.parseColor(borderColor);
        this.borderWidth = borderWidthDp * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // BitmapPool.get returns a bitmap cleared to transparent, so the corners outside the
        // rounded rectangle stay see-through.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // The stroke is centred on the path, so insetting by half its width keeps it inside
            // the bitmap: a 4 px border is inset 2 px on each side.
            rect.inset(borderWidth / 2, borderWidth / 2);
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins radius, colour and width, so changing any of them gives a different
        // cached entry.
        messageDigest.update(("round" + radius + borderColor + borderWidth).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius
                && ((GlideRoundTransform) o).borderColor == borderColor && ((GlideRoundTransform) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        // For radius 16, width 0 and colour 0 this gives (16 * 31 + 0) * 31 + 0 = 15376.
        return (int) (radius * 31 + borderWidth) * 31 + borderColor;
    }
}
