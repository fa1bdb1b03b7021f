/*
 * Blends ARGB colors by taking each RGB channel through the sRGB transfer curves, interpolating in
 * linear light and converting back; the two converters work on channel values from 0 to 1.
 */
package unnamed;

public class ColorUtils2 {
    // Interpolates two ARGB colors; RGB channels are blended in linear space, alpha directly.
    public static int blendColors(float fraction, int startColor, int endColor) {
        // The & 0xff after each shift removes sign extension, so colors with alpha of 0x80 or
        // more, which are negative ints, still give channels from 0 to 255.
        float startA = (startColor >> 24 & 0xff) / 255.0f;
        float startR = srgbToLinear((startColor >> 16 & 0xff) / 255.0f);
        float startG = srgbToLinear((startColor >> 8 & 0xff) / 255.0f);
        float startB = srgbToLinear((startColor & 0xff) / 255.0f);
        float endR = srgbToLinear((endColor >> 16 & 0xff) / 255.0f);
        float endG = srgbToLinear((endColor >> 8 & 0xff) / 255.0f);
        float endB = srgbToLinear((endColor & 0xff) / 255.0f);
        // Example: black to opaque white at fraction 0.5 gives linear 0.5, which maps back to
        // about 0.735 and rounds to 188, so the result is 0xFFBCBCBC rather than 0xFF808080.
        float r = linearToSrgb(startR + (endR - startR) * fraction) * 255.0f;
        float g = linearToSrgb(startG + (endG - startG) * fraction) * 255.0f;
        float b = linearToSrgb(startB + fraction * (endB - startB)) * 255.0f;
        int alpha = Math.round((startA + ((endColor >> 24 & 0xff) / 255.0f - startA) * fraction) * 255.0f) << 24;
        // Channels are ORed in without masking, so fraction should stay between 0 and 1 to keep
        // each rounded value within 0 to 255.
        return Math.round(r) << 16 | alpha | Math.round(g) << 8 | Math.round(b);
    }

    public static float linearToSrgb(float f) {
        return f <= 0.0031308f ? f * 12.92f
                : (float) (Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }
}
