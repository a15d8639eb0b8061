/*
 * Picks a reference size for the current hour, using the "HH" string from TimeFormat, and scales
 * it by 1024. The comparisons start at "10" and leave out "11".
 */
package com.jd.monitor.todayReferData;

import com.jd.monitor.utils.TimeFormat;

import java.util.Date;

public class MqILRStandardSize {
    public static Double getStandardSize() {
        // Because "11" has no branch, at that hour the value stays 0.00, just as it does before
        // "10".
        Double standardSize = 0.00, logTimeStandardSize = 0.00;

        String dateFormat = "HH";
        String logTime = TimeFormat.getDateFormat(dateFormat, new Date());
        // "13" and "14" map to 0.00. From "15" the values rise from 111.00 to 215.00 at "23".
        if ("10".equals(logTime)) {
            logTimeStandardSize = 30.00;
        } else if ("12".equals(logTime)) {
            logTimeStandardSize = 70.00;
        } else if ("13".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("14".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("15".equals(logTime)) {
            logTimeStandardSize = 111.00;
        } else if ("16".equals(logTime)) {
            logTimeStandardSize = 120.00;
        } else if ("17".equals(logTime)) {
            logTimeStandardSize = 135.00;
        } else if ("18".equals(logTime)) {
            logTimeStandardSize = 152.00;
        } else if ("19".equals(logTime)) {
            logTimeStandardSize = 165.00;
        } else if ("20".equals(logTime)) {
            logTimeStandardSize = 185.00;
        } else if ("21".equals(logTime)) {
            logTimeStandardSize = 190.00;
        } else if ("22".equals(logTime)) {
            logTimeStandardSize = 195.00;
        } else if ("23".equals(logTime)) {
            logTimeStandardSize = 215.00;
        }
        // For "23": 215.00 * 1024 = 220160.0. For "10": 30.00 * 1024 = 30720.0.
        standardSize = logTimeStandardSize * 1024L;

        return standardSize;
    }
}
