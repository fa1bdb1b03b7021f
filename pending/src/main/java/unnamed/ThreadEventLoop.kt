/*
 * Event loop tied to one thread, which subclasses supply through getThread. It can wake that
 * thread from other threads and hands delayed resumes to DelayExecutor.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadEventLoop : EventLoop() {
    fun unparkThread() {
        val thread = getThread()
        // Only callers on another thread wake the loop thread. A TimeSourceHolder time source,
        // when set, does the unparking instead of LockSupport.
        if (Thread.currentThread() !== thread) {
            val timeSource = TimeSourceHolder.timeSource
            if (timeSource != null) {
                timeSource.unpark(thread)
            } else {
                LockSupport.unpark(thread)
            }
        }
    }

    abstract fun getThread(): Thread

    fun scheduleDelayedResume(delay: Long, task: ThreadProvider.Task) {
        DelayExecutor.scheduleResumeAfterDelay(delay, task)
    }
}
