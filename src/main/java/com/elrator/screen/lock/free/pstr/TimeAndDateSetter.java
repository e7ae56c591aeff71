/*
 * Formats the current time as a zero-padded 24-hour "HH:mm" and the date as "Weekday, day Month"
 * with fixed English names, writing both into two TextViews.
 */
package com.elrator.screen.lock.free.pstr;

import android.widget.TextView;

import java.util.Calendar;

public class TimeAndDateSetter {
    private TextView tvDate, tvTime;
    private String[] months = { "January", "February", "March",
            "April", "May", "June", "July", "August", "September", "October", "November", "December" };
    private String[] days = { "Sunday", "Monday", "Tuesday",
            "Wednesday", "Thursday", "Friday", "Saturday" };
    public TimeAndDateSetter(TextView tvTime, TextView tvDate) {

        this.tvTime = tvTime;
        this.tvDate = tvDate;
    }
    public void setTimeAndDate() {
        // Does nothing if either view is null, so neither view is ever updated alone.
        if (tvTime != null && tvDate != null) {
            Calendar calendar = Calendar.getInstance();
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes days;
            // Calendar.MONTH is already 0-based.
            String day = days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            String month = months[calendar.get(Calendar.MONTH)];
            String hr = "";
            // Hour 9 gives "09:", hour 14 gives "14:". This is a 24-hour clock.
            hr += (hours < 10 ? "0" : "") + hours + ":";
            // Minute 7 gives "07", so 9:07 shows as "09:07".
            hr += (minutes < 10 ? "0" : "") + minutes;
            // Tuesday the 5th of March gives "Tuesday, 5 March".
            String dt = day + ", " + date + " " + month;
            tvTime.setText(hr);
            tvDate.setText(dt);

        }
    }

}
