/*
 * Fixes the task queue's element type to ScheduledTask, passing false.
 */
package unnamed

public class ScheduledTaskQueue : TaskQueue<ScheduledTask>(false)
