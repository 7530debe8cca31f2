/*
 * A compound list row, inflated from item_basic, with a left label, a second left text whose
 * visibility can be toggled, a right-hand value inside a clickable container, a tips icon, a
 * trailing right icon, an extra highlighted text and a divider line. The two-argument constructor
 * reads the XML attributes into fields, and initView then inflates the layout and copies those
 * fields into the child views, so the fields must be filled before initView runs. After that, the
 * public setters and getters work directly on the child views, and clicks are passed on through
 * the nested IClick interface.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.utils.TextUtil;
import com.jaldatia.enerview.utils.ThemeUtil;

public class BasicItemView extends RelativeLayout {
    private Context mContext;
    private String leftStr;
    private int leftTextColor;
    private String rightStr;
    private int rightTextColor;
    private Drawable drawableTips;
    private Drawable drawableRight;
    private TextView tv_left_top;
    private TextView tvLeft;
    private View viewLine;
    private TextView tvRight;
    private ImageView imageViewTips;
    private ImageView imageViewRight;
    private LinearLayout ll_right;
    private Boolean lineVisible;
    private TextView tv_other_content;

    public BasicItemView(Context context) {
        super(context);

    }

    public BasicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Attribute indices within R.styleable.item_basic
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_basic);
        leftStr = typedArray.getString(2);
        // When the attribute is absent, the default color depends on ThemeUtil's black-theme flag,
        // choosing one of two color resources; the right-hand color below follows the same rule.
        leftTextColor = typedArray.getColor(3,
                ThemeUtil.INSTANCE.isBlackTheme() ? context.getResources().getColor(R.color.color_E6FFFFFF) : context.getResources().getColor(R.color.color_06121E));
        rightTextColor = typedArray.getColor(7,
                ThemeUtil.INSTANCE.isBlackTheme() ? context.getResources().getColor(R.color.color_B3FFFFFF) : context.getResources().getColor(R.color.color_8C9198));
        rightStr = typedArray.getString(6);
        drawableTips = typedArray.getDrawable(1);
        drawableRight = typedArray.getDrawable(5);
        // The divider is shown unless the XML sets this attribute to false.
        lineVisible = typedArray.getBoolean(4, true);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's children become children of this view, so the
        // lookups below search inside this row.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_basic, this, true);
        tvLeft = rootView.findViewById(R.id.tv_left);
        tv_left_top = rootView.findViewById(R.id.tv_left_top);
        tv_other_content = rootView.findViewById(R.id.tv_other_content);
        TextUtil.setTextViewBoldSize(tvLeft, 0.6f);
        viewLine = rootView.findViewById(R.id.view_line);
        tvRight = rootView.findViewById(R.id.tv_right);
        imageViewTips = rootView.findViewById(R.id.image_tips);
        imageViewRight = rootView.findViewById(R.id.image_right);
        ll_right = rootView.findViewById(R.id.ll_right);
        tvLeft.setText(leftStr);
        tvRight.setText(rightStr);
        imageViewTips.setImageDrawable(drawableTips);
        // The icon is hidden only when no drawable came from XML; setImageViewRight later changes
        // the image but not the visibility, so a row built without a right drawable keeps the icon
        // hidden.
        if (drawableRight == null)
            imageViewRight.setVisibility(GONE);
        // A color value of 0 is treated as unset and leaves the color from the layout; it can only
        // come from the XML, because the theme-based defaults above are resource colors.
        if (leftTextColor != 0)
            tvLeft.setTextColor(leftTextColor);
        if (rightTextColor != 0)
            tvRight.setTextColor(rightTextColor);
        if (!lineVisible) {
            viewLine.setVisibility(View.GONE);
        }
        imageViewRight.setImageDrawable(drawableRight);
    }

    public void setImageViewRight(Drawable drawable) {
        imageViewRight.setImageDrawable(drawable);
    }

    public void setRightImageGone() {
        imageViewRight.setVisibility(GONE);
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

    // Pads the decimal part with zeros up to minDecimal digits
    public void setTvRight(String str, int minDecimal) {
        // The "- -" placeholder and a minDecimal of zero or less skip padding. Example: ("3.5", 3)
        // splits to "5", one digit, and appends two zeros to give "3.500"; ("12", 2) has no point
        // and becomes "12.00"; ("1.2345", 2) already has more digits, so the loop runs zero times
        // and nothing is cut off.
        if (minDecimal > 0 && !"- -".equals(str)) {
            if (str.contains(".")) {
                String[] split = str.split("\\.");
                int strDecimal = split[1].length();
                for (int i = 0; i < minDecimal - strDecimal; i++) {
                    str += "0";
                }
            } else {
                str += ".";
                for (int i = 0; i < minDecimal; i++) {
                    str += "0";
                }
            }
        }
        tvRight.setText(str);
    }

    public String getRightStr() {
        return tvRight.getText().toString();
    }

    public void setTvTopVisible(boolean isVisible) {
        tv_left_top.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setRightClick(IClick listener) {
        // The listener goes on the whole right container, not only its text, and each call
        // replaces the previous listener.
        ll_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click();
            }
        });
    }

    public void setImageViewTipsClick(IClick listener) {
        imageViewTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click();
            }
        });
    }

    public void setRightUpdate(String content) {
        // Each call shows the extra text and sets a fixed background; no method here hides it
        // again.
        tv_other_content.setVisibility(VISIBLE);
        tv_other_content.setText(content);
        tv_other_content.setBackgroundResource(R.drawable.bg_3303c3b8_4);
    }

    public interface IClick {
        void click();
    }
}
