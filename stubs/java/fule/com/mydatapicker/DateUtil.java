// Stand-in for the date picker library's DateUtil: today's year and month.
package fule.com.mydatapicker;

import java.util.Calendar;

public final class DateUtil {

    private DateUtil() {
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Current month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
