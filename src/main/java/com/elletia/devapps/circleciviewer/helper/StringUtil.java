/*
 * Static helpers that check for null or empty strings, turn null into an empty string, and format
 * a millisecond duration as hours:minutes:seconds.
 */
package com.elletia.devapps.circleciviewer.helper;

public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Each part is padded to two digits and hours are never wrapped, so 3,725,000 ms gives
     * 01:02:05 and 100 hours gives 100:00:00. Negative parts print as 00.
     */
    public static String millisToHHMMSS(long duration) {
        long seconds = (duration / 1000) % 60;
        long tmpMinutes = (duration / (1000 * 60));
        long minutes = tmpMinutes % 60;
        long hours = (tmpMinutes / 60);

        String hrStr = hours > 9 ? Long.toString(hours) : hours > 0 ? "0"+hours : "00";
        String minStr = minutes > 9 ? Long.toString(minutes) : minutes > 0 ? "0"+minutes : "00";
        String secStr = seconds > 9 ? Long.toString(seconds) : seconds > 0 ? "0"+seconds : "00";

        return hrStr + ":" + minStr + ":" + secStr;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
