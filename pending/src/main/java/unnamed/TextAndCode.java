/*
 * Read-only pair of a text string and an integer code, exposed through getters only.
 */
package unnamed;

public final class TextAndCode {
    private String text;
    private int code;


    public final String getText() {
        return text;
    }

    public final int getCode()
    {
        return code;
    }
}
