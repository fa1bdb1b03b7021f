/*
 * Tree node interface offering children, a source range, name resolution and pattern matching.
 * VisitorHelper supplies static defaults for visiting and ownership.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Visitable extends VisitableNode {
    boolean isEqualTo(Visitable other);

    List<Visitable> getChildren();

    ItemListView resolve(QualifiedName name);

    SourceRange getSourceRange();

    Collection<QualifiedName> findMatching(QualifiedName pattern, UnaryFunction<? super Symbol, Boolean> test);

    <T> T apply(NamedKey<T> key);

    final class VisitorHelper {
        public static <R, D> R accept(Visitable node, Visitor<R, D> visitor, D data) {
            // Checks visitor through Intrinsics.h, then returns whatever visitor.visit yields for
            // this node and data.
            Intrinsics.h(visitor, "visitor");
            return visitor.visit(node, data);
        }

        public static VisitableNode getDefaultOwner(Visitable node) {
            // The default owner is always null.
            return null;
        }
    }
}
