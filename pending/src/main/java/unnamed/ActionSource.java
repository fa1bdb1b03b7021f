/*
 * Contract for sources that supply a CapabilityConfig and report whether they are available.
 */
package unnamed;

public interface ActionSource {

  public CapabilityConfig getConfig();

  public boolean isAvailable();

}
