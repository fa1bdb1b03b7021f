/*
 * Holds a server authority, a token and an expiry flag for a connection. applyEndpoint fills the
 * authority from an endpoint's host and port. Equality and hashing use authority, token and expiry
 * together.
 */
package unnamed;

public final class ConnectionEndpoint {
    private static final String VERSION_PARAM = "";
    private static final String LAST_SESSION_ID_PARAM = "";
    public String token;
    public String cachedAuthority;
    public String authority;
    public boolean expired;

    /**
     * A null endpoint leaves every field as it was; otherwise the authority becomes host, colon,
     * port, the cached copy is set to match, and expiry is cleared.
     */
    public void applyEndpoint(Endpoint endpoint) {
        if (endpoint == null) return;
        this.authority = endpoint.getHost() + ":" + endpoint.getPort();
        this.cachedAuthority = this.authority;
        this.expired = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;
        ConnectionEndpoint endpoint = (ConnectionEndpoint) other;
        if (this.expired != endpoint.expired) return false;
        if (!this.authority.equals(endpoint.authority)) return false;
        return this.token.equals(endpoint.token);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal endpoints get equal
        // hashes.
        int result = this.authority.hashCode();
        result = 31 * result + (this.expired ? 1 : 0);
        result = 31 * result + this.token.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "http" + (this.expired ? "" : "") + "://" + this.authority;
    }
}
