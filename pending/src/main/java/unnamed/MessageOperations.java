/*
 * Groups the operations for one message type behind a generic interface; writeTo and parseInto
 * work through the protobuf Writer and Reader, and parseInto resolves extensions through an
 * ExtensionRegistryLite.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/** Creates, compares, merges, writes and reads messages of one type. */
public interface MessageOperations<T> {
    T newInstance();

    int getSerializedSize(T message);

    void writeTo(T message, com.google.protobuf.Writer writer) throws CodedOutputStream.OutOfSpaceException;

    boolean isEqual(T first, T second);

    void mergeInto(T message, T other);

    void makeImmutable(T message);

    boolean isInitialized(T message);

    int computeHashCode(T message);

    void parseInto(T message, com.google.protobuf.Reader reader, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;
}
