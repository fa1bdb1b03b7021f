/*
 * Holds a single lens-facing integer that is fixed at construction.
 */
package unnamed;

public class LensFacingConfig {
    private int mLensFacing;

    public LensFacingConfig(int lens) {
        this.mLensFacing = lens;
    }
}
