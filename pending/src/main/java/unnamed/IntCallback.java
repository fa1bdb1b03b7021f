/*
 * Receives the position when a next or previous control is pressed.
 */
package unnamed;

public interface IntCallback {
    void onNextPressed(int position);

    void onPreviousPressed(int position);
}
