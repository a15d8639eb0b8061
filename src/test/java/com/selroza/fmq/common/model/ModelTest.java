/*
 * Checks model behaviour: AlarmPolicy ordering and its JSON-like toString, the string forms of
 * Application and KafkaApplication built from a BizSystem and an endpoint, and LockUtil.tryLock
 * returning either the time left or LOCK_FAIL.
 */
package com.selroza.fmq.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selroza.fmq.common.model.AlarmPolicy.AlarmLevel;
import com.selroza.fmq.registry.util.LockUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;

public class ModelTest {

    @Test
    public void alarmPoliciesSortByThresholdWithNullsFirst() {
        AlarmPolicy high = new AlarmPolicy("disk", UserType.ADMIN, AlarmLevel.FATAL, 90.0);
        AlarmPolicy low = new AlarmPolicy("disk", UserType.ADMIN, AlarmLevel.NORMAL, 10.0);
        // No threshold is given; the expected order puts this policy first, and its toString omits
        // the threshold.
        AlarmPolicy none = new AlarmPolicy("disk", UserType.ADMIN, AlarmLevel.NORMAL);
        List<AlarmPolicy> policies = new ArrayList<>(Arrays.asList(high, none, low));
        Collections.sort(policies);
        assertEquals(Arrays.asList(none, low, high), policies);
        // null compares as 1, and equal thresholds compare as 0 even when the type and level
        // differ.
        assertEquals(1, low.compareTo(null));
        assertEquals(0, low.compareTo(new AlarmPolicy("cpu", UserType.ADMIN, AlarmLevel.ALL, 10.0)));
        // interval 30 appears even though no interval was passed in.
        assertEquals("AlarmPolicy {\"type\":\"disk\",\"interval\":30,\"threshold\":90.0}", high.toString());
        assertEquals("AlarmPolicy {\"type\":\"disk\",\"interval\":30}", none.toString());
    }

    @Test
    public void applicationsDescribeThemselvesWithTheirSystemAndDate() throws Exception {
        BizSystem system = new BizSystem();
        system.setCode("wyunc");
        system.setName("通知");
        Application application = new Application();
        application.setSystem(system);
        application.setTopicCode("unc_msg");
        application.setEndpoint(EndPoint.PRODUCER);
        application.setCreateTime(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-10"));
        // The endpoint shows as its Chinese label and the date as yyyy-MM-dd; an unset feedback
        // becomes an empty string, while the Kafka form omits the topic and time it never set.
        assertEquals("{\"app\":\"wyunc\",\"appName\":\"通知\",\"topic\":\"unc_msg\",\"endpoint\":\"生产者\","
                + "\"time\":\"2026-12-10\",\"feedback\":\"\"}", application.toString());

        KafkaApplication kafka = new KafkaApplication();
        kafka.setSystem(system);
        kafka.setEndpoint(EndPoint.CONSUMER);
        kafka.setFeedback("ok");
        assertEquals("{\"app\":\"wyunc\",\"appName\":\"通知\",\"endpoint\":\"消费者\",\"feedback\":\"ok\"}", kafka.toString());
    }

    @Test
    public void tryLockReturnsTheTimeLeftOrFails() throws Exception {
        ReentrantLock lock = new ReentrantLock();
        long left = LockUtil.tryLock(lock, 1000);
        assertTrue(left > 0 && left <= 1000);

        long[] otherResult = new long[1];
        // Another thread cannot take the lock held here, so after waiting 50 it gets LOCK_FAIL.
        Thread other = new Thread(() -> otherResult[0] = LockUtil.tryLock(lock, 50));
        other.start();
        other.join();
        assertEquals(LockUtil.LOCK_FAIL, otherResult[0]);
        lock.unlock();

        // Zero and negative waits still take the now free lock, returning 0 and -1; the hold count
        // of 2 shows that both calls acquired it.
        assertEquals(0, LockUtil.tryLock(lock, 0));
        assertEquals(-1, LockUtil.tryLock(lock, -5));
        assertEquals(2, lock.getHoldCount());
    }
}
