/*
 * Declares one write call per field type, each keyed by a field number, plus list variants; every
 * call may throw zzdh.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdh;

import java.util.List;

public interface FieldWriter {
    /**
     * Deprecated, like writeGroupStart and writeGroupEnd; writeGroupNested takes the same
     * arguments without the deprecation mark.
     */
    @Deprecated
    void writeGroup(int fieldNumber, Object value, MessageSchema2 messageSchema) throws zzdh;

    /**
     * The Java type alone does not fix the encoding: an int can go to writeInt32, writeUInt32,
     * writeSInt32, writeFixed32, writeSFixed32 or writeEnum, so the caller picks it by method.
     */
    void writeInt32(int fieldNumber, int value) throws zzdh;

    /**
     * Most list writers take a packed flag chosen by the caller; writeMessageList and
     * writeGroupList take none.
     */
    void writeStringList(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeBytesList(int fieldNumber, List list, boolean packed) throws zzdh;

    /**
     * Long values split the same way across writeInt64, writeUInt64, writeSInt64, writeFixed64 and
     * writeSFixed64, so calling the wrong one still compiles.
     */
    void writeFixed64(int fieldNumber, long value) throws zzdh;

    void writeSInt64List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeMessage(int fieldNumber, Object value) throws zzdh;

    /**
     * Takes a ByteStringValue, while writeBytesList takes a raw List whose element type is not
     * checked.
     */
    void writeByteString(int fieldNumber, ByteStringValue value) throws zzdh;

    void writeFloatList(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeGroupList(int fieldNumber, List list) throws zzdh;

    void writeSFixed64(int fieldNumber, long value) throws zzdh;

    void writeBoolList(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeUInt32List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeSInt32List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeInt32List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeUInt64List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeBool(int fieldNumber, boolean value) throws zzdh;

    void writeUInt32(int fieldNumber, int value) throws zzdh;

    void writeMessageList(int fieldNumber, List list) throws zzdh;

    void writeUInt64(int fieldNumber, long value) throws zzdh;

    void writeFixed64List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeSFixed32(int fieldNumber, int value) throws zzdh;

    void writeDouble(int fieldNumber, double value) throws zzdh;

    void writeSFixed64List(int fieldNumber, List list, boolean packed) throws zzdh;

    @Deprecated
    void writeGroupEnd(int fieldNumber) throws zzdh;

    void writeEnum(int fieldNumber, int value) throws zzdh;

    void writeFloat(int fieldNumber, float value) throws zzdh;

    void writeSFixed32List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeSInt64(int fieldNumber, long value) throws zzdh;

    void writeString(int fieldNumber, String value) throws zzdh;

    void writeInt64List(int fieldNumber, List list, boolean packed) throws zzdh;

    void writeInt64(int fieldNumber, long value) throws zzdh;

    void writeDoubleList(int fieldNumber, List list, boolean packed) throws zzdh;

    /**
     * Takes a MessageSchema2 along with the value, unlike writeMessage, which takes the value
     * alone.
     */
    void writeGroupNested(int fieldNumber, Object value, MessageSchema2 messageSchema) throws zzdh;

    void writeSInt32(int fieldNumber, int value) throws zzdh;

    void writeFixed32(int fieldNumber, int value) throws zzdh;

    @Deprecated
    void writeGroupStart(int fieldNumber) throws zzdh;
}
