/*
 * Checks TaskQueue's single-worker behaviour through its mThread and mTasks fields. The first test
 * checks three things: tasks added while the worker is busy run in order on one background thread;
 * that thread ends once the queue drains; and a later task starts a fresh thread. The second test
 * puts in a list whose isEmpty stalls the worker right after it finds the list empty. In that gap
 * it adds a task, then checks that this task still runs.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    @Test
    public void runsTasksInOrderOnOneWorkerAndStartsANewOneAfterTheQueueEmpties() throws Exception {
        TaskQueue queue = new TaskQueue();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        // Keeps task "a" blocked until all three adds are done, so "b" and "c" are queued while
        // the worker is still busy.
        CountDownLatch allAdded = new CountDownLatch(1);

        queue.addTask(() -> {
            await(allAdded);
            ran.add("a");
            threads.add(Thread.currentThread());
        });
        // Read right after the first add. The next two adds must leave the same thread in mThread
        // rather than start another.
        Thread firstWorker = queue.mThread;
        queue.addTask(() -> { ran.add("b"); threads.add(Thread.currentThread()); });
        queue.addTask(() -> { ran.add("c"); threads.add(Thread.currentThread()); });
        assertSame(firstWorker, queue.mThread);
        allAdded.countDown();
        // Bounded at 5 s. The assertions after it expect the worker to have run all three tasks
        // and ended by then.
        firstWorker.join(5000);

        assertEquals(java.util.Arrays.asList("a", "b", "c"), ran);
        // Indexes 0 and 2 are the threads that ran "a" and "c", so one worker ran both ends of the
        // queue.
        assertSame(firstWorker, threads.get(0));
        assertSame(firstWorker, threads.get(2));
        assertNotSame(Thread.currentThread(), firstWorker);

        CountDownLatch ranAgain = new CountDownLatch(1);
        // The first worker has ended by now, so this add has to start a new thread. Its entry is
        // index 3, after the three earlier tasks.
        queue.addTask(() -> { threads.add(Thread.currentThread()); ranAgain.countDown(); });
        assertTrue(ranAgain.await(5, TimeUnit.SECONDS));
        assertNotSame(firstWorker, threads.get(3));
    }

    @Test
    public void aTaskAddedJustAsTheWorkerFindsTheListEmptyStillRuns() throws Exception {
        TaskQueue queue = new TaskQueue();
        CountDownLatch foundEmpty = new CountDownLatch(1);
        CountDownLatch added = new CountDownLatch(1);
        // Holds the worker for a moment right after it finds the list empty.
        queue.mTasks = new LinkedList<Runnable>() {
            @Override
            public boolean isEmpty() {
                // The answer is taken before the pause, so it is out of date once the test adds a
                // task during the wait.
                boolean empty = super.isEmpty();
                // The count check pauses only the first empty check. Later checks return at once,
                // so the worker can still finish.
                if (empty && foundEmpty.getCount() > 0) {
                    foundEmpty.countDown();
                    try {
                        // Waits until the test has added its second task, up to 500 ms, before
                        // reporting the list as empty.
                        added.await(500, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return empty;
            }
        };
        // An empty task, so the worker soon comes back and asks whether the list is empty.
        queue.addTask(() -> { });
        assertTrue(foundEmpty.await(5, TimeUnit.SECONDS));

        CountDownLatch ran = new CountDownLatch(1);
        // Added while the worker is paused holding its out-of-date "empty" answer.
        queue.addTask(ran::countDown);
        added.countDown();
        assertTrue("the task added as the worker ended ran", ran.await(5, TimeUnit.SECONDS));
    }

    /**
     * A timeout is not reported here. Callers rely on later assertions, and an interrupt is passed
     * on by resetting the flag.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
