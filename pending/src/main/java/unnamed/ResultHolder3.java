/*
 * Final, empty subclass of ResultBase that fixes the type argument to Object.
 */
package unnamed;

public final class ResultHolder3 extends ResultBase<Object> {}
