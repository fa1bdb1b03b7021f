package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An Executor backed by a thread pool. A task submitted from a thread that owns a task queue runs
 * on that thread, queued tasks being run one at a time in order.
 */
public class SerialExecutor extends BaseExecutor {


  private final ThreadPoolExecutor executor;
  private static final ThreadLocal<Deque<Runnable>> currentQueue = new ThreadLocal<>();

  public SerialExecutor() {
    ThreadFactory threadFactory = Executors.defaultThreadFactory();
    int processors = Runtime.getRuntime().availableProcessors();
    // One core thread per processor. With an unbounded queue the pool never grows past that, and
    // idle core threads end after 60 s because core timeout is allowed.
    executor = new ThreadPoolExecutor(processors, processors, 60, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), new ContextPropagatingThreadFactory(threadFactory));
    executor.allowCoreThreadTimeOut(true);
  }

  /**
   * Gives the current thread a new, empty task queue and runs the given task.
   */
  public static void runWithQueue(Runnable runnable) {
    currentQueue.set(new ArrayDeque<Runnable>());
    runnable.run();
  }

  /**
   * Adds a task to the queue and, if no other task is running, runs the queued tasks until the
   * queue is empty.
   */
  public static void drainQueue(Deque<Runnable> queue, Runnable newTask) {
    Checks.checkNotNull(queue);
    queue.add(newTask);

    // The caller that finds only its own task in the queue becomes the drainer. Each task is
    // removed only after it runs, so tasks added meanwhile just wait their turn.
    if (queue.size() > 1) {
      // Do nothing, another task is already running
      return;
    }

    // must have been the first element, just run tasks
    RuntimeException failure = null;
    while (true) {
      try {
        newTask.run();
      } catch (RuntimeException e) {
        if (failure == null) {
          failure = e;
        }
      } finally {
        queue.removeFirst();
      }
      newTask = queue.peekFirst();
      if (newTask == null) {
        if (failure != null) {
          throw failure;
        }
        return;
      }
    }
  }

  /** Runs the given {@code runnable} on the current thread's queue or on the pool. */
  @Override
  public final void execute(Runnable runnable) {
    final Deque<Runnable> queue = currentQueue.get();
    // Runs inline when the queue is empty or holds only the running task; a deeper queue sends the
    // task to the pool.
    if (queue != null && queue.size() <= 1) {
      drainQueue(queue, runnable);
    } else {
      // Otherwise hand the task to a pool thread and drain that thread's queue there.
      executor.execute(() -> drainQueue(currentQueue.get(), runnable));
    }
  }

  @Override
  public final Object getDelegate() {
    return executor;
  }

  @Override
  public final ExecutorService getExecutorService() {
    return executor;
  }
}
