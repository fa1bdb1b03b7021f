package unnamed;

import com.google.protobuf.d0;

/**
 * Exposes three accessors, none of which takes arguments or declares checked exceptions.
 */
public interface TaskSpecBundle {
  /**
   * @return The {@link TaskInfo} object associated with this {@link TaskSpecBundle}.
   */
  TaskInfo getTaskInfo();

  /**
   * @return The {@link d0} object associated with this {@link TaskSpecBundle}.
   */
  d0 getTaskProto();

  /**
   * @return Whether {@link TaskSpecBundle} has task data.
   */
  boolean hasTaskData();
}
