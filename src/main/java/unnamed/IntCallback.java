package unnamed;

/**
 * Told which calendar position the trips header's previous (setTimeout) or next (setProgress)
 * arrow was pressed at.
 */
public interface IntCallback {
    void setTimeout(int position);

    void setProgress(int position);
}
