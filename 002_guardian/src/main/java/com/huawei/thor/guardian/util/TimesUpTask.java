/*
 * Runs delayed and repeated checks on one shared timer. getInstance lazily creates the single
 * instance and its Timer, so every task runs in turn on the same background thread.
 * checkAndRunAsync schedules a check; when the check's future resolves true, runAsync decrements
 * limit in the caller's params map and reschedules after interval, until limit reaches zero and
 * onExceedLimits runs. A false result ends the cycle.
 */
package com.huawei.thor.guardian.util;

import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TimesUpTask: timer task for checking recording command execution or timeout check.
 */
public class TimesUpTask {

    private static final Logger log = LoggerFactory.getLogger(TimesUpTask.class);

    /**
     * singleInstance.
     */
    private static TimesUpTask instance;

    /**
     * One thread runs all tasks, so a slow task delays every later one.
     */
    Timer timer;

    private TimesUpTask() {
        this.timer = new Timer("times-up-task");
    }

    /**
     * get singleInstance.
     *
     */
    public static synchronized TimesUpTask getInstance() {
        if (instance == null) {
            instance = new TimesUpTask();
        }
        return instance;
    }

    /**
     * Runs the task once the delay, given in seconds, has passed.
     */
    public void timesUp(Runnable task, long delay) {
        Objects.requireNonNull(task, "task is required");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        };
        // Unlike checkAndRunAsync, this delay is in seconds and is converted to milliseconds here.
        this.timer.schedule(timerTask, delay * 1000L);
    }

    /**
     * Check condition and continue checking if it has not completed.
     * After extra attempting. And still not completed, the do onExceedLimits.
     *
     */
    public void checkAndRunAsync(TimerChecker<CompletableFuture<Boolean>> checker, long delay,
        Map<String, Long> params, Runnable onExceedLimits) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                CompletableFuture<Boolean> future = checker.check(params.get("checks"),
                    params.get("limit"));
                // The next step waits on the future; one that never completes, or completes
                // exceptionally, ends the cycle without onExceedLimits.
                future.thenAccept(conditionState -> {
                    runAsync(conditionState, params, onExceedLimits, checker);
                });
            }
        };
        this.timer.schedule(timerTask, delay);
    }

    private void runAsync(Boolean conditionState, Map<String, Long> params,
        Runnable onExceedLimits, TimerChecker<CompletableFuture<Boolean>> checker) {
        if (!conditionState) {
            return;
        }
        // With limit 1 this schedules one more check with limit 0, and a true result from that
        // check runs onExceedLimits.
        if (params.get("limit") > 0) {
            params.put("limit", params.get("limit") - 1);
            checkAndRunAsync(checker, params.get("interval"), params, onExceedLimits);
        } else if (onExceedLimits != null) {
            onExceedLimits.run();
        }
    }
}
