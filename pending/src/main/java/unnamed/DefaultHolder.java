/*
 * Message builder whose two constructors both start from ProtoRecord's default instance; the
 * public one takes a ConstructorMarker argument.
 */
package unnamed;

public final class DefaultHolder extends MessageBuilderBase implements MessageAccessor {
  private DefaultHolder() {
    super(ProtoRecord.getDefaultInstance());
  }


  public DefaultHolder(ConstructorMarker builder) {
    super(ProtoRecord.getDefaultInstance());
  }

}
