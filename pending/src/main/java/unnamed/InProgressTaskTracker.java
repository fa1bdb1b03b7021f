/*
 * Process-wide registry of tasks in progress, keyed by each task key's string form. Entries hold
 * weak references, so the map does not keep a task alive. All access goes through one lock object.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class InProgressTaskTracker {

    private static final InProgressTaskTracker _instance = new InProgressTaskTracker();

    private final Map<String, WeakReference<PendingTask<?>>> inProgressTasks = new HashMap<>();

    private final Object syncObject = new Object();

    public void addInProgressTask(PendingTask<?> pendingTask) {
        synchronized (syncObject) {
            // A second task with the same key string replaces the first entry.
            inProgressTasks.put(pendingTask.getKey().toString(), new WeakReference<>(pendingTask));
        }
    }

    public void removeInProgressTask(PendingTask<?> pendingTask) {
        synchronized (syncObject) {
            String key = pendingTask.getKey().toString();
            WeakReference<PendingTask<?>> ref = inProgressTasks.get(key);
            PendingTask<?> pendingTask1 = ref != null ? ref.get() : null;
            // Removes the entry only if it is this same task or has already been collected. For
            // example, if task A is added and then task B with the same key, removing A leaves B
            // in place.
            if (pendingTask1 == null || pendingTask1 == pendingTask) {
                inProgressTasks.remove(key);
            }
        }
    }

    public static InProgressTaskTracker getInstance() {
        return _instance;
    }
}
