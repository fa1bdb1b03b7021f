package unnamed;

/**
 * Creates keys of type {@code KeyT} from key format protos of type {@code KeyFormatProtoT}.
 */
public abstract class AbstractProtoAdapter<KeyFormatProtoT extends ProtoMessageBase, KeyT> {

    /**
     * Keeps the format class because the generic type is erased at runtime.
     */
    private final Class<KeyFormatProtoT> keyFormatClass;

    /**
     * The class must match KeyFormatProtoT, since getKeyFormatClass returns it unchanged.
     */
    public AbstractProtoAdapter(Class<KeyFormatProtoT> keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    /**
     * @return the proto class for {@code KeyFormatProtoT}
     */
    public final Class<KeyFormatProtoT> getKeyFormatClass() {
        return keyFormatClass;
    }

    /**
     * Validates the given {@code KeyFormatProtoT}.
     */
    public abstract void validateKeyFormat(KeyFormatProtoT format);

    /**
     * @return a {@code KeyFormatProtoT} instance.
     */
    public abstract KeyFormatProtoT parseKeyFormat(BinaryPayload byteString);

    /**
     * Creates a {@code KeyT} given a {@code KeyFormatProtoT}.
     */
    public abstract KeyT createKey(KeyFormatProtoT format);
}
