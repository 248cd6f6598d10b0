/*
 * A schedule date with repeat-type constants whose values are distinct bits, from 1 for ONETIME to
 * 16 for YEARLY. The constructors and accessors only log a verbose line tagged DoAStub; get
 * returns 0 and set stores nothing.
 */
package com.ixvano.util;

import android.util.Log;

import java.util.TimeZone;

public class ScheduleDate
{
    public static final int ONETIME = 1;
    public static final int DAILY = 2;
    public static final int WEEKLY = 4;
    public static final int MONTHLY = 8;
    public static final int YEARLY = 16;

    public ScheduleDate(int type) {
        Log.v("DoAStub", "ScheduleDate.ScheduleDate1");
    }

    public ScheduleDate(int type, TimeZone tz) {
        Log.v("DoAStub", "ScheduleDate.ScheduleDate2");
    }

    public int getType() {
        Log.v("DoAStub", "ScheduleDate.getType");
        // Always returns ONETIME, whatever type was given to the constructor.
        return ONETIME;
    }

    public int get(int field) {
        Log.v("DoAStub", "ScheduleDate.get");
        return 0;
    }

    public void set(int field, int value) {
        Log.v("DoAStub", "ScheduleDate.set");    }
}
