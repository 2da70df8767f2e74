/*
 * Static helpers used across the UI: clipboard copying, dp/px conversion, duration and date
 * formatting, permission and keyboard helpers, a click debounce, screen size and device checks.
 * The date helpers build on each other: formatDateLabel parses the leading date and asks
 * getDayOffset whether it is today or yesterday. For today it hands the full string to
 * formatHourMinute. isRecentDay relies on parseDateToSeconds, and isMiui reads a system property
 * through a getprop shell call. The only shared state is lastClickTime, which only isFastClick
 * reads and writes.
 */
package com.melretia.artsign.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtils {
    /**
     * Time of the previous isFastClick call in epoch milliseconds. It starts at 0, so the first
     * call is never treated as fast.
     */
    private static long lastClickTime;

    /**
     * 复制文本到剪切板
     */
    public static void copyToClipboard(Context context, String content) {
        // A null ClipboardManager skips both the copy and the success toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("", content);
            clipboard.setPrimaryClip(clip);
            StringUtils.showToast(context, "复制成功");
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Formats seconds as zero-padded HH:mm:ss, e.g. 3725 gives h=1, m=2, s=5 and "01:02:05". Hours
     * are not capped, so 360000 seconds gives "100:00:00".
     */
    public static String formatHms(int seconds) {
        String str = "";
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        //小时
        str += h < 10 ? "0" + h : "" + h;
        str += ":";
        //分钟
        str += m < 10 ? "0" + m : "" + m;
        str += ":";
        //秒
        str += s < 10 ? "0" + s : "" + s;
        return str;
    }

    /**
     * Whole hours are dropped, so 3725 gives "02:05", the same as 125.
     */
    public static String formatMinSec(int seconds) {
        String str = "";
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        //分钟
        str += m < 10 ? "0" + m : "" + m;
        str += ":";
        //秒
        str += s < 10 ? "0" + s : "" + s;
        return str;
    }

    /**
     * Builds a minutes-and-seconds label in Chinese units and skips zero parts. Both 0 and exact
     * hours give an empty string, and 3725 gives 2 minutes 5 seconds, because hours are discarded.
     */
    public static String formatDurationChinese(int dur) {
        String str = "";
        int m = dur % 3600 / 60;
        int s = dur % 60;
        //分钟
        if (m > 0) {
            str += m + "分钟";
        }
        if (s > 0) {
            str += s + "秒";
        }
        return str;
    }

    /**
     * Turns a timestamp string into a short label: the time of day for today, the word for
     * yesterday, or the dotted date otherwise. Strings shorter than 10 characters come back
     * unchanged. The method returns null when the date, or for today the full time, cannot be
     * parsed.
     */
    public static String formatDateLabel(String dateStr) {
        if (dateStr == null) {
            return "";
        }
        if (dateStr.length() < 10) {
            return dateStr;
        }
        String[] arr = dateStr.split("\\s+");
        if (arr.length == 0) {
            return dateStr;
        }
        // Only the first whitespace-separated token is treated as the date. Dots become dashes, so
        // both "2022.08.02" and "2022-08-02" parse with one pattern.
        String strDate = arr[0].replace(".", "-");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = dateFormat.parse(strDate);
            if (getDayOffset(d) == 1) {
                // The whole original string is passed on, so today's entries need a time part in
                // yyyy.MM.dd HH:mm:ss or dashed form. A bare date makes formatHourMinute throw,
                // and this method then returns null.
                return formatHourMinute(dateStr);
            } else if (getDayOffset(d) == 2) {
                return "昨天";
            } else {
                // Older dates go back to the dotted form, e.g. "2022-08-02 10:00:00" becomes
                // "2022.08.02".
                return strDate.replace("-", ".");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    //"2022.08.02 09:26:53" -> "9:26"
    private static String formatHourMinute(String dateStr) throws ParseException {
        String strDate = dateStr.replace(".", "-");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = df.parse(strDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date); // 将日期设置为要处理的日期对象

        int calendarHour = calendar.get(Calendar.HOUR_OF_DAY); // 获取小时部分（24小时制）
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Hours are not zero-padded but minutes are, so 09:05 gives "9:05" and 14:30 gives
        // "14:30".
        return hour + ":" + (minute < 10 ? "0" + minute : minute + "");
    }

    public static String getWeekdayName(Date date) {
        String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // starting at Sunday.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekdayNames[dayOfWeek];
    }

    /**
     * 检查是否被同意权限
     *
     * @param context     上下文
     * @param permissions 检查的权限
     * @return true 表示同意了所有权限, false表示有任何一个没有同意
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty permission list yields true because the loop never runs. The first denied
        // permission ends the check.
        for (String permission : permissions) {
            boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                return false;
            }
        }
        return true;
    }

    public static void hideKeyboard(View view) {
        if (view != null && view.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * This function calculates the difference in days between a given date and the current date.
     * If the given date is the same as the current date, this function returns 1;
     * if it's 1 day prior to the current date, it returns 2;
     * in all other cases, it returns -1.
     */
    public static int getDayOffset(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Only the calendar year and day-of-year are compared, so the time of day is ignored and
        // both dates use the default time zone.
        int year = cal.get(Calendar.YEAR);
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

        // Get the current date and year
        Date currentDate = new Date();
        cal.setTime(currentDate);
        int currentYear = cal.get(Calendar.YEAR);
        int currentDayOfYear = cal.get(Calendar.DAY_OF_YEAR);

        // Check if the current day matches the date's day
        if (year == currentYear && dayOfYear == currentDayOfYear) {
            return 1;
        }
        // Step back one day so that Dec 31 still counts as yesterday on Jan 1
        cal.add(Calendar.DAY_OF_YEAR, -1);
        if (year == cal.get(Calendar.YEAR) && dayOfYear == cal.get(Calendar.DAY_OF_YEAR)) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * True where a school's page waits for the user's info after its own, so the loading stays up.
     */
    public static boolean isPriority() {
        return SignUtils.needsInit() && !SignUtils.isAreaZero();
    }

    /**
     * Returns true when called again within 1000 ms of the previous call. Every call, fast or not,
     * resets the timer, so taps spaced under a second apart keep returning true.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= 1000) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static boolean hasSmartBar() {
        try {
            // getMethod throws when Build has no public hasSmartBar method, and the catch turns
            // that into false. Finding the method is enough; it is never invoked.
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取屏幕的尺寸
     */
    public static Point getScreenSize(Context ctx) {
        // Fills point with the default display's width in x and height in y.
        WindowManager manager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = manager.getDefaultDisplay().getHeight();
        Point point = new Point();
        if (manager != null) {
            manager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    /**
     * 判断当前时间是否处于该日期当天
     */
    public static boolean isRecentDay(String data) {
        if (data == null) {
            return false;
        }
        // Works in seconds, with start at local midnight of the given day. limit = start + 86400 -
        // now falls in (0, 86400] exactly while now is in [start, start + 86400). A date that
        // fails to parse gives start 0, so limit is negative and the result is false.
        long now = System.currentTimeMillis() / 1000;
        long start = parseDateToSeconds(data);
        long limit = ((start + 24 * 60 * 60) - now);
        return limit <= 60 * 60 * 24 && limit > 0;
    }

    /**
     * 字符串转时间戳 格式: "yyyy.MM.dd"
     */
    public static long parseDateToSeconds(String dateStr) {
        // Null, blank or unparseable input returns 0 instead of throwing. Otherwise the result is
        // local midnight of that date in seconds since the epoch.
        if (dateStr == null || dateStr.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date d = dateFormat.parse(dateStr);
            long t = d.getTime();
            return t / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 是否是小米的系统
     */
    public static boolean isMiui() {
        // Any non-empty value for this property counts as MIUI. A missing property or a failed
        // command gives false.
        final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
        String property = getSystemProperty(KEY_MIUI_VERSION_NAME);
        return !TextUtils.isEmpty(property);
    }

    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            // Runs the getprop shell command and keeps only its first output line, which is null
            // if the command prints nothing. An IOException returns null, and the finally block
            // closes the reader and destroys the process on every path.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * Inverse of dpToPx with the same rounding, e.g. 28px at density 2.75 gives about 10.18 + 0.5,
     * truncated to 10.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
