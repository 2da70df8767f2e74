/*
 * Formats a second count as Chinese minutes and seconds with no hour unit, e.g. 3725 gives 62
 * minutes 5 seconds. null gives zero seconds, and 0 gives an empty string.
 */
package com.melretia.artsign.utils;

public class DurationFormatter {

    public static String formatDuration(Integer seconds) {
        if (seconds == null) {
            return "0秒";
        }
        String result = "";
        int mins = seconds / 60;
        if (mins > 0) {
            result = mins + "分钟";
        }
        int sec = seconds % 60;
        if (sec > 0) {
            result += sec + "秒";
        }
        return result;
    }
}
