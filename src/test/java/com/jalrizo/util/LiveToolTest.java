/*
 * Pins the text that LiveTool gives for a time, a day and a time window, with Robolectric
 * supplying the Android runtime.
 */
package com.jalrizo.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time and window formats that the list, details and map show. */
@RunWith(RobolectricTestRunner.class)
public class LiveToolTest {

    /**
     * A local time on one fixed day, whose weekday the fmtDay assert names; seconds are set to
     * zero, but Calendar.set leaves the current milliseconds.
     */
    private static Date time(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, 4, hour, minute, 0);
        return c.getTime();
    }

    @Test
    public void timesUseTwelveHoursWithMidnightAsZero() {
        assertEquals("03:05 PM", LiveTool.fmtTime(time(15, 5), "--"));
        // Midnight reads 00:00 AM, not 12:00 AM.
        assertEquals("00:00 AM", LiveTool.fmtTime(time(0, 0), "--"));
        assertEquals("--", LiveTool.fmtTime(null, "--"));
        assertEquals("Wednesday, Mar 4", LiveTool.fmtDay(time(9, 0)));
        assertEquals("", LiveTool.fmtDay(null));
    }

    @Test
    public void aMissingWindowBoundStandsForTheWholeDay() {
        // A null bound stands for the start or end of the day: 00:00 AM or 11:59 PM.
        assertEquals("00:00 AM - 11:59 PM", LiveTool.fmtTW(null, null));
        assertEquals("10:00 AM - 11:59 PM", LiveTool.fmtTW(time(10, 0), null));
        assertEquals("00:00 AM - 02:30 PM", LiveTool.fmtTW(time(0, 0), time(14, 30)));
    }
}
