/*
 * Exercises the size monitor: tests lay out sparse partition files under the stage directory, run
 * the hourly check, the daily summary or a single size comparison, and read back the alarms
 * written to the default topic file. The default time zone is shifted so the local hour is 15 for
 * the whole class, then restored afterwards.
 */
package com.jd.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jd.monitor.function.CommonMethod;
import com.jd.monitor.function.DayMonitor;
import com.jd.monitor.function.HourMonitor;
import com.jd.monitor.todayReferData.QdAllDataStandardSize;
import com.jd.monitor.utils.ExecCmd;
import com.jd.monitor.utils.TimeFormat;
import com.jd.monitor.utils.UnitConvert;
import com.talrinor.wyunc.client.fmq.impl.TopicFiles;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.model.requestwrapper.UncMsgRequestDataWrapper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MonitorTest {

    private static final String STAGE = System.getenv("HDFS_ROOT") + "/apps/hive/warehouse/stage.db/";
    private static final long G = 1L << 30;
    private static final TimeZone ZONE = TimeZone.getDefault();

    /** A zone in which it is now 15 o'clock, when every hourly table has a standard. */
    @BeforeClass
    public static void atFifteenOClock() {
        // Epoch milliseconds counted in hours, modulo 24, give the UTC hour; at 09:xx UTC that is
        // 9, so the offset is (15 - 9) h = +6 h and local time reads 15:xx.
        int hour = (int) (System.currentTimeMillis() / 3600000 % 24);
        TimeZone.setDefault(new SimpleTimeZone((15 - hour) * 3600000, "MonitorTest"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Before
    public void emptyHdfsAndTopic() throws Exception {
        if (new File(STAGE).exists()) {
            // The deepest entries go first because of the reverse path order, since File.delete
            // cannot remove a directory that still has children.
            Files.walk(Paths.get(STAGE)).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        TopicFiles.clear(TopicFiles.DEFAULT_TOPIC);
    }

    /** A partition of the given size, as a sparse file. */
    private static void partition(String table, String day, long bytes) throws Exception {
        File dir = new File(STAGE + table + "/dt=" + day);
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "part-0"), "rw")) {
            // setLength sets the size without writing bytes, so a partition can claim thousands of
            // G.
            file.setLength(bytes);
        }
    }

    private static List<UncMsgRequestDataWrapper> waitForSent(int count) throws Exception {
        // Polls every 100 ms for about 10 s at most, then returns whatever is there, leaving any
        // shortfall to the caller's assertion.
        for (int i = 0; i < 100 && TopicFiles.read(TopicFiles.DEFAULT_TOPIC).size() < count; i++) {
            Thread.sleep(100);
        }
        return TopicFiles.read(TopicFiles.DEFAULT_TOPIC);
    }

    @Test
    public void startRunsTheHourlyCheckAtOnce() throws Exception {
        partition("s_h10_qd_all_data", TimeFormat.toDateFormat(0), 1 * G);

        MonitorMain.main(new String[0]);

        assertEquals(2, waitForSent(2).size());
    }

    @Test
    public void hourlyCheckAlarmsByTextAndDongdongWhenATableIsBelowItsStandard() throws Exception {
        // The reference text is later expected to be this M value divided by 1024, followed by G.
        Double standard = QdAllDataStandardSize.getStandardSize();
        partition("s_h10_qd_all_data", TimeFormat.toDateFormat(0), 1 * G);
        partition("s_h10_qd_all_data", TimeFormat.toDateFormat(-1), 5000 * G);

        new HourMonitor().giveTableAndTime();

        List<UncMsgRequestDataWrapper> sent = TopicFiles.read(TopicFiles.DEFAULT_TOPIC);
        assertEquals(2, sent.size());
        // The _sms template comes first, then the _dd one; both share the app code, bizNo and body
        // parameters.
        assertEquals("etl_hdfs_filesize_sms", sent.get(0).getTemplateCode());
        assertEquals("etl_hdfs_filesize_dd", sent.get(1).getTemplateCode());
        for (UncMsgRequestDataWrapper wrapper : sent) {
            UncMsgRequest request = wrapper.getWrappedObject();
            assertEquals("etl_hdfs_filesize", request.getAppCode());
            assertEquals(sent.get(0).getBizNo(), request.getBizNo());
            Map<String, Object> params = request.getBodyParams();
            assertEquals("s_h10_qd_all_data", params.get("hdfsTable"));
            assertEquals("1.0G", params.get("filesize"));
            // For example, a standard of 552960.0 M would be expected as 540.0G.
            assertEquals(standard / 1024 + "G", params.get("reference"));
            assertTrue(((String) params.get("time")).startsWith(TimeFormat.toDateFormat(0)));
        }
    }

    @Test
    public void dailySummarySendsOneTextListingEachTableFound() throws Exception {
        String yesterday = TimeFormat.toYestdayFormat();
        partition("s_h10_jradxmq1", yesterday, 300 * G);
        partition("s_h10_risk_realtime", yesterday, 1536 * G);
        partition("s_h10_risk_realtime", TimeFormat.toDateFormat(0), 1 * G);
        // The today-dated partitions are expected to stay out of the summary of yesterday's sizes.
        partition("s_h10_qd_all_data", TimeFormat.toDateFormat(0), 1 * G);

        new DayMonitor().giveTableAndTime();

        List<UncMsgRequestDataWrapper> sent = TopicFiles.read(TopicFiles.DEFAULT_TOPIC);
        assertEquals(1, sent.size());
        assertEquals("etl_hdfs_filesize_simp_sms", sent.get(0).getTemplateCode());
        // 1536 G is expected as 1.5T (1536 / 1024) and 300 G as 300.0G, with the entries joined by
        // commas.
        assertEquals("jradxmq1:300.0G,riskreal:1.5T", sent.get(0).getWrappedObject().getBodyParams().get("message"));
    }

    @Test
    public void sizesInTGAndMAreComparedInMAndOnlySmallerOnesAlarm() throws Exception {
        // The reference is in M: 1.0 T = 1048576 M alarms against 1126400 M but not against
        // 1024000 M; 900 M alarms against 1024 M; 2.0 G = 2048 M does not alarm; the K line is
        // expected to alarm against 0.0.
        CommonMethod.judgeSize("1.0 T  /t/dt=x", 1100.0 * 1024, "t", "now");
        CommonMethod.judgeSize("1.0 T  /t/dt=x", 1000.0 * 1024, "t", "now");
        CommonMethod.judgeSize("900.0 M  /t/dt=x", 1024.0, "t", "now");
        CommonMethod.judgeSize("2.0 G  /t/dt=x", 1024.0, "t", "now");
        CommonMethod.judgeSize("512.0 K  /t/dt=x", 0.0, "t", "now");

        List<UncMsgRequestDataWrapper> sent = TopicFiles.read(TopicFiles.DEFAULT_TOPIC);
        // Three alarms of two messages each, so indexes 0, 2 and 4 start the T, M and K alarms.
        assertEquals(6, sent.size());
        assertEquals("1.0T", sent.get(0).getWrappedObject().getBodyParams().get("filesize"));
        // The reference is written in the size's unit: 1126400 M / 1024 / 1024 = 1.07421875 T.
        assertEquals("1.07421875T", sent.get(0).getWrappedObject().getBodyParams().get("reference"));
        assertEquals("900.0M", sent.get(2).getWrappedObject().getBodyParams().get("filesize"));
        assertEquals("1024.0M", sent.get(2).getWrappedObject().getBodyParams().get("reference"));
        assertEquals("512.0K", sent.get(4).getWrappedObject().getBodyParams().get("filesize"));
    }

    @Test(timeout = 20000)
    public void aCommandThatWritesMuchToItsErrorsStillEnds() {
        // 200000 bytes on standard error exceed a usual pipe buffer; the timeout fails the test if
        // the call blocks.
        assertEquals(Collections.singletonList("ok"), ExecCmd.execLinuxCommon("head -c 200000 /dev/zero >&2; echo ok"));
    }

    @Test
    public void standardInMIsWrittenInTheFileUnit() {
        // Each unit step divides by 1024 once: 552960 / 1024 = 540.0G, and 1572864 / 1024 / 1024 =
        // 1.5T.
        assertEquals("540.0G", UnitConvert.UniformUnit("G", 552960.0));
        assertEquals("1.5T", UnitConvert.UniformUnit("T", 1572864.0));
        assertEquals("165.0M", UnitConvert.UniformUnit("M", 165.0));
    }
}
