/*
 * A chainable, described item that lists its stops and reports whether it has any.
 */
package unnamed;

import java.util.List;

public interface Route extends ChainableItem, ScopeInfo, Described, Creator<Route> {
    List<ay5> getStops();

    boolean hasStops();
}
