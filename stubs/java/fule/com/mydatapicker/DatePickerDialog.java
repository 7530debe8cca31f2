// Stand-in for the date picker library's DatePickerDialog: a dialog of year/month/day wheels that hands {year, month, day} to its listener.
package fule.com.mydatapicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The wheels start on the date given to the builder's setSelectYear/Month/Day (each takes the
 * value minus one) and go no later than setMaxYear/setMaxMonth. OK calls
 * onDateSelected(new int[]{year, month (1-12), day (1-31)}); Cancel, back or a tap outside calls
 * onCancel().
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private static final int YEARS_BACK = 30;

    private final Builder params;
    private final int minYear;
    private final int maxYear;
    private LoopView yearView;
    private LoopView monthView;
    private LoopView dayView;
    private boolean answered;

    private DatePickerDialog(Context context, Builder params) {
        super(context);
        this.params = params;
        this.maxYear = params.maxYear > 0 ? params.maxYear : DateUtil.getYear() + 10;
        this.minYear = Math.min(params.selectYear + 1, maxYear - YEARS_BACK);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(context));
        setOnCancelListener(d -> answerCancel());
    }

    private LinearLayout buildContent(Context context) {
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView title = new TextView(context);
        title.setText(params.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, pad / 2, 0, pad / 2);
        yearView = newWheel(context, wheels);
        monthView = newWheel(context, wheels);
        dayView = newWheel(context, wheels);
        monthView.setVisibility(params.monthVisible ? LinearLayout.VISIBLE : LinearLayout.GONE);
        dayView.setVisibility(params.monthVisible && params.dayVisible ? LinearLayout.VISIBLE : LinearLayout.GONE);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        List<String> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) {
            years.add(String.valueOf(y));
        }
        yearView.setArrayList(years);
        yearView.setCurrentItem(clamp(params.selectYear + 1, minYear, maxYear) - minYear);
        refreshMonths();
        monthView.setCurrentItem(params.selectMonth);
        refreshDays();
        dayView.setCurrentItem(params.selectDay);
        yearView.setListener(index -> {
            refreshMonths();
            refreshDays();
        });
        monthView.setListener(index -> refreshDays());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        TextView cancel = newButton(context, context.getString(android.R.string.cancel));
        TextView ok = newButton(context, context.getString(android.R.string.ok));
        cancel.setOnClickListener(v -> {
            answerCancel();
            dismiss();
        });
        ok.setOnClickListener(v -> {
            answered = true;
            int[] dates = {getYear(), getMonth(), getDay()};
            dismiss();
            if (params.listener != null) {
                params.listener.onDateSelected(dates);
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = params.viewMaxWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void answerCancel() {
        if (!answered) {
            answered = true;
            if (params.listener != null) {
                params.listener.onCancel();
            }
        }
    }

    private int getYear() {
        return minYear + yearView.getCurrentItem();
    }

    private int getMonth() {
        return params.monthVisible ? monthView.getCurrentItem() + 1 : 1;
    }

    private int getDay() {
        return params.monthVisible && params.dayVisible ? dayView.getCurrentItem() + 1 : 1;
    }

    private void refreshMonths() {
        int last = 12;
        if (getYear() == maxYear && params.maxMonth >= 1 && params.maxMonth <= 12) {
            last = params.maxMonth;
        }
        monthView.setArrayList(numbers(last));
    }

    private void refreshDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), monthView.getCurrentItem(), 1);
        dayView.setArrayList(numbers(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> numbers(int last) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= last; i++) {
            list.add(String.format(Locale.ROOT, "%02d", i));
        }
        return list;
    }

    private static LoopView newWheel(Context context, LinearLayout parent) {
        LoopView wheel = new LoopView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(17f);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        int pad = dp(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(Color.rgb(16, 130, 236));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private OnDateSelectedListener listener;
        private int selectYear = DateUtil.getYear() - 1;
        private int selectMonth = DateUtil.getMonth() - 1;
        private int selectDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        private boolean dayVisible = true;
        private boolean monthVisible = true;
        private boolean viewMaxWidth;
        private int maxYear;
        private int maxMonth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title != null ? title : "";
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /** The year to start on, minus one. */
        public Builder setSelectYear(int yearMinusOne) {
            this.selectYear = yearMinusOne;
            return this;
        }

        /** The month to start on, 0 to 11. */
        public Builder setSelectMonth(int monthIndex) {
            this.selectMonth = monthIndex;
            return this;
        }

        /** The day to start on, 0 to 30. */
        public Builder setSelectDay(int dayIndex) {
            this.selectDay = dayIndex;
            return this;
        }

        public Builder setDayVisible(boolean visible) {
            this.dayVisible = visible;
            return this;
        }

        public Builder setMonthVisible(boolean visible) {
            this.monthVisible = visible;
            return this;
        }

        /** true: the dialog is as wide as the screen. */
        public Builder setViewMaxWidth(boolean maxWidth) {
            this.viewMaxWidth = maxWidth;
            return this;
        }

        /** Latest year offered. */
        public Builder setMaxYear(int year) {
            this.maxYear = year;
            return this;
        }

        /** Latest month (1-12) offered in the latest year. */
        public Builder setMaxMonth(int month) {
            this.maxMonth = month;
            return this;
        }

        public DatePickerDialog create() {
            return new DatePickerDialog(context, this);
        }
    }
}
