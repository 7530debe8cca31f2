/*
 * Builds a labeled input row by inflating item_input into this RelativeLayout. The row wraps one
 * EditText with a left icon, two right icons, right text, a required-star marker, a clear icon and
 * an underline. The two-argument constructor copies XML attributes into fields and then calls
 * init. init reads those fields to set the hint, focusability, visibility, line color and length
 * limit, so the fields must be filled before it runs. After construction, callers reach the child
 * views through the getters and change a few of them through the setters.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldatia.enerview.R;

public class EditView extends RelativeLayout {

    private
    Context mContext;
    private
    String hintText;
    private
    Drawable imageLeftRes, imageRightRes;
    private
    Drawable imageSecondRightRes;
    private ImageView imageLeft, imageRight,  image_right_second, img_clear;
    private EditText eidtView;
    private
    View view_line;
    private TextView tvStar, tvRight;
    private
    String rightText;
    /**
     * Passed to setFocusable in init; false keeps the field from taking focus, so it cannot be
     * typed into.
     */
    private
    Boolean isWrite = true;
    private
    Boolean isNeedStar = false;
    private
    int line_color;
    /**
     * Integer.MAX_VALUE means no limit: init installs a length filter only when the value differs
     * from it.
     */
    private
    int maxLength = Integer.MAX_VALUE;
    private
    Boolean lineVisible = true;


    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * Only swaps the field; the TextView already in the layout stays there, and later getTvRight
     * calls return the passed view instead.
     */
    public void setTvRight(TextView tvRight) {
        this.tvRight = tvRight;
    }

    /**
     * Attribute-driven fields keep their declared defaults here: no hint, no icons or right text,
     * line color 0 (fully transparent) with the line visible, and no length limit.
     */
    public EditView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // The numbers below are positions within the eidt_view styleable array, so they must
        // follow the order its attributes are declared in; the second arguments apply when an
        // attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.eidt_view);
        hintText = typedArray.getString(1);
        imageLeftRes = typedArray.getDrawable(2);
        imageRightRes=typedArray.getDrawable(3);
        imageSecondRightRes=typedArray.getDrawable(4);
        rightText=typedArray.getString(5);
        isWrite= typedArray.getBoolean(7,true);
        isNeedStar=typedArray.getBoolean(6,false);
        line_color=typedArray.getColor(8,getResources().getColor(R.color.color_8C9198));
        lineVisible=typedArray.getBoolean(9,true);
        maxLength=typedArray.getInt(10,Integer.MAX_VALUE);
        // Recycling is safe here because every value has been copied into fields and init never
        // touches the array.
        typedArray.recycle();
        init();
    }

    /**
     * Like the one-argument constructor, this uses attrs and defStyleAttr only for the superclass,
     * so all attribute fields keep their defaults.
     */
    public EditView(Context context, AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    private void init(){
        // With attachToRoot true the inflated children join this layout and the returned view is
        // this layout itself, so the lookups below search those children.
        View loginView = LayoutInflater.from(mContext).inflate(R.layout.item_input, this, true);
        imageLeft=loginView.findViewById(R.id.image_left);
        imageRight=loginView.findViewById(R.id.image_right);
        image_right_second=loginView.findViewById(R.id.image_right_second);
        img_clear=loginView.findViewById(R.id.img_clear);
        eidtView=loginView.findViewById(R.id.edit_text);
        view_line=loginView.findViewById(R.id.view_line);
        tvStar=loginView.findViewById(R.id.tv_star);
        eidtView.setFocusable(isWrite);
        tvRight=loginView.findViewById(R.id.tv_right);

        eidtView.setHint(hintText);
        // The input type is plain text with the URI variation, applied whatever the attributes
        // say.
        eidtView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        image_right_second.setImageDrawable(imageSecondRightRes);
        if (isNeedStar){
            tvStar.setVisibility(VISIBLE);
        }else {
            tvStar.setVisibility(GONE);
        }
        view_line.setBackgroundColor(line_color);
        if (lineVisible){
            view_line.setVisibility(VISIBLE);
        }else {
            view_line.setVisibility(GONE);
        }
        if (imageLeftRes==null){
            imageLeft.setVisibility(GONE);
        }else {
            imageLeft.setVisibility(VISIBLE);
            imageLeft.setImageDrawable(imageLeftRes);
        }
        if (imageSecondRightRes==null){
            image_right_second.setVisibility(GONE);
        }else {
            image_right_second.setVisibility(VISIBLE);
            image_right_second.setImageDrawable(imageSecondRightRes);
        }
        if (imageRightRes==null){
            imageRight.setVisibility(GONE);
        }else {
            imageRight.setVisibility(VISIBLE);
            imageRight.setImageDrawable(imageRightRes);
        }
        // Both null and empty text hide the right label.
        if (TextUtils.isEmpty(rightText)){
            tvRight.setVisibility(GONE);
        }else {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(rightText);
        }
        // With maxLength 11, the LengthFilter drops typed or pasted characters past the eleventh;
        // setFilters replaces any filters already on the EditText.
        if (maxLength!=Integer.MAX_VALUE){
            InputFilter[] fArray = new InputFilter[1];
            fArray[0]=new InputFilter.LengthFilter(maxLength);
            eidtView.setFilters(fArray);
        }

    }
    public ImageView getImageLeft() {
        return imageLeft;
    }

    public ImageView getImageRight() {
        return imageRight;
    }

    public ImageView getImageSecondRight() {
        return image_right_second;
    }
    public EditText getEidtView() {
        return eidtView;
    }

    /**
     * Sets the background behind the drawable, not the drawable itself, and leaves visibility
     * alone, so an icon hidden in init for lack of a drawable stays hidden.
     */
    public void setImageLeft(int resource) {
        imageLeft.setBackgroundResource(resource);
    }

    public void setImageRight(int resource) {
        imageRight.setBackgroundResource(resource);
    }

    public void setViewLineColor(int color) {
        view_line.setBackgroundColor(color);
    }
    /**
     * init never sets img_clear's visibility, so it starts as the layout defines it and only this
     * method changes it; nothing here clears text, so callers add that through getClearView.
     */
    public void setClearVisible(boolean bool) {
        if (bool){
            img_clear.setVisibility(VISIBLE);
        }else {
            img_clear.setVisibility(GONE);
        }
    }

    public ImageView getClearView(){
        return img_clear;
    }
}
