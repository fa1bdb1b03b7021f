/*
 * Mutable holder exposing a single public raw Set of items.
 */
package unnamed;

import java.util.Set;

public final class ItemHolder {

    public Set items;

}
