/*
 * A thread whose behaviour is fixed by the constructor used. The name-only constructor makes it
 * the timeout watchdog: it loops, waiting under AsyncTimeout.lock for the next expired timeout,
 * and then calls that timeout's timedOut after releasing the lock. The group constructor makes a
 * thread that lowers itself to the lowest priority and waits until it is interrupted.
 */
package app.io.buffer;

import watchdog.TimeoutQueue;

import java.util.concurrent.locks.ReentrantLock;

public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
        this.mode = 0;
    }
    
    public WatchdogThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 1;
    }
    
    /** 0 runs the timeout watchdog; any other mode only parks the thread. */
    public final int mode;

      @Override public final void run() {
        switch (mode) {
            case 0:
                while (true) {
                    try {
                        ReentrantLock lock = AsyncTimeout.lock;
                        lock.lock();
                        AsyncTimeout timedOut;
                        try {
                            timedOut = TimeoutQueue.awaitTimeout();

                            // The queue is empty. Let this thread exit.
                            if (timedOut == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }
                        } finally {
                            // The lock is released before timedOut runs, so a slow socket close
                            // does not hold up other users of AsyncTimeout.lock.
                            lock.unlock();
                        }

                        // Didn't find a node to interrupt. Try again.
                        if (timedOut == null) continue;

                        // Close the timed out node.
                        timedOut.timedOut();
                    } catch (InterruptedException ignored) {
                    }
                }
            // Reached only in mode 1, because case 0 leaves solely by return and never falls
            // through.
            default:
                // Lowest thread priority.
                android.os.Process.setThreadPriority(19);

                synchronized (this) {
                    try {
                        // The loop waits again after any notify or spurious wakeup, so only an
                        // interrupt ends the thread.
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
        }
    }
}
