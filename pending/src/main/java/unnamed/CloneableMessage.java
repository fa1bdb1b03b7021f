/*
 * Combines Cloneable with MessageLite3 and adds accessors for the default instance and unknown
 * fields.
 */
package unnamed;

public interface CloneableMessage
        extends Cloneable, MessageLite3 {

  MessageLite2 getDefaultInstance();

  MessageLite2 getUnknownFields();
}
