/*
 * Shares one single-thread scheduled executor through a lazily created instance; runTask queues a
 * Runnable to run once after delay milliseconds. Tasks run one at a time, so a slow task holds up
 * later ones.
 */
package com.selsalor.shell.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 延时任务: 一个后台线程按顺序执行
 */
public class ScheduledTask {

    private static ScheduledTask instance;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static synchronized ScheduledTask getInstance() {
        if (instance == null) {
            instance = new ScheduledTask();
        }
        return instance;
    }

    /**
     * @param delay 延时, 毫秒
     */
    public void runTask(Runnable task, long delay) {
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }
}
