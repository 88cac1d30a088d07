/*
 * Shared string keys plus timer labels. CommandAdapter shows list[timer - 1], so timers 1 to 6
 * show "30" through "180".
 */
package luo.blucontral.com;

public class Const {
    public final static String TRUE = "true";
    public final static String Result = "Result";
    public final static String Code = "sCode";
    public final static String Path = "sPath";
    public final static String Pass = "sPass";
    public final static String Name = "sName";
    public final static String Phone = "phone";

    public static String[] list = new String[]{"30", "60", "90", "120", "150", "180"};
}
