/*
 * Declares a stat slice contract: settable start and end times plus clear.
 */
package com.selroza.fmq.common.stat;

public interface PerfStatSlice {

    public long getStartTime();

    public void setStartTime(long time);

    public long getEndTime();

    public void setEndTime(long time);

    public void clear();

}
