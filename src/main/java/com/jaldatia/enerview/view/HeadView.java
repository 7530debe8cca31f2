/*
 * Configurable title bar with a title, left and right icons, a message icon with a red dot, a
 * center image and arrow, optional right text and a bottom line. Constructors fill the fields
 * either from XML attributes or from fixed defaults. initView then applies those fields once to
 * the inflated children. After that, public setters change text, visibility and images at runtime.
 * The click setters route taps on the left icon, right icon, message area, title, center area or
 * right text to a ViewClick callback.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldatia.common_base.util.DeviceUtil;
import com.jaldatia.enerview.R;

/**
 * Title bar inflated from layout_header. initView, which looks up every child view, is called from
 * both constructors.
 */
public class HeadView extends RelativeLayout {

    private Context mContext;
    private String title;
    private Drawable leftId, rightId;
    private Drawable rightSecondId;
    private Drawable centerImgId;
    private boolean isDrawableVisible, isBottomLineVisible, isCenterRlVisible, isCenterTextBold;
    private boolean isRightTxtVisible;
    private TextView tvTitle;
    private TextView txt_left_title;
    private ImageView imageLeft, imageRight,imageCenterRow, imageMsg, imageCenter;
    private ImageView img_msg_red;
    private RelativeLayout llCenter,rl_msg;
    private View view_line;
    private TextView txt_right;
    private Drawable centerDownIconId;
    /**
     * Passed through DeviceUtil.Companion.dip2px in initView before becoming the title's maximum
     * width; 260 when not set.
     */
    private int titleMaxWidth;

    /**
     * Runtime counterpart of the isDrawableVisible attribute for the center arrow image.
     */
    public void setDrawableVisible(boolean show){
        if (show){
            imageCenterRow.setVisibility(VISIBLE);
        }else {
            imageCenterRow.setVisibility(GONE);
        }
    }


    /**
     * Matches the XML defaults for the bottom line, center area and title width, while every image
     * stays null and the right text stays hidden.
     */
    public HeadView(Context context) {
        super(context);
        mContext=context;
        isBottomLineVisible=true;
        isCenterRlVisible=true;
        titleMaxWidth=260;
        initView();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext=context;
        // The numbers below are positions in the head_view styleable array and must follow its
        // declared attribute order; the second arguments are the defaults for absent attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.head_view);
        title = typedArray.getString(11);
        leftId = typedArray.getDrawable(6);
        rightId = typedArray.getDrawable(7);
        rightSecondId=typedArray.getDrawable(8);
        centerImgId=typedArray.getDrawable(2);
        centerDownIconId=typedArray.getDrawable(1);

        isDrawableVisible=typedArray.getBoolean(5,false);
        isBottomLineVisible=typedArray.getBoolean(0,true);
        isCenterRlVisible=typedArray.getBoolean(3,true);
        isCenterTextBold=typedArray.getBoolean(4,false);
        isRightTxtVisible=typedArray.getBoolean(9,false);
        titleMaxWidth=typedArray.getInt(10,260);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // With attachToRoot true the returned view is this layout, so the lookups below search the
        // inflated children.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_header, this, true);
        tvTitle=headView.findViewById(R.id.tv_title);

        txt_left_title=headView.findViewById(R.id.txt_left_title);
        llCenter=headView.findViewById(R.id.rl_center);
        imageLeft=headView.findViewById(R.id.image_left);
        imageRight=headView.findViewById(R.id.image_right);
        imageMsg=headView.findViewById(R.id.image_msg);
        rl_msg=headView.findViewById(R.id.rl_msg);
        imageCenterRow=headView.findViewById(R.id.image_row);
        imageCenter=headView.findViewById(R.id.image_center);
        img_msg_red=headView.findViewById(R.id.img_msg_red);
        view_line=headView.findViewById(R.id.view_line);
        txt_right=headView.findViewById(R.id.txt_right);
        // Null fields from the one-argument constructor leave the title and images empty.
        tvTitle.setText(title);
        imageLeft.setImageDrawable(leftId);
        imageRight.setImageDrawable(rightId);
        imageMsg.setImageDrawable(rightSecondId);
        imageCenter.setImageDrawable(centerImgId);
        if (isDrawableVisible){
            imageCenterRow.setVisibility(VISIBLE);
        }else {
            imageCenterRow.setVisibility(GONE);
        }
        //底部分割线
        if (isBottomLineVisible){
            view_line.setVisibility(VISIBLE);
        }else {
            view_line.setVisibility(GONE);
        }
        //中间标题
        if (isCenterRlVisible){
            llCenter.setVisibility(VISIBLE);
        }else {
            llCenter.setVisibility(GONE);
        }
        //右侧文字
        if (isRightTxtVisible){
            txt_right.setVisibility(VISIBLE);
        }else {
            txt_right.setVisibility(GONE);
        }
        //是否加粗
        if (isCenterTextBold){
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tvTitle.setMaxWidth(DeviceUtil.Companion.dip2px(mContext,titleMaxWidth));
    }
    //设置左侧图片是否可见
    public void setLeftImgVisible(Boolean bool){
        if (bool){
            imageLeft.setVisibility(VISIBLE);
        }else {
            imageLeft.setVisibility(GONE);
        }
    }
    public void setRightImg(Drawable drawable){
        imageRight.setImageDrawable(drawable);
    }
    //设置右侧图片不可见
    public void setRightImgGone(){
            imageRight.setVisibility(GONE);
    }

    /**
     * Shows the right text even when the isRightTxtVisible attribute hid it at startup.
     */
    public void setRightTxt(String title){
        txt_right.setText(title);
        txt_right.setVisibility(VISIBLE);
    }
    //设置右侧文字不可见
    public void setRightTxtGone(){
        txt_right.setVisibility(GONE);
    }

    //设置左侧标题，为空时不可见
    public void setLeftTitle(String titleLeft){
        if (TextUtils.isEmpty(titleLeft)){
            txt_left_title.setVisibility(GONE);
        }else {
            txt_left_title.setVisibility(VISIBLE);
            txt_left_title.setText(titleLeft);
        }

    }

    /**
     * Despite its name, this only sets and shows the right text; the color is untouched.
     */
    public void  setRightTxtColor(String str){
        setRightTxt(str);
    }

    /**
     * The argument goes to setTextColor as an ARGB color value, so callers must pass a resolved
     * color, not a color resource id.
     */
    public void  setRightTextColor(int id){
        txt_right.setTextColor(id);
    }

    public ImageView getLeftImg(){
        return imageLeft;
    }
    public void  setTvTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Example: "Hello World" with length 5 has 11 trimmed characters, more than 5, so the title
     * becomes "Hello..."; a title of 5 or fewer trimmed characters is set as is. A null title
     * throws NullPointerException.
     */
    public void  setTvTitleWithMaxLength(String title, int length){
        if (title.trim().length()>length){
            title=title.substring(0,length)+"...";
        }
        tvTitle.setText(title);
    }

    public TextView  getTvTitle(){
        return tvTitle;
    }

    //设置左侧图片点击事件
    public void  setLeftClick(final ViewClick viewClick){
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.click();
            }
        });
    }

    //设置右侧图片点击事件
    public void  setRightClick(final ViewClick viewClick){
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.click();
            }
        });
    }
    //设置右侧第二个图标（消息）点击事件
    public void  setRightSecondClick(final ViewClick viewClick){
        // The listener goes on the rl_msg container, so a tap anywhere in it, not only on the
        // message icon, fires the callback.
        rl_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.click();
            }
        });
    }

    //设置标题点击事件
    public void  setTitleClick(final ViewClick viewClick){
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.click();
            }
        });
    }

    //设置中间区域点击事件
    public void  setCenterClick(final ViewClick viewClick){
        llCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.click();
            }
        });
    }
     //设置右侧txt的点击事件
    public void setRightTxtClick(final ViewClick viewClick){
        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClick.click();
            }
        });
    }

    //设置消息红点是否可见
    public void setMsgReadVisible(int msgNum){
        // Zero and negative counts both hide the red dot.
        if (msgNum>0){
            img_msg_red.setVisibility(VISIBLE);
        }else {
            img_msg_red.setVisibility(GONE);
        }
    }

    /**
     * Argument-free callback shared by every click setter in this class.
     */
    public interface ViewClick {
         void click();
    }
}
