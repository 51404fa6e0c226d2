// Stand-in for AndroidPicker 4.x (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DatimeEntity {
    private DateEntity date;
    private TimeEntity time;

    public DateEntity getDate() { return date; }
    public void setDate(DateEntity date) { this.date = date; }
    public TimeEntity getTime() { return time; }
    public void setTime(TimeEntity time) { this.time = time; }
}
