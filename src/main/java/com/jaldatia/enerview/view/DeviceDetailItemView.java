/*
 * A simpler row, inflated from item_device_detail, with a left text, a right text and a divider.
 * Both constructors inflate the layout through initView. The attribute constructor then applies
 * the XML text and the divider flag through the public setters, which must come after initView
 * because they touch the inflated views. getRlContainer gives callers the inner content layout to
 * work with directly.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.utils.TextUtil;

public class DeviceDetailItemView extends RelativeLayout {
    private Context mContext;
    private String leftStr;
    private String rightStr;
    private TextView tvLeft;
    private View viewLine;
    private TextView tvRight;
    private Boolean lineVisible;
    private RelativeLayout rl_content;

    public DeviceDetailItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DeviceDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Attribute indices within R.styleable.item_device
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_device);
        leftStr = typedArray.getString(0);
        rightStr = typedArray.getString(2);
        // The divider defaults to visible when the attribute is absent.
        lineVisible = typedArray.getBoolean(1, true);
        typedArray.recycle();
        initView();
        // The null checks keep any text the layout already holds when an attribute is not set in
        // XML.
        if (leftStr != null) setTvLeft(leftStr);
        if (rightStr != null) setTvRight(rightStr);
        if (!lineVisible) setLineGone();

    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_device_detail, this, true);
        tvLeft = rootView.findViewById(R.id.tv_left);
        rl_content = rootView.findViewById(R.id.rl_content);
        TextUtil.setTextViewBoldSize(tvLeft, 0.6f);
        viewLine = rootView.findViewById(R.id.view_line);
        tvRight = rootView.findViewById(R.id.tv_right);
    }

    public void setLineGone() {
        viewLine.setVisibility(View.GONE);
    }

    public void setTvLeft(String str) {
        tvLeft.setText(str);
    }

    public String getTvLeftContent() {
        return tvLeft.getText().toString();
    }

    public void setTvRight(String str) {
        tvRight.setText(str);
    }

    public String getRightStr() {
        return tvRight.getText().toString();
    }

    public View getRlContainer() {
        return rl_content;
    }

    public interface IClick {
        void click();
    }

    public void setRightStatus() {

    }
}
