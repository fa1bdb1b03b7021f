/*
 * Creates threads from the default factory, naming each with the given prefix and a per-factory
 * counter, e.g. "worker[0]", then "worker[1]".
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCount;
  private final ThreadFactory defaultFactory;
  private final String namePrefix;
  
  public NamedThreadFactory(String name) {
    threadCount = new AtomicInteger();
    defaultFactory = Executors.defaultThreadFactory();
    Preconditions3.checkNotNull(name, "Name must not be null");
    namePrefix = name;
  }
  
  @Override public final Thread newThread(Runnable r) { 
    Thread thread = this.defaultFactory.newThread(new ThreadRunnableWrapper(r, 0));
    // getAndIncrement gives each thread a distinct number even when threads are created
    // concurrently.
    thread.setName(namePrefix + "[" + threadCount.getAndIncrement() + "]");
    return thread;
  }
}
