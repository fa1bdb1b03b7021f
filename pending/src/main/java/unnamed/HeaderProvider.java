package unnamed;

import java.util.Collections;
import java.util.Map;

/** Supplies a map of headers. */
public interface HeaderProvider {
  /**
   * Always returns an empty map.
   */
  @Deprecated HeaderProvider EMPTY = new HeaderProvider() {
    @Override
    public Map<String, String> getHeaders() {
      return Collections.emptyMap();
    }
  };

  /**
   * Built from a DeferredHeaders builder with no options set.
   */
  HeaderProvider DEFAULT = new DeferredHeaders.Builder().build();

  /** Returns the needed headers. */
  Map<String, String> getHeaders();
}
