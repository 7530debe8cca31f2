/*
 * Static helpers that start Glide loads into an ImageView, each using one drawable as placeholder
 * and the shared loadTimeOut. Variants add rounded corners, a bordered rounded form with or
 * without caching, a 600 by 600 size cap, or a circular crop. An unrelated email check sits
 * alongside them.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    static String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    public static boolean isValidEmail(String email) {

        // A null email throws NullPointerException from matches; an empty string already fails the
        // pattern before the length check.
        return email.matches(emailPattern) && email.length() > 0;

    }
    /**
     * The value is in milliseconds, so 10000 is ten seconds; being public and non-final, a change
     * here affects every later load from these helpers.
     */
    public static int loadTimeOut = 10 * 1000;

    public static void loadImage(Context con, String url, ImageView imageView, int defaultImg) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)          //加载预备资源
                .error(defaultImg)             //加载错误显示的资源
                .dontAnimate();               //不允许做出动画
        // Glide.with ties the request to the given context's lifecycle, and the same drawable
        // serves as both placeholder and error image.
        Glide.with(con)
                .load(url)
                .timeout(loadTimeOut)//超时时间
                .apply(options)
                .into(imageView);
    }

    //    加载半径图片
    public static void loadRadiusImage(Context context, String url, ImageView imageView, int defaultImg, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)            //加载预备资源
                .error(defaultImg)                  //加载错误显示的资源
                .transform(new GlideRoundTransform(context, radius)) //半径
                .dontAnimate();                     //不允许做出动画
        Glide.with(context)
                .load(url)                      //加载的URL
                .timeout(loadTimeOut)           //超时时间
                .apply(options)
                .into(imageView);
    }

//    加载带边框的半径图片
    public static void loadImageWithBorder(Context context, String url, ImageView imageView,
                                           int defaultImg, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)            //加载预备资源
                .error(defaultImg)                  //加载错误显示的资源
                .transform(new GlideRoundTransform(context, radius,"#F6F6F6",1)) //半径
                .dontAnimate();                     //不允许做出动画
        Glide.with(context)
                .load(url)                      //加载的URL
                .timeout(loadTimeOut)           //超时时间
                .skipMemoryCache(true) //跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(options)
                .into(imageView);
    }

//    加载带边框的半径图片，限制尺寸
    public static void loadImageWithBorderWithOverSize(Context context, String url, ImageView imageView,
                                           int defaultImg, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)            //加载预备资源
                .error(defaultImg)                  //加载错误显示的资源
                .override(600,600)
                .transform(new GlideRoundTransform(context, radius,"#F6F6F6",1)) //半径
                .dontAnimate();                     //不允许做出动画
        Glide.with(context)
                .load(url)                      //加载的URL
                .timeout(loadTimeOut) //超时时间
                .apply(options)
                .into(imageView);
    }

    //    加载圆形头像
    public static void loadUserHead(Context context, String url, ImageView imageView, int defaultImg) {
        // Unlike the other loaders, no error drawable is set; the circular crop comes from Glide's
        // CircleCrop.
        Glide.with(context)
                .load(url)                      //加载的URL
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(defaultImg).
                timeout(loadTimeOut)                  //超时时间
                .into(imageView);
    }
}
