/*
 * Value type whose equals and hashCode both throw NullPointerException whenever called.
 */
package unnamed;

public final class ValueIdentity{
  @Override
  public final boolean equals(Object other){
    throw null;
  }

  @Override
  public final int hashCode(){
    throw null;
  }
}
