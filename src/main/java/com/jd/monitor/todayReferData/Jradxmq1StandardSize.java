/*
 * Returns a reference size for the current hour. The hour string comes from TimeFormat with
 * pattern "HH" and the current Date, and each string from "01" to "23" selects a value that is
 * scaled by 1024. The values increase through the day from 0.00 to 460.00, with "05" and "06"
 * sharing 60.00, so the figure never drops from one listed hour to the next.
 */
package com.jd.monitor.todayReferData;

import com.jd.monitor.utils.TimeFormat;

import java.util.Date;

public class Jradxmq1StandardSize {
    public static Double getStandardSize() {
        // A string outside "01" to "23", such as "00", matches no branch and leaves 0.00, so the
        // method returns 0.0.
        Double standardSize = 0.00, logTimeStandardSize = 0.00;

        String dateFormat = "HH";
        String logTime = TimeFormat.getDateFormat(dateFormat, new Date());
        // Each hour needs its own branch in the chain, so a new hour only takes effect once a
        // matching else-if is added here.
        if ("01".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("02".equals(logTime)) {
            logTimeStandardSize = 10.00;
        } else if ("03".equals(logTime)) {
            logTimeStandardSize = 25.00;
        } else if ("04".equals(logTime)) {
            logTimeStandardSize = 40.00;
        } else if ("05".equals(logTime)) {
            logTimeStandardSize = 60.00;
        } else if ("06".equals(logTime)) {
            logTimeStandardSize = 60.00;
        } else if ("07".equals(logTime)) {
            logTimeStandardSize = 90.00;
        } else if ("08".equals(logTime)) {
            logTimeStandardSize = 115.00;
        } else if ("09".equals(logTime)) {
            logTimeStandardSize = 130.00;
        } else if ("10".equals(logTime)) {
            logTimeStandardSize = 150.00;
        } else if ("11".equals(logTime)) {
            logTimeStandardSize = 166.00;
        } else if ("12".equals(logTime)) {
            logTimeStandardSize = 185.00;
        } else if ("13".equals(logTime)) {
            logTimeStandardSize = 226.00;
        } else if ("14".equals(logTime)) {
            logTimeStandardSize = 247.00;
        } else if ("15".equals(logTime)) {
            logTimeStandardSize = 265.00;
        } else if ("16".equals(logTime)) {
            logTimeStandardSize = 295.00;
        } else if ("17".equals(logTime)) {
            logTimeStandardSize = 304.00;
        } else if ("18".equals(logTime)) {
            logTimeStandardSize = 341.00;
        } else if ("19".equals(logTime)) {
            logTimeStandardSize = 355.00;
        } else if ("20".equals(logTime)) {
            logTimeStandardSize = 385.00;
        } else if ("21".equals(logTime)) {
            logTimeStandardSize = 415.00;
        } else if ("22".equals(logTime)) {
            logTimeStandardSize = 423.00;
        } else if ("23".equals(logTime)) {
            logTimeStandardSize = 460.00;
        }
        // The unboxed value is multiplied by a long and the double result is boxed. For "10":
        // 150.00 * 1024 = 153600.0. For "23": 460.00 * 1024 = 471040.0.
        standardSize = logTimeStandardSize * 1024L;

        return standardSize;
    }
}
