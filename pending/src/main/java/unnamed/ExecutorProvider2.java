/*
 * Holds a process-wide ExecutorFactory, which is set during class initialization to a default
 * factory that builds fixed-size thread pools. getInstance returns the current factory from a
 * volatile field, so every thread reads the latest value. The default factory's newExecutor asks
 * createExecutor for a single-thread pool.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider2 {
   private static final ExecutorFactory DEFAULT_INSTANCE = new DefaultExecutorFactory();
   private static volatile ExecutorFactory instance;

   static {
      instance = DEFAULT_INSTANCE;
   }

   private ExecutorProvider2() {
   }

   public static ExecutorFactory getInstance() {
      return instance;
   }

   public static class DefaultExecutorFactory implements ExecutorFactory {
      private static final long CORE_THREAD_TIMEOUT_SECS = 60L;

      @SuppressLint({"ThreadPoolCreation"})
      public ExecutorService createExecutor(int threadCount, ThreadFactory threadFactory, ExecutorConfig config) {
         // Core and maximum sizes are both threadCount and the queue is unbounded, so extra tasks
         // wait in the queue instead of starting new threads.
         ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
         // Lets even core threads exit after 60 idle seconds, so an idle pool holds no threads.
         executor.allowCoreThreadTimeOut(true);
         // The wrapper hides the ThreadPoolExecutor methods, so callers cannot resize or
         // reconfigure the pool.
         return Executors.unconfigurableExecutorService(executor);
      }

      private DefaultExecutorFactory() {
      }

      @Override
      public ExecutorService newExecutor(ThreadFactory threadFactory, ExecutorConfig config) {
         return this.createExecutor(1, threadFactory, config);
      }
   }
}
