/*
 * Capabilities implementation in which all three methods throw NoSuchMethodError, so no call
 * returns a value.
 */
package unnamed;

public final class UnsupportedCapabilities implements Capabilities {
    @Override // unnamed.Capabilities
    public final int getCapabilityCode() {
        throw new NoSuchMethodError();
    }

    @Override // unnamed.Capabilities
    public final boolean isEnabled() {
        throw new NoSuchMethodError();
    }

    @Override // unnamed.Capabilities
    public final CapabilityConfig getConfig() {
        throw new NoSuchMethodError();
    }
}
