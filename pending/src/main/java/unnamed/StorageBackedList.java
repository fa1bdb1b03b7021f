/*
 * Lazily computed annotation list that reports itself non-empty, so isEmpty never makes the
 * compute supplier run.
 */
package unnamed;

import java.util.List;

public final class StorageBackedList extends StoredAnnotations {
  public StorageBackedList(LazyStorage storageManager,
      ValueSupplier<? extends List<? extends AnnotationDescriptor>> compute) {
    super(storageManager, compute);
  }

  @Override
  public boolean isEmpty() {
    return false;
  }
}
