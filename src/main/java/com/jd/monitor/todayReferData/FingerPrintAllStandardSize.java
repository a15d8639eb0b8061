/*
 * Returns a reference size for the current hour of the day. The hour string comes from TimeFormat,
 * using the pattern "HH" and the current Date. It is compared with fixed two-digit strings, the
 * matching table value is chosen and then multiplied by 1024. The values rise from 0.00 at "01" to
 * 1000.00 at "23", so the result climbs steadily through the day.
 */
package com.jd.monitor.todayReferData;

import com.jd.monitor.utils.TimeFormat;

import java.util.Date;

public class FingerPrintAllStandardSize {
    public static Double getStandardSize() {
        // Both variables start at 0.00. A string that matches no branch, such as "00", falls
        // through every comparison and the method returns 0.0.
        Double standardSize = 0.00, logTimeStandardSize = 0.00;

        String dateFormat = "HH";
        String logTime = TimeFormat.getDateFormat(dateFormat, new Date());
        // Putting the literal first means a null hour string simply matches nothing instead of
        // throwing. Hours "01" to "04" also map to 0.00.
        if ("01".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("02".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("03".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("04".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("05".equals(logTime)) {
            logTimeStandardSize = 55.00;
        } else if ("06".equals(logTime)) {
            logTimeStandardSize = 65.00;
        } else if ("07".equals(logTime)) {
            logTimeStandardSize = 80.00;
        } else if ("08".equals(logTime)) {
            logTimeStandardSize = 110.00;
        } else if ("09".equals(logTime)) {
            logTimeStandardSize = 150.00;
        } else if ("10".equals(logTime)) {
            logTimeStandardSize = 230.00;
        } else if ("11".equals(logTime)) {
            logTimeStandardSize = 310.00;
        } else if ("12".equals(logTime)) {
            logTimeStandardSize = 370.00;
        } else if ("13".equals(logTime)) {
            logTimeStandardSize = 400.00;
        } else if ("14".equals(logTime)) {
            logTimeStandardSize = 485.00;
        } else if ("15".equals(logTime)) {
            logTimeStandardSize = 565.00;
        } else if ("16".equals(logTime)) {
            logTimeStandardSize = 618.00;
        } else if ("17".equals(logTime)) {
            logTimeStandardSize = 688.00;
        } else if ("18".equals(logTime)) {
            logTimeStandardSize = 750.00;
        } else if ("19".equals(logTime)) {
            logTimeStandardSize = 795.00;
        } else if ("20".equals(logTime)) {
            logTimeStandardSize = 855.00;
        } else if ("21".equals(logTime)) {
            logTimeStandardSize = 910.00;
        } else if ("22".equals(logTime)) {
            logTimeStandardSize = 968.00;
        } else if ("23".equals(logTime)) {
            logTimeStandardSize = 1000.00;
        }
        // The Double is unboxed and multiplied by a long, and the double result is boxed again.
        // For "10": 230.00 * 1024 = 235520.0.
        standardSize = logTimeStandardSize * 1024L;

        return standardSize;
    }
}
