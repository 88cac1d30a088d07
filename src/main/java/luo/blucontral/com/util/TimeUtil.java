/*
 * Both methods ignore the time argument and always return a dash.
 */
package luo.blucontral.com.util;

public class TimeUtil {

    public static String getDate( long time ){
        return "-";

    }

    public static String getWeek( long time ){
        return "-";
    }
}
