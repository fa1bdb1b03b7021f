/*
 * Pairs each field kind with a zero or empty value; ENUM and MESSAGE carry null instead.
 */
package unnamed;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),

    ENUM((Object) null),

    MESSAGE((Object) null);

    private final Object value;

    FieldType(Object obj) {
        this.value = obj;
    }
}
