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

/**
 * Row inflated from view_item_message. initView runs only from the attribute constructor.
 */
public class MessageItemView extends RelativeLayout {
    private Context mContext;
    private String strLeft;
    private Drawable drawableLeft,dDrawableRight;
    private ImageView imageViewLeft,imageViewRight;
    private TextView tvContent,tvNum;

    public MessageItemView(Context context) {
        super(context);
        mContext=context;
    }
    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // The indices are positions within R.styleable.item_message and must follow that array's
        // order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_message);
        strLeft=typedArray.getString(1);
        drawableLeft=typedArray.getDrawable(0);
        dDrawableRight=typedArray.getDrawable(2);
        typedArray.recycle();
        initView();
    }

    private void initView(){
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_item_message, this, true);
        tvContent=inflate.findViewById(R.id.tv_content);
        tvNum=inflate.findViewById(R.id.tv_msg_num);
        imageViewLeft=inflate.findViewById(R.id.image_left);
        imageViewRight=inflate.findViewById(R.id.image_right);
        tvContent.setText(strLeft);
        // A null left drawable clears the image, while a null right one keeps whatever
        // view_item_message sets.
        imageViewLeft.setImageDrawable(drawableLeft);
        if (dDrawableRight!=null){
            imageViewRight.setImageDrawable(dDrawableRight);
        }

        TextUtil.setTextViewBoldSize(tvContent,0.6f);
    }
    public void setMsgNum(int num){
        // Counts of zero or less hide the badge. Positive counts show as plain digits, so 120
        // appears as "120".
        if (num>0){
            tvNum.setVisibility(VISIBLE);
            tvNum.setText(""+num);
        }else {
            tvNum.setVisibility(GONE);
        }

    }
}
