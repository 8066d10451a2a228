/*
 * Runs submitted Runnables one at a time, in submission order, on a single background thread:
 * addTask appends under the queue's lock and starts a TaskWorker only when no worker thread is
 * recorded.
 */
package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;

/**
 * 后台任务
 *
 *
 */
public final class TaskQueue {

    private static TaskQueue sInstance = new TaskQueue();

    public static TaskQueue getInstance() {
        return sInstance;
    }

    Thread mThread;

    LinkedList<Runnable> mTasks;

    public TaskQueue() {
        mThread = null;
        mTasks = new LinkedList<Runnable>();
    }

    public final synchronized void addTask(Runnable runnable) {
        mTasks.add(runnable);
        if (mThread == null) {
            mThread = new Thread(new TaskWorker(this));
            mThread.start();
        }
    }
}
