package com.alipay.apmobilesecuritysdk.f;

import android.os.Process;

final class TaskWorker implements Runnable {
    final TaskQueue mOwner;

    TaskWorker(TaskQueue taskQueue) {
        mOwner = taskQueue;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            // The loop ends as soon as the list is empty, and the finally block then clears the
            // thread reference so the next addTask starts a new worker.
            while(!mOwner.mTasks.isEmpty()) {
                Runnable runnable = (Runnable) mOwner.mTasks.get(0);
                mOwner.mTasks.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception exception) {

        } finally {
            mOwner.mThread = null;
        }


    }


}
