package unnamed;

/**
 * accept passes data through to the visitor and returns its result; both types are chosen per
 * call.
 */
public interface VisitableNode extends NamedItem, AttributedItem {

    /**
     * @param <R> result type of the visitor
     * @param <D> type of the extra data passed to the visitor
     */
    <R, D> R accept(NodeVisitor<R, D> visitor, D data);

    VisitableNode clone();

    VisitableNode copy();

}
