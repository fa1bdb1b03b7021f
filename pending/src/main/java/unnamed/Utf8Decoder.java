/*
 * Decodes UTF-8 sequences of one to four bytes into UTF-16 chars, written into a caller's array at
 * a given position. The classifier methods test a byte's role. The decode methods reject malformed
 * input by throwing the exception from zzin.h(), and the Delegate methods forward unchanged.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzin;

public final class Utf8Decoder {
    public static boolean isAsciiByteDelegate(byte value) {
        return isAsciiByte(value);
    }

    public static boolean isTwoByteLeadDelegate(byte value) {
        return isTwoByteLead(value);
    }

    public static boolean isThreeByteLeadDelegate(byte value) {
        return isThreeByteLead(value);
    }

    public static void decodeFourByteSequence(byte byte1, byte byte2, byte byte3, byte byte4, char[] output, int pos) throws zzin {
        // Rejects a lead/second-byte pair outside the valid four-byte range. For example, bytes
        // -16, -128 give 0 + (-16), which shifts to -1 and fails as overlong, while -16, -97 give
        // 0 + 15, which shifts to 0 and passes.
        if (isInvalidTrailingByte(byte2) || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || isInvalidTrailingByte(byte3) || isInvalidTrailingByte(byte4)) {
            throw zzin.h();
        }
        // Example: bytes -16, -97, -104, -128 give 0x1F600. 0x1F600 >>> 10 is 125, and 125 + 55232
        // = 0xD83D. The low ten bits, 512, plus 56320 give 0xDE00. Two chars are written, so pos +
        // 1 must be in range.
        int codePoint = ((byte1 & 7) << 18) | ((byte2 & 63) << 12) | ((byte3 & 63) << 6) | (byte4 & 63);
        // Split the supplementary code point into a surrogate pair
        output[pos] = (char) ((codePoint >>> 10) + 55232);
        output[pos + 1] = (char) ((codePoint & 1023) + 56320);
    }

    public static void decodeThreeByteSequence(byte byte1, byte byte2, byte byte3, char[] output, int pos) throws zzin {
        // Lead -32 needs a second byte of at least -96, otherwise the form is overlong. Lead -19
        // needs one below -96, otherwise the result would be a surrogate.
        if (isInvalidTrailingByte(byte2) || ((byte1 == -32 && byte2 < -96) || ((byte1 == -19 && byte2 >= -96) || isInvalidTrailingByte(byte3)))) {
            throw zzin.h();
        }
        output[pos] = (char) ((byte3 & 63) | ((byte1 & 15) << 12) | ((byte2 & 63) << 6));
    }

    public static void decodeTwoByteSequence(byte byte1, byte byte2, char[] output, int pos) throws zzin {
        // Leads -64 and -63 are rejected because they could only encode values below 128.
        if (byte1 < -62 || isInvalidTrailingByte(byte2)) {
            throw zzin.h();
        }
        output[pos] = (char) ((byte2 & 63) | ((byte1 & 31) << 6));
    }

    public static void decodeSingleByte(byte byte1, char[] output, int pos) {
        // Expects an ASCII byte; the cast keeps values 0 to 127 unchanged.
        output[pos] = (char) byte1;
    }

    public static void decodeFourByteDelegate(byte byte1, byte byte2, byte byte3, byte byte4, char[] output, int pos) throws zzin {
        decodeFourByteSequence(byte1, byte2, byte3, byte4, output, pos);
    }

    public static void decodeThreeByteDelegate(byte byte1, byte byte2, byte byte3, char[] output, int pos) throws zzin {
        decodeThreeByteSequence(byte1, byte2, byte3, output, pos);
    }

    public static void decodeTwoByteDelegate(byte byte1, byte byte2, char[] output, int pos) throws zzin {
        decodeTwoByteSequence(byte1, byte2, output, pos);
    }

    public static void decodeSingleByteDelegate(byte byte1, char[] output, int pos) {
        decodeSingleByte(byte1, output, pos);
    }

    public static boolean isAsciiByte(byte value) {
        return value >= 0;
    }

    /**
     * This is true for every byte below -32, ASCII included, so it marks a two-byte lead only
     * after ASCII is ruled out; the three-byte test likewise relies on the earlier checks.
     */
    public static boolean isTwoByteLead(byte value) {
        return value < -32;
    }

    public static boolean isThreeByteLead(byte value) {
        return value < -16;
    }

    /**
     * Continuation bytes are -128 to -65; anything greater, ASCII included, fails here.
     */
    public static boolean isInvalidTrailingByte(byte value) {
        return value > -65;
    }
}
