/*
 * A single-method callback that receives a VisitedNode through accept.
 */
package unnamed;

public interface Visitor {
    public void accept(VisitedNode node);
}
