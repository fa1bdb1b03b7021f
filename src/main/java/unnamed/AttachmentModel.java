/*
 * Plain holder, filled through its setters, for one attachment's body, file name, type and size.
 */
package unnamed;

/**
 * One attachment of a comment or chat message as it is published (body = upload key or map URL).
 */
public class AttachmentModel {
    /**
     * The String fields stay null until their setters run.
     */
    private String attachmentBody;
    private String attachmentName;
    private String attachmentType;
    /**
     * This field is a primitive long, so an attachment whose size was never set reports 0 rather
     * than null.
     */
    private long attachmentSize;

    public String getAttachmentBody() {
        return attachmentBody;
    }

    public void setAttachmentBody(String attachmentBody) {
        this.attachmentBody = attachmentBody;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public long getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }
}
