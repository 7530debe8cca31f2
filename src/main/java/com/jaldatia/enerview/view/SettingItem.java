/*
 * Builds one settings row by inflating a fixed layout into this RelativeLayout, with a left label,
 * a left icon, a right icon and a right-hand text value. The attribute constructor reads the label
 * and both icons before calling initView, which applies them to the inflated views. The
 * one-argument constructor leaves those fields null. The right-hand text is filled in and read
 * back later through setRightContent and getRightContent.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.utils.TextUtil;

public class SettingItem extends RelativeLayout {
    private ImageView imageViewLeft, imageViewRight;
    private TextView tvLeft,tvRight;
    private Context mContext;
    private String strLeft;
    private Drawable drawableLeft,drawableRight;

    /**
     * This constructor inflates the row with no left text and no icons.
     */
    public SettingItem(Context mContext) {
        super(mContext);
        this.mContext=mContext;
        initView();
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        // Indices 0, 1 and 2 are positions in the item_setting styleable array, so they stay
        // correct only while that array keeps this attribute order.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.item_setting);
        strLeft = typedArray.getString(1);
        drawableLeft = typedArray.getDrawable(0);
        drawableRight= typedArray.getDrawable(2);
        // Recycle only after all three reads, since a TypedArray must not be read after it is
        // recycled.
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's views become children of this row and the row itself
        // is returned, so the lookups below search inside the row.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_setting,this,true);
        tvLeft=view.findViewById(R.id.tv_left);
        tvRight=view.findViewById(R.id.tv_right);
        imageViewLeft=view.findViewById(R.id.image_left);
        imageViewRight=view.findViewById(R.id.image_right);
        tvLeft.setText(strLeft);
        imageViewLeft.setImageDrawable(drawableLeft);
        imageViewRight.setImageDrawable(drawableRight);
        TextUtil.setTextViewBoldSize(tvLeft, 0.6F);
   }

    public void setRightContent(String str){
        tvRight.setText(str);
    }
    public String getRightContent(){
        // Returns an empty string until setRightContent is called, because a TextView starts with
        // empty text.
        return tvRight.getText().toString();
    }
}
