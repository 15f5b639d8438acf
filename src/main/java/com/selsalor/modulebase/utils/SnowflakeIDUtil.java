/*
 * Generates 64-bit ids that increase over time on one instance, which keeps the last millisecond
 * and a sequence number under its own lock.
 */
package com.selsalor.modulebase.utils;

/**
 * 雪花算法 ID: 41 位毫秒时间差 | 5 位数据中心 | 5 位机器 | 12 位序列
 */
public class SnowflakeIDUtil {
    private static final long EPOCH = 1514736000000L; // 2018-01-01
    private static final long WORKER_BITS = 5L;
    private static final long DATACENTER_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * Both values are 5 bits wide, so this gives 31, and the sequence mask gives 4095.
     */
    private static final long MAX_ID = ~(-1L << WORKER_BITS);
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private final long workerId;
    private final long datacenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public SnowflakeIDUtil(long workerId, long datacenterId) {
        if (workerId > MAX_ID || workerId < 0 || datacenterId > MAX_ID || datacenterId < 0) {
            throw new IllegalArgumentException("workerId/datacenterId must be 0.." + MAX_ID);
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp; // 时钟回拨时沿用上次时间, 靠序列区分
        }
        if (timestamp == lastTimestamp) {
            // Within one millisecond the sequence counts up. Past 4095 it wraps to 0, and the loop
            // then waits for the next millisecond so that no id repeats.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            // A new millisecond restarts the sequence at 0.
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // The parts are shifted by 22, 17 and 12 bits. For example, delta 1000, datacenter 2,
        // worker 1 and sequence 3 give 4194304000+262144+4096+3 = 4194570243.
        return ((timestamp - EPOCH) << (SEQUENCE_BITS + WORKER_BITS + DATACENTER_BITS))
                | (datacenterId << (SEQUENCE_BITS + WORKER_BITS))
                | (workerId << SEQUENCE_BITS)
                | sequence;
    }
}
