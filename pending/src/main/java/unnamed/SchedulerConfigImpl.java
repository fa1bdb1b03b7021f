/*
 * Immutable value holding a z70 clock and a map from x94 to b values, exposed through e() and h().
 * Both are null-checked at construction, so equals, hashCode and toString never dereference null.
 */
package unnamed;

import java.util.Map;

public final class SchedulerConfigImpl extends SchedulerConfig {
  private final z70 clock;

  private final Map<x94, b> values;

  public SchedulerConfigImpl(z70 clock, Map<x94, b> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through e() and h(), so this equals any SchedulerConfig implementation
    // that holds an equal clock and equal values.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.e())) && (this.values.equals(that.h()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and mixes in each field by multiplying by 1000003 and XOR-ing, so equal clock
    // and values give equal hashes, as equals requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

  @Override
  public z70 e() {
    return clock;
  }

  @Override
  public Map<x94, b> h() {
    return values;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock + ", "
        + "values=" + values
        + "}";
  }

}
