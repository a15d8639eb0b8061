/*
 * Returns the current hour's reference size: the "HH" string from TimeFormat selects a value,
 * which is multiplied by 1024. Non-zero values exist only for "12", "18" and "23".
 */
package com.jd.monitor.todayReferData;

import com.jd.monitor.utils.TimeFormat;

import java.util.Date;

public class JrappDauInfoStandardSize {
    public static Double getStandardSize() {
        // Hours before "12", and any string not listed, keep 0.00 and return 0.0.
        Double standardSize = 0.00, logTimeStandardSize = 0.00;

        String dateFormat = "HH";
        String logTime = TimeFormat.getDateFormat(dateFormat, new Date());
        if ("12".equals(logTime)) {
            logTimeStandardSize = 5.00;
        } else if ("13".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("14".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("15".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("16".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("17".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("18".equals(logTime)) {
            logTimeStandardSize = 8.00;
        } else if ("19".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("20".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("21".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("22".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("23".equals(logTime)) {
            logTimeStandardSize = 12.00;
        }
        // For "12": 5.00 * 1024 = 5120.0. For "23": 12.00 * 1024 = 12288.0.
        standardSize = logTimeStandardSize * 1024L;

        return standardSize;
    }
}
