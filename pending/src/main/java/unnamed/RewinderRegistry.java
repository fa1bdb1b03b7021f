/*
 * Chooses a rewinder factory for a data object and builds a rewinder from it. getRewinder tries an
 * exact class match among registered factories, then one whose data class is a supertype, and
 * finally a fallback that wraps the data unchanged. Both methods synchronize on the registry, so
 * registration and lookup never interleave.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RewinderRegistry {

  /**
   * Used only as the final fallback in getRewinder, so its throwing getDataClass is not reached
   * during lookup.
   */
  private static final Rewinder.RewinderFactory<?> DEFAULT_FACTORY =
      new Rewinder.RewinderFactory<Object>() {
        @Override
        public Rewinder<Object> create(Object data) {
          return new DataRewinder(data);
        }

        @Override
        public Class<Object> getDataClass() {
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  private final Map<Class<?>, Rewinder.RewinderFactory<?>> rewinders = new HashMap<>();

  public synchronized <T> Rewinder<T> getRewinder(T data) {
    Preconditions2.checkNotNull(data);

    @SuppressWarnings("unchecked")
    Rewinder.RewinderFactory<T> result =
        (Rewinder.RewinderFactory<T>) rewinders.get(data.getClass());
    if (result == null) {
      // HashMap iteration order is unspecified, so when several registered supertypes match, which
      // factory wins is not fixed.
      for (Rewinder.RewinderFactory<?> allFactory : rewinders.values()) {
        if (allFactory.getDataClass().isAssignableFrom(data.getClass())) {
          @SuppressWarnings("unchecked")
          Rewinder.RewinderFactory<T> castFactory = (Rewinder.RewinderFactory<T>) allFactory;
          result = castFactory;
          break;
        }
      }
    }

    if (result == null) {
      result = (Rewinder.RewinderFactory<T>) DEFAULT_FACTORY;
    }

    return result.create(data);
  }

  public synchronized void register(Rewinder.RewinderFactory<?> factory) {
    // Registering a second factory for the same data class replaces the first.
    rewinders.put(factory.getDataClass(), factory);
  }

  public static final class DataRewinder implements Rewinder<Object> {
    private final Object data;

    public DataRewinder(Object data) {
      this.data = data;
    }

    @Override
    public Object getData() {
      return data;
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }
}
