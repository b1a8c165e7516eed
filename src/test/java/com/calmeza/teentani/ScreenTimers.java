package com.calmeza.teentani;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the screens' java.util.Timers, all of them: the screens replace their Timer
 * fields without cancelling the old timers, so only the live "Timer-N" threads reach every one.
 * Needs --add-opens java.base/java.util=ALL-UNNAMED (the pom's surefire argLine).
 */
public final class ScreenTimers {

    private ScreenTimers() {
    }

    private static List<Thread> timerThreads() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] all = new Thread[root.activeCount() * 2 + 16];
        int n = root.enumerate(all, true);
        List<Thread> timers = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (all[i].getClass().getName().equals("java.util.TimerThread") && all[i].getName().startsWith("Timer-")) {
                timers.add(all[i]);
            }
        }
        return timers;
    }

    private static Field field(String className, String name) throws Exception {
        Field f = Class.forName(className).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Moves every pending task out of real time's reach, so the machine's speed decides nothing; a
     * test that needs one runs it itself (PlayOnlineActivityTest.fire). Tests call it around idling.
     */
    public static void hold() {
        try {
            Field lock = field("java.util.TimerTask", "lock");
            Field next = field("java.util.TimerTask", "nextExecutionTime");
            for (Thread thread : timerThreads()) {
                Object queue = field("java.util.TimerThread", "queue").get(thread);
                synchronized (queue) {
                    Object[] tasks = (Object[]) field("java.util.TaskQueue", "queue").get(queue);
                    int size = field("java.util.TaskQueue", "size").getInt(queue);
                    for (int i = 1; i <= size; i++) {
                        synchronized (lock.get(tasks[i])) {
                            next.setLong(tasks[i], Long.MAX_VALUE / 2);
                        }
                    }
                    queue.notify();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Cancels every timer and waits for its thread to end: nothing a finished test started posts later. */
    public static void stopAll() {
        try {
            List<Thread> threads = timerThreads();
            Method clear = Class.forName("java.util.TaskQueue").getDeclaredMethod("clear");
            clear.setAccessible(true);
            for (Thread thread : threads) {
                Object queue = field("java.util.TimerThread", "queue").get(thread);
                synchronized (queue) {
                    // what Timer.cancel() does
                    field("java.util.TimerThread", "newTasksMayBeScheduled").setBoolean(thread, false);
                    clear.invoke(queue);
                    queue.notify();
                }
            }
            for (Thread thread : threads) {
                thread.join(10000);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
