/*
 * Message metadata holding a default instance, an info string and its objects, with flags decoded
 * from the start of the string; flag mask 1 selects proto2 syntax and mask 2 message-set wire
 * format.
 */
package unnamed;

public final class RawMessageInfo2 implements MessageInfoProvider {
  private final CapabilityConfig messageType;
  private final String info;
  private final Object[] objects;
  private final int flags;

  public RawMessageInfo2(CapabilityConfig messageType, String info, Object[] objects) {
    this.messageType = messageType;
    this.info = info;
    this.objects = objects;
    // info must be non-empty; a first char below 0xD800 is the whole flag value, e.g. 3 gives
    // proto2 with message-set format.
    char c1 = info.charAt(0);
    if(c1 < '\ud800') {
      this.flags = (int)c1;
    } else {
      // Flags are encoded across several chars, 13 bits per char at or above 0xD800
      int field = (int)c1 & 8191;
      int shift = 13;
  
      char c2;
      int index;
      // The loop ends at the first char below 0xD800, which is added unmasked at the current
      // shift.
      for(index = 1; (c2 = info.charAt(index)) >= '\ud800'; shift += 13) {
        field |= ((int)c2 & 8191) << shift;
        ++index;
      }
      this.flags = field | c2 << shift;
    }
  }
  
  @Override
  public final int getSyntax() {
    return (flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
  }
  
  @Override
  public final CapabilityConfig getDefaultInstance() {
    return messageType;
  }
  
  @Override
  public final boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }
  
  public final String getStringInfo() {
    return info;
  }
  
  public final Object[] getObjects() {
    return objects;
  }
  
  
}
