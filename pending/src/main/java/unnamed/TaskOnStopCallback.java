/*
 * Keeps one lifecycle callback per activity host, holding task-completion listeners through weak
 * references; k cancels those still alive and empties the list. getInstance reuses a callback
 * already found under the tag "TaskOnStopCallback" or builds a new one, and the constructor
 * registers itself under that same tag. k and addListener both lock the listener list, so adding
 * and cancelling from different threads never interleave.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskOnStopCallback extends LifecycleCallback {

   /**
    * Entries are WeakReferences, so a listener that has been collected elsewhere is simply skipped
    * when cancelling.
    */
   private final List listeners = new ArrayList();

   public TaskOnStopCallback(ActivityLifecycleHost activityLifecycleFragment) {
      super(activityLifecycleFragment);
      activityLifecycleFragment.registerCallback("TaskOnStopCallback", this);
   }

   public static TaskOnStopCallback getInstance(Activity activity) {
      ActivityLifecycleHost actyCallbackFragment = LifecycleCallback.d(activity);
      TaskOnStopCallback TaskOnStopCallback = actyCallbackFragment.getCallback("TaskOnStopCallback", TaskOnStopCallback.class);
      if (TaskOnStopCallback == null) {
         return new TaskOnStopCallback(actyCallbackFragment);
      }
      return TaskOnStopCallback;
   }

   // Cancels every listener still referenced, then forgets them all.
   @Override
   public final void k() {
      synchronized (this.listeners) {
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            WeakReference weakReference = (WeakReference)iterator.next();
            TaskCompletionListener TaskCompletionListener = (TaskCompletionListener)weakReference.get();
            if (TaskCompletionListener != null) {
               TaskCompletionListener.cancel();
            }
         }

         this.listeners.clear();
      }
   }

   public final void addListener(TaskCompletionListener listener) {
      synchronized (this.listeners) {
         this.listeners.add(new WeakReference(listener));
      }
   }
}
