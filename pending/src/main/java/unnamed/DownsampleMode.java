/*
 * Enumerates the six downsampling modes a caller can select.
 */
package unnamed;

public enum DownsampleMode {
    NONE,

    NONE_SAFE,

    IN_SAMPLE_POWER_OF_2,

    IN_SAMPLE_INT,

    EXACTLY,

    EXACTLY_STRETCHED
}
