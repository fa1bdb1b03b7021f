package unnamed;

import java.util.Arrays;

public final class TrackGroupArray {

  public static final TrackGroupArray EMPTY = new TrackGroupArray();

  /**
   * The number of groups in the array.
   */
  public final int length;

  private final TrackGroup[] trackGroups;

  private int hashCode;

  /**
   * @param trackGroups The groups.
   */
  public TrackGroupArray(TrackGroup... trackGroups) {
    // The array passed in is kept as given, not copied.
    this.trackGroups = trackGroups;
    this.length = trackGroups.length;
  }

  /**
   * Gets the group at a given index.
   *
   * @param index The index of the group.
   * @return The group.
   */
  public TrackGroup get(int index) {
    return trackGroups[index];
  }

  /**
   * Gets the index of a group within the array.
   *
   * @param group The group.
   * @return The index of the group, or -1 if no such group exists.
   */
  public int indexOf(TrackGroup group) {
    for (int i = 0; i < length; i++) {
      // Groups are matched by reference, so a group that is equal but a different object gives -1.
      if (trackGroups[i] == group) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached, with 0 meaning not yet computed. An array whose real
    // hash is 0 is therefore recomputed on every call.
    if (hashCode == 0) {
      hashCode = Arrays.hashCode(trackGroups);
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackGroupArray other = (TrackGroupArray) o;
    // Two arrays are equal when they hold equal groups in the same order.
    return length == other.length && Arrays.equals(trackGroups, other.trackGroups);
  }

}
