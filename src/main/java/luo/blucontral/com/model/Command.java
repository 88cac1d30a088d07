/*
 * Mutable value holder for a temperature, a long data value and a timer; its getters and setters
 * only read and store the fields, with no checks.
 */
package luo.blucontral.com.model;

public class Command {
    private int temperature;
    private long data;
    private int timer;

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }
}
