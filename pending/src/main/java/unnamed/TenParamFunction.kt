package unnamed

/**
 * Function type with nine parameter types [P1]..[P9] and the result type [R].
 */
public interface TenParamFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, R> : FunctionBase<R>
