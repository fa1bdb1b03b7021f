package unnamed;

/**
 * Told which calendar position the trips header's previous (onPreviousPressed) or next (setProgress)
 * arrow was pressed at.
 */
public interface IntCallback {
    void onPreviousPressed(int position);

    void setProgress(int position);
}
