/*
 * Declares a class that implements Wrapper and adds no members.
 */
package unnamed

class EmptyWrapper : Wrapper
