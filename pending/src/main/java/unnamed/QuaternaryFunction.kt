package unnamed

/** Type of a function with four parameters [P1]..[P4] and result type [R]. */
public interface QuaternaryFunction<in P1, in P2, in P3, in P4, out R> : TypedMarker<R>
