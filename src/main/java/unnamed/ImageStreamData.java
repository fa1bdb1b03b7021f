package unnamed;

/**
 * An image kept as bytes under a key (an e-sign capture, for example), with the kind of image it
 * is.
 */
public class ImageStreamData {
    private String key;
    private String type;
    private byte[] data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
