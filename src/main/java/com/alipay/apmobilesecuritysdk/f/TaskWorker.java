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
            // The list is read and, once empty, the thread reference cleared under the queue's
            // lock, so an addTask either hands its task to this loop or starts a new worker.
            while(true) {
                Runnable runnable;
                synchronized (mOwner) {
                    if (mOwner.mTasks.isEmpty()) {
                        mOwner.mThread = null;
                        break;
                    }
                    runnable = (Runnable) mOwner.mTasks.remove(0);
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception exception) {

        } finally {
            synchronized (mOwner) {
                if (mOwner.mThread == Thread.currentThread()) {
                    mOwner.mThread = null;
                }
            }
        }


    }


}
