package unnamed;

/**
 * Both values are plain ints with no range enforced here.
 */
public interface IntCallback {
    void setProgress(int pro);

    void onPreviousPressed(int position);
}
