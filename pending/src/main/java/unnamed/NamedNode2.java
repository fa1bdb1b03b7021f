/*
 * A named node whose collect fills two lists that the caller owns, seen and results.
 */
package unnamed;

import java.util.List;

public interface NamedNode2 {
    String getName();

    void collect(List<NamedNode2> seen, List<NamedNode2> results);
}
