/*
 * Plain data row pairing temperature and persent readings with a timestamp.
 */
package luo.blucontral.com.model;

public class Record {

    public int temperature;
    public int persent;
    public long time;
}
