package unnamed;

/**
 * Told which calendar position the trips header's previous (onPreviousPressed) or next (onNextPressed)
 * arrow was pressed at.
 */
public interface IntCallback {
    void onPreviousPressed(int position);

    void onNextPressed(int position);
}
