/*
 * Returns a reference size for the current hour of the day. TimeFormat formats the current Date
 * with pattern "HH", and each string from "02" to "23" is matched to a table value, which is
 * scaled by 1024. From "05" onward the values rise from 20.00 to 685.00 and never drop from one
 * hour to the next.
 */
package com.jd.monitor.todayReferData;

import com.jd.monitor.utils.TimeFormat;

import java.util.Date;

public class RiskPayMKStandardSize {
    public static Double getStandardSize() {
        // The chain starts at "02", so "01", "00" or any unmatched string keeps this 0.00 and the
        // method returns 0.0.
        Double standardSize = 0.00, logTimeStandardSize = 0.00;

        String dateFormat = "HH";
        String logTime = TimeFormat.getDateFormat(dateFormat, new Date());
        // Hours "02" to "04" also give 0.00, and "05" and "06" share 20.00.
        if ("02".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("03".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("04".equals(logTime)) {
            logTimeStandardSize = 0.00;
        } else if ("05".equals(logTime)) {
            logTimeStandardSize = 20.00;
        } else if ("06".equals(logTime)) {
            logTimeStandardSize = 20.00;
        } else if ("07".equals(logTime)) {
            logTimeStandardSize = 29.00;
        } else if ("08".equals(logTime)) {
            logTimeStandardSize = 58.00;
        } else if ("09".equals(logTime)) {
            logTimeStandardSize = 84.00;
        } else if ("10".equals(logTime)) {
            logTimeStandardSize = 110.00;
        } else if ("11".equals(logTime)) {
            logTimeStandardSize = 165.00;
        } else if ("12".equals(logTime)) {
            logTimeStandardSize = 210.00;
        } else if ("13".equals(logTime)) {
            logTimeStandardSize = 265.00;
        } else if ("14".equals(logTime)) {
            logTimeStandardSize = 305.00;
        } else if ("15".equals(logTime)) {
            logTimeStandardSize = 360.00;
        } else if ("16".equals(logTime)) {
            logTimeStandardSize = 405.00;
        } else if ("17".equals(logTime)) {
            logTimeStandardSize = 455.00;
        } else if ("18".equals(logTime)) {
            logTimeStandardSize = 490.00;
        } else if ("19".equals(logTime)) {
            logTimeStandardSize = 530.00;
        } else if ("20".equals(logTime)) {
            logTimeStandardSize = 570.00;
        } else if ("21".equals(logTime)) {
            logTimeStandardSize = 595.00;
        } else if ("22".equals(logTime)) {
            logTimeStandardSize = 640.00;
        } else if ("23".equals(logTime)) {
            logTimeStandardSize = 685.00;
        }
        // The value is unboxed, multiplied by a long and boxed again. For "10": 110.00 * 1024 =
        // 112640.0. For "23": 685.00 * 1024 = 701440.0.
        standardSize = logTimeStandardSize * 1024L;

        return standardSize;
    }
}
