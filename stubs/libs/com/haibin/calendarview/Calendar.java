// Stand-in for CalendarView (com.haibin:calendarview), written from this app's calls.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One day of the calendar with its marks (schemes); keyed in scheme maps by {@link #toString()} (yyyyMMdd). */
public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private List<Scheme> schemes;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    /** True when this day belongs to the month page it is drawn on. */
    public boolean isCurrentMonth() { return isCurrentMonth; }
    void setCurrentMonth(boolean currentMonth) { isCurrentMonth = currentMonth; }
    public boolean isCurrentDay() { return isCurrentDay; }
    void setCurrentDay(boolean currentDay) { isCurrentDay = currentDay; }

    public List<Scheme> getSchemes() { return schemes; }
    void setSchemes(List<Scheme> schemes) { this.schemes = schemes; }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    /**
     * Only the schemes list counts here. In the library, a Calendar's own single scheme text also
     * makes hasScheme true.
     */
    boolean hasScheme() { return schemes != null && !schemes.isEmpty(); }

    /** Local midnight of this day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private int key() { return year * 10000 + month * 100 + day; }

    @Override
    public int compareTo(Calendar other) {
        return other == null ? 1 : Integer.compare(key(), other.key());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() { return key(); }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One mark of a day: a colour, a name and an optional extra text. */
    public static final class Scheme implements Serializable {
        private final int schemeColor;
        private final String scheme;
        private String other;

        public Scheme(int schemeColor, String scheme) {
            this.schemeColor = schemeColor;
            this.scheme = scheme;
        }

        public String getScheme() { return scheme; }
        int getSchemeColor() { return schemeColor; }
        public String getOther() { return other; }
        public void setOther(String other) { this.other = other; }
    }
}
