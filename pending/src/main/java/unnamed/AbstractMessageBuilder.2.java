package unnamed;

/**
 * Base implementation of {@link MessageBuilder} whose cloning must be provided by subclasses.
 */
public abstract class AbstractMessageBuilder implements MessageBuilder {
  private int memoizedSize = -1;
  private boolean mutable = true;

  @Override
  public Object clone() {
        // Delegates to cloneBuilder, which is final and throws UnsupportedOperationException here.
        return cloneBuilder();    
  }

  @Override
  public final MessageBuilder cloneBuilder() {
    throw new UnsupportedOperationException("clone() should be implemented by subclasses.");
  }
  
}
