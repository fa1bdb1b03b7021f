/*
 * Abstract handler: handle maps data to ho8, accept consumes it, canHandle tests a cy8.
 */
package unnamed;

public abstract class ResultHandler {
  public abstract ho8 handle(Object data);

  public abstract void accept(Object data);

  public abstract boolean canHandle(cy8 data);
}
