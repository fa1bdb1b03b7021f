package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses messages of type {@code MessageType}.
 */
public interface MessageParser<MessageType> {
    
  /**
   * Parses a message of this type from the given input.
   */
  MessageType parseFrom(
      com.google.protobuf.f input,
      com.google.protobuf.l extensionRegistry)
      throws InvalidProtocolBufferException;
    
  /**
   * Parses a message of this type from the given input.
   */
  MessageType parsePartialFrom(
      com.google.protobuf.g input, com.google.protobuf.l extensionRegistry);
}
