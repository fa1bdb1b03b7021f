/*
 * Tree node that carries a map as a deferred value, alongside a bo3 node passed to the z03
 * superclass. It reports the DeferredValue kind, prints the map, and compares by both map and
 * inherited a_4.
 */
package unnamed;

import java.util.Map;

public class DeferredValueNode extends z03<DeferredValueNode> {
    private Map<Object, Object> value;

    public DeferredValueNode(Map<Object, Object> map, bo3 node) {
        super(node);
        this.value = map;
    }

    @Override
    public DeferredValueNode J(bo3 node) {
        b56.f(ca4.b(node));
        return new DeferredValueNode(this.value, node);
    }

    @Override
    public String A0(bo3.b bVar) {
        // Text is the O prefix, then "deferredValue:", then the map's own string form.
        return O(bVar) + "deferredValue:" + this.value;
    }

    @Override
    public int d(DeferredValueNode deferredValueNode) {
        // Always 0, so any two deferred-value nodes rank equal under d.
        return 0;
    }

    @Override
    public z03.b N() {
        return z03.b.DeferredValue;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeferredValueNode)) {
            return false;
        }
        DeferredValueNode deferredValueNode = (DeferredValueNode) obj;
        // Both the map and the inherited a_4 must match for two nodes to be equal.
        return this.value.equals(deferredValueNode.value) && this.a_4.equals(deferredValueNode.a_4);
    }

    @Override
    public int hashCode() {
        // Sums the same two hashes that equals compares, so equal nodes hash alike.
        return this.value.hashCode() + this.a_4.hashCode();
    }
}
