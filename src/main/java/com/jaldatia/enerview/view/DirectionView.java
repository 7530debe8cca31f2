/*
 * Draws one fixed route inside the view and, once animated, moves a marker along it. The
 * constructor reads the XML attributes and sets the colour, route shape, flow direction, duration
 * and icon choice, then loads the icon and builds the paints. onSizeChanged builds the route and
 * its PathMeasure from the view size. startAni creates a linear, endlessly repeating animator that
 * samples the position and tangent along that route and redraws on each frame. onDraw strokes the
 * route and, while the marker is shown, draws either a rotated bitmap or a small circle at the
 * sampled point; cancelAni hides the marker.
 */
package com.jaldatia.enerview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.jaldatia.common_base.util.LogUtil;
import com.jaldatia.enerview.R;
import com.jaldatia.enerview.utils.ThemeUtil;

public class DirectionView extends View {
    /**
     * Route shapes chosen by the direction attribute; initPath compares the int field against
     * these values after unboxing.
     */
    public static final Integer LEFT_TOP=0;
    public static final Integer LEFT_BOTTOM=1;
    public static final Integer RIGHT_TOP=2;
    public static final Integer RIGHT_BOTTOM=3;
    public static final Integer COOL_BOTTOM=4;
    public static final Integer HOME_TO_CIRCLE=5;
    public static final Integer TOWER_TO_CIRCLE=6;
    public static final Integer CIRCLE_TO_NC=7;
    /**
     * Flow values reuse 0 and 1; in most shapes PASS traces the INVERSE route in the opposite
     * order.
     */
    public static final Integer PASS = LEFT_TOP;
    public static final Integer INVERSE = LEFT_BOTTOM;

    private Paint linePaint;
    private Paint pointPaint;
    private Path linePath;
    private int lineColor;
    private int circleColor;
    private boolean needShowDrawable;

    /**
     * Half the bitmap size, so the matrix in onDraw centres the icon on the path point rather than
     * hanging it from its top-left corner.
     */
    private int mOffsetX;
    private int mOffsetY;
    private Matrix mMatrix;
    private int direction;
    private PathMeasure pathMeasure;
    private ValueAnimator valueAnimator;
    /**
     * Corner radius for the arcs in initPath; it starts at 0.
     */
    private float cirle=0f;

    /**
     * Filled by getPosTan on each animation frame and read by onDraw, so the drawn marker always
     * shows the latest sampled point and direction.
     */
    private float[] mCurrentPosition = new float[2];
    private float[] mTan = new float[2];
    private ImageView imageView;
    private Bitmap mBitmap;
    /**
     * Inset in pixels: onSizeChanged subtracts it from the size and initPath uses it as the
     * smallest coordinate, which keeps the stroke off the view edges.
     */
    private int padding=10;
    private int mTotalWidth;
    private int mTotalHeight;
    /**
     * In seconds; startAni multiplies it by 1000 for the animator duration, and the default is 3.
     */
    private int  animationTime;
    /**
     * 0 draws a plain circle marker; 1 to 6 select a coloured bitmap in initBitmap.
     */
    private int  iconColor;
    private int flowDirection;
    private int delayTime;
    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }
    /**
     * The read order matters: iconColor must be read before initBitmap, and the colours before
     * initPaint, because both methods use these fields.
     */
    public DirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Direction);
        lineColor = a.getColor(R.styleable.Direction_line_color, Color.GREEN);
        circleColor =a.getColor(R.styleable.Direction_circle_color, context.getResources().getColor(R.color.color_FF5940));
        direction=a.getInt(R.styleable.Direction_direction,0);
        animationTime=a.getInt(R.styleable.Direction_animation_time,3);
        iconColor=a.getInt(R.styleable.Direction_icon_color,0);
        flowDirection=a.getInt(R.styleable.Direction_flowDirection,0);
        delayTime=a.getInt(R.styleable.Direction_delay_time,0);
        a.recycle();
        initBitmap(context);
        initPaint();
        mMatrix = new Matrix();
        // mBitmap stays null when iconColor is outside 1–6, so the offsets keep their default 0.
        if (mBitmap != null) {
            mOffsetX = mBitmap.getWidth() / 2;
            mOffsetY = mBitmap.getHeight() / 2;
        }
        setWillNotDraw(false);

    }
    /**
     * Each case picks the dark-theme icon when ThemeUtil reports the black theme and the light
     * icon otherwise; any other value leaves mBitmap unset.
     */
    private void initBitmap(Context context){
        switch(iconColor){
            case 1:
                if (ThemeUtil.INSTANCE.isBlackTheme())
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.black_icon_green)).getBitmap();
                else
                mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_green)).getBitmap();
                break;
            case 2:
                if (ThemeUtil.INSTANCE.isBlackTheme())
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.black_icon_blue)).getBitmap();
                else
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_blue)).getBitmap();
                break;
            case 3:
                if (ThemeUtil.INSTANCE.isBlackTheme())
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.black_icon_orange)).getBitmap();
                else
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_orange)).getBitmap();
                break;
            case 4:
                if (ThemeUtil.INSTANCE.isBlackTheme())
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.black_icon_red)).getBitmap();
                else
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_red)).getBitmap();
                break;
            case 5:
                if (ThemeUtil.INSTANCE.isBlackTheme())
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.black_icon_purple)).getBitmap();
                else
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_purple)).getBitmap();
                break;
            case 6:
                if (ThemeUtil.INSTANCE.isBlackTheme())
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.black_icon_baby_blue)).getBitmap();
                else
                    mBitmap=((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_baby_blue)).getBitmap();
                break;
        }
    }
    private void initPaint(){
        //画线的画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setFilterBitmap(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        // The route is 3 px wide, while the circle marker uses a 6 px stroke so it stands out over
        // the line.
        linePaint.setStrokeWidth(3);
        //画点的画笔
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
        pointPaint.setFilterBitmap(true);
        pointPaint.setColor(circleColor);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(6);
    }
    /**
     * Builds the route inside the box from padding to mTotalWidth/mTotalHeight. A direction/flow
     * pair with no branch here (for example LEFT_BOTTOM with PASS) leaves the path empty, so its
     * length is 0. Example: a 110×60 view gives a 100×50 box, and TOWER_TO_CIRCLE with PASS runs
     * from (0,50) to (100,0), a length of about 111.8 px.
     */
    private void initPath(){
        //绘制线条的path
        linePath = new Path();
        if(direction==LEFT_TOP){
            if (flowDirection==INVERSE) {
                linePath.moveTo(padding, padding);
                linePath.lineTo(mTotalWidth - cirle, padding);
                RectF rectF = new RectF(mTotalWidth - cirle * 2, padding, mTotalWidth, padding + cirle * 2);
                // Sweeps 90° clockwise from the top of the oval (270°) to its right side, which
                // rounds the corner into the downward leg.
                linePath.arcTo(rectF, 270, 90);
                linePath.lineTo(mTotalWidth, mTotalHeight);
            }else if (flowDirection==PASS){
                linePath.moveTo(mTotalWidth, padding);
                linePath.lineTo(mTotalWidth, mTotalHeight-cirle);
                RectF rectF = new RectF(mTotalWidth-cirle*2,  mTotalHeight-cirle*2,mTotalWidth, mTotalHeight);
                linePath.arcTo(rectF, 0, 90);
                linePath.lineTo(padding, mTotalHeight);
            }
        }else if(direction==LEFT_BOTTOM){
            if (flowDirection==INVERSE) {
                linePath.moveTo(mTotalWidth, padding);
                linePath.lineTo(mTotalWidth, mTotalHeight*0.5f);
                // Goes down to half height, then diagonally to (0.74w, 0.8h), then back to the
                // left edge at 0.2h and up to the top.
                RectF rectF = new RectF(mTotalWidth-cirle * 2,mTotalHeight-mTotalHeight*0.5f,  mTotalWidth,mTotalHeight*0.5f);
                linePath.arcTo(rectF, 0, 90);
                linePath.lineTo(mTotalWidth*0.74f, mTotalHeight*0.8f);
                linePath.lineTo(padding, mTotalHeight*0.2f);
                linePath.lineTo(padding, 0);
            }
        }else if(direction==RIGHT_TOP){
            if (flowDirection==INVERSE){
                linePath.moveTo(padding, mTotalHeight*0.4f);
                linePath.lineTo(padding, mTotalHeight-mTotalHeight*0.4f);
                RectF rectF = new RectF(padding, mTotalHeight-cirle * 2, padding+cirle * 2,mTotalHeight-100);
                // A negative sweep turns counter-clockwise from the oval's left side (180°),
                // bending the vertical leg toward the diagonal to the right.
                linePath.arcTo(rectF, 180, -70);
                linePath.lineTo(mTotalWidth-mTotalWidth*0.64f, mTotalHeight);
                linePath.lineTo(mTotalWidth, 0);
            }
            else if (flowDirection==PASS){
                LogUtil.INSTANCE.e("右上",mTotalWidth+"==="+mTotalHeight+"+=="+padding+"==="+cirle);
                linePath.moveTo(mTotalWidth, 0);
                linePath.lineTo(mTotalWidth-mTotalWidth*0.64f, mTotalHeight);
                linePath.lineTo(padding, mTotalHeight-mTotalHeight*0.4f);
                linePath.lineTo(padding, mTotalHeight*0.4f);
            }
        }else if(direction==RIGHT_BOTTOM){
            if (flowDirection==INVERSE) {
                linePath.moveTo(padding, mTotalHeight*0.25f);
                linePath.lineTo(padding, mTotalHeight-mTotalHeight*0.47f);
                RectF rectF = new RectF(padding, mTotalHeight-cirle * 2, padding+cirle * 2,mTotalHeight-100);
                linePath.arcTo(rectF, 180, -90);
                linePath.lineTo(mTotalWidth, mTotalHeight);
            } else if (flowDirection == PASS) {
                linePath.moveTo(mTotalWidth, mTotalHeight);
                linePath.lineTo(padding, mTotalHeight-mTotalHeight*0.47f);
                linePath.lineTo(padding, mTotalHeight*0.25f);
            }
        }else if(direction==COOL_BOTTOM){
            linePath.moveTo(padding, 0);
            linePath.lineTo(padding, mTotalHeight);
            RectF rectF = new RectF(padding, mTotalHeight-cirle * 2, padding + cirle * 2, mTotalHeight);
            linePath.arcTo(rectF, 180, -90);
            linePath.lineTo(mTotalWidth, mTotalHeight);
            // Sets a 10 px dash with a 5 px gap on the shared linePaint, so the effect also stays
            // for every later draw.
            linePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        }else if(direction==HOME_TO_CIRCLE){
            if (flowDirection==INVERSE) {
                linePath.moveTo(padding, mTotalHeight*0.37f);
                linePath.lineTo(padding, mTotalHeight-mTotalHeight*0.43f);
                RectF rectF = new RectF(padding, mTotalHeight-cirle * 2, padding+cirle * 2,mTotalHeight-100);
                linePath.arcTo(rectF, 180, -70);
                linePath.lineTo(mTotalWidth-mTotalWidth*0.64f, mTotalHeight);
                linePath.lineTo(mTotalWidth, 0);
            }else if (flowDirection==PASS){
                linePath.moveTo(mTotalWidth, 0);
                LogUtil.INSTANCE.e("右上",mTotalWidth+"==="+mTotalHeight+"+=="+padding+"==="+cirle);
                linePath.lineTo(mTotalWidth-mTotalWidth*0.64f, mTotalHeight);
                linePath.lineTo(padding, mTotalHeight-mTotalHeight*0.43f);
                linePath.lineTo(padding, mTotalHeight*0.37f);
            }
        }else if(direction==TOWER_TO_CIRCLE){
            if (flowDirection==INVERSE) {
                linePath.moveTo(mTotalWidth, 0);
                linePath.lineTo(0, mTotalHeight);
            } else if (flowDirection == PASS) {
                linePath.moveTo(0, mTotalHeight);
                linePath.lineTo(mTotalWidth, 0);
            }
        }else if (direction==CIRCLE_TO_NC){
            if (flowDirection==INVERSE) {
                linePath.moveTo(mTotalWidth, mTotalHeight);
                linePath.lineTo(padding, mTotalHeight*0.05f);
            }
        }
        // forceClosed is false, so the measured length follows the open route only. The path is
        // rebuilt on every size change, but an animator created earlier keeps the 0..length range
        // it was built with, while its listener reads this new PathMeasure.
        pathMeasure = new PathMeasure(linePath, false);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(linePath, linePaint);
        if (needShowDrawable){
            if (iconColor!=0) {
                mMatrix.reset();
                mMatrix.postTranslate(-mOffsetX, -mOffsetY);
                // Turns the icon by the tangent angle minus 90°. Example: for a path heading
                // straight down, tangent (0,1), atan2 gives 90°, so the rotation is 0 and the
                // bitmap is drawn unrotated.
                mMatrix.postRotate((float) (Math.atan2(mTan[1], mTan[0]) * 180.0f / Math.PI) - 90f);
                mMatrix.postTranslate(mCurrentPosition[0], mCurrentPosition[1]);
                canvas.drawBitmap(mBitmap, mMatrix, null);
            }else{
                // Radius 3 with the 6 px stroke from pointPaint.
                canvas.drawCircle(mCurrentPosition[0],mCurrentPosition[1],3,pointPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w=110 gives mTotalWidth=100, so the right edge of the route stays 10 px inside
        // the view.
        mTotalWidth = w-padding;
        mTotalHeight = h-padding;
        initPath();
    }
    /**
     * Does nothing before the first startAni. Otherwise it hides the marker and redraws, and keeps
     * the animator so the next startAni restarts that same animator.
     */
    public void cancelAni(){
            if (valueAnimator != null) {
                needShowDrawable=false;
                valueAnimator.cancel();
                invalidate();
            }
    }
    public void startAni() {
        // Posted to the UI queue so it runs after the current pass. If no size has been set yet,
        // pathMeasure is null and no animator is made, although needShowDrawable still becomes
        // true.
        post(new Runnable() {
            @Override
            public void run() {
                needShowDrawable=true;
                if (valueAnimator == null) {
                    if (pathMeasure!=null) {
                        // Animates a distance in pixels along the path. Example: 3 s over 111.8 px
                        // moves about 37 px per second, at a constant speed because of the linear
                        // interpolator.
                        valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
                        valueAnimator.setDuration(animationTime * 1000);
                        valueAnimator.setInterpolator(new LinearInterpolator());
                        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float value = (Float) animation.getAnimatedValue();
                                pathMeasure.getPosTan(value, mCurrentPosition, mTan);
                                invalidate();
                            }
                        });
                        valueAnimator.start();
                    }
                } else
                    valueAnimator.start();

            }
        });
    }

    /**
     * Rotates a bitmap about its centre into a new ARGB_8888 bitmap with width and height swapped.
     * For 90 it moves the rotated origin to (height, 0); any other angle is placed as a 270° turn
     * with its origin at (0, width). Example: a 40×20 bitmap turned 90° gives a 20×40 result whose
     * original top-left sits at the top-right.
     */
    Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree){
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float)bm.getWidth() / 2, (float)bm.getHeight() / 2);
        float targetX, targetY;
        if (orientationDegree == 90) {
            targetX = bm.getHeight();
            targetY = 0;
        } else {
            targetX = 0;
            targetY = bm.getWidth();
        }
        final float[] values = new float[9];
        m.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];
        m.postTranslate(targetX - x1, targetY - y1);
        Bitmap canvasBitmap = Bitmap.createBitmap(bm.getHeight(), bm.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bm, m, paint);
        return canvasBitmap;
    }
}
