/*
 * Creates a key from serialized key-format bytes through the wrapped adapter, in a fixed order:
 * parse the format, validate it, then generate the key.
 */
package unnamed;

public final class KeyManagerWrapper<KeyFormatProtoT extends ProtoMessage, KeyProtoT extends ProtoMessage> {

  public final AbstractProtoAdapter<KeyFormatProtoT, KeyProtoT> keyManager;

  public KeyManagerWrapper(AbstractProtoAdapter<KeyFormatProtoT, KeyProtoT> keyManager) {
    this.keyManager = keyManager;
  }

  public final KeyProtoT createKey(BinaryPayload keyFormat) {
    KeyFormatProtoT keyFormatProto = keyManager.parseKeyFormat(keyFormat);
    keyManager.validateKeyFormat(keyFormatProto);
    return keyManager.newKey(keyFormatProto);
  }
}
