/*
 * Adapts a ResultHolder to the ValueConsumer interface: accept stores each value in the holder
 * given at construction, and create is shorthand for that constructor.
 */
package unnamed;

/** Forwards each value it receives to a {@link ResultHolder}. */
public final class ForwardingConsumer implements ValueConsumer {
  private final ResultHolder resultHolder;

  public ForwardingConsumer(ResultHolder resultHolder) {
    this.resultHolder = resultHolder;
  }

  public static ValueConsumer create(ResultHolder resultHolder) {
    return new ForwardingConsumer(resultHolder);
  }

  @Override
  public void accept(Object result) {
    resultHolder.setResult(result);
  }
}
