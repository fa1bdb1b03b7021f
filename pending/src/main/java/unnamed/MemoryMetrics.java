/*
 * Reports memory limits and the current process name for the running app, with sizes in kilobytes
 * narrowed to int. The constructor takes one MemoryInfo snapshot and resolves the process name
 * once. Later reads of total memory and the name therefore reflect construction time, while the
 * max heap is read from the Runtime on every call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.perf.util.StorageUnit;

import java.util.Iterator;
import java.util.List;

public class MemoryMetrics {
   private static final PerfLogger logger = PerfLogger.getInstance();
   private final Runtime runtime;
   private final Context appContext;
   private final ActivityManager activityManager;
   private final String currentProcessName;
   private final ActivityManager.MemoryInfo memoryInfo;

   public MemoryMetrics(Context context) {
      this(Runtime.getRuntime(), context);
   }

   public final String getProcessName() {
      int currentPid = android.os.Process.myPid();
      List runningAppProcessInfoList = this.activityManager.getRunningAppProcesses();
      if (runningAppProcessInfoList != null) {
         Iterator iterator = runningAppProcessInfoList.iterator();

         while(iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo)iterator.next();
            if (runningAppProcessInfo.pid == currentPid) {
               return runningAppProcessInfo.processName;
            }
         }
      }

      // Fallback when the process list is null or holds no entry with this pid.
      return this.appContext.getPackageName();
   }

   /**
    * Memory class is given in megabytes; e.g. 256 becomes 262144 KB before narrowing.
    */
   public int getMemoryClassKb() {
      return MathUtils.saturatedIntCast(StorageUnit.MEGABYTES.toKilobytes((long)this.activityManager.getMemoryClass()));
   }

   public MemoryMetrics(Runtime runtime, Context context) {
      this.runtime = runtime;
      this.appContext = context;
      this.activityManager = (ActivityManager)context.getSystemService("activity");
      this.memoryInfo = new ActivityManager.MemoryInfo();
      this.activityManager.getMemoryInfo(this.memoryInfo);
      // Must run last: getProcessName reads activityManager and appContext, which are assigned
      // above.
      this.currentProcessName = this.getProcessName();
   }

   public int getTotalMemoryKb() {
      return MathUtils.saturatedIntCast(StorageUnit.BYTES.toKilobytes(this.memoryInfo.totalMem));
   }

   public int getMaxMemoryKb() {
      return MathUtils.saturatedIntCast(StorageUnit.BYTES.toKilobytes(this.runtime.maxMemory()));
   }

   public String getCurrentProcessName() {
      return this.currentProcessName;
   }
}
