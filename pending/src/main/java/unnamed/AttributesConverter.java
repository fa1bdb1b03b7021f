/*
 * Declares a conversion from annotations, a delivery and a visitable node into a SortConfig, plus
 * a static helper that swaps chosen arguments for null before delegating to it.
 */
package unnamed;

public interface AttributesConverter {

    public final class Defaults {
        // Fills in null for the parameters whose bits are set in the mask.
        public static SortConfig toAttributes$default(AttributesConverter attributesConverter, Annotations annotations, Delivery delivery, VisitableNode visitableNode, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAttributes");
            }
            // Bit 2 selects delivery and bit 4 selects visitableNode, so a mask of 6 passes null
            // for both; bit 1 leaves annotations as given.
            if ((i & 2) != 0) {
                delivery = null;
            }
            if ((i & 4) != 0) {
                visitableNode = null;
            }
            return attributesConverter.toAttributes(annotations, delivery, visitableNode);
        }
    }

    SortConfig toAttributes(Annotations annotations, Delivery delivery, VisitableNode visitableNode);
}
