/*
 * Computes a Poly1305 tag using five 26-bit limbs held in longs. The first 16 key bytes give the
 * clamped multiplier r. The message is absorbed in 16-byte blocks, each followed by a 1 byte, and
 * after each block the accumulator is multiplied by r modulo 2^130-5. The result is then fully
 * reduced and added to key bytes 16..31 modulo 2^128. readUint32, readLimb and writeUint32 are
 * little-endian helpers.
 */
package unnamed;

import java.util.Arrays;

/**
 * Poly1305 message authenticator.
 */
public final class MessageAuthenticator
{
    /**
     * Compute a one-time tag for authenticating a message.
     * @param key
     * 32-byte key
     * @param msg
     * message to be authenticated
     * @return 16 bytes
     */
    public static byte[] computeTag(byte[] key, byte[] msg)
    {
        // Only the length is checked here; a null key or message throws NullPointerException.
        if (key.length != 32)
        {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }

        // Clamp r and split it into 26-bit limbs
        long r0 = readLimb(key, 0, 0);
        // The masks apply the Poly1305 clamp on the limbs; for example, 0x03ffff03 clears the top
        // four bits of key byte 3 and the low two bits of byte 4.
        long r1 = readLimb(key, 3, 2) & 0x03ffff03;
        long r2 = readLimb(key, 6, 4) & 0x03ffc0ff;
        long r3 = readLimb(key, 9, 6) & 0x03f03fff;
        long r4 = readLimb(key, 12, 8) & 0x000fffff;
        // Because 2^130 is congruent to 5 modulo p, product terms at or above limb 5 fold back
        // down multiplied by 5; s1..s4 precompute those factors.
        long s1 = 5 * r1;
        long s2 = 5 * r2;
        long s3 = 5 * r3;
        long s4 = 5 * r4;

        byte[] buf = new byte[17];
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        // For an empty message the loop never runs, h stays zero, and the tag equals key bytes
        // 16..31.
        for (int off = 0, len; off < msg.length;)
        {
            len = Math.min(16, msg.length - off);
            System.arraycopy(msg, off, buf, 0, len);

            // Marks the block end with a 1 byte. A short final block then has its remaining bytes
            // zeroed; for a 3-byte block, buf[3] is 1 and buf[4..16] are 0.
            buf[len] = 1;
            if (len != 16)
            {
                Arrays.fill(buf, len + 1, 17, (byte)0);
            }

            h0 += readLimb(buf, 0, 0);
            h1 += readLimb(buf, 3, 2);
            h2 += readLimb(buf, 6, 4);
            h3 += readLimb(buf, 9, 6);
            // buf[16] is 1 only for a full block, and shifting it by 24 sets bit 128 of the block
            // value.
            h4 += readLimb(buf, 12, 8) | ((long)buf[16] << 24);

            // Each d is one limb of h times r with the high terms pre-folded through s. It also
            // carries the previous limb's overflow above 26 bits.
            long d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            long d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (d0 >> 26);
            long d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (d1 >> 26);
            long d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (d2 >> 26);
            long d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (d3 >> 26);

            h0 = d0 & 0x03ffffff;
            h1 = d1 & 0x03ffffff;
            h2 = d2 & 0x03ffffff;
            h3 = d3 & 0x03ffffff;
            h4 = d4 & 0x03ffffff;

            // Overflow above 130 bits re-enters limb 0 multiplied by 5, and the extra carry into
            // h1 keeps h0 within 26 bits.
            h0 += (d4 >> 26) * 5;
            h1 += h0 >> 26;
            h0 &= 0x03ffffff;

            off += 16;
        }

        // Full carry propagation
        h2 += h1 >> 26;
        h1 &= 0x03ffffff;
        h3 += h2 >> 26;
        h2 &= 0x03ffffff;
        h4 += h3 >> 26;
        h3 &= 0x03ffffff;
        h0 += (h4 >> 26) * 5;
        h4 &= 0x03ffffff;
        h1 += h0 >> 26;
        h0 &= 0x03ffffff;

        // Compute h - p and select it or h without branching
        long g0 = h0 + 5;
        long g1 = (g0 >> 26) + h1;
        long g2 = (g1 >> 26) + h2;
        long g3 = (g2 >> 26) + h3;
        long g4 = (g3 >> 26) + h4 - (1 << 26);
        long m = g4 >> 63;
        h0 = (h0 & m) | ((g0 & 0x03ffffff) & (~m));
        h1 = (h1 & m) | ((g1 & 0x03ffffff) & (~m));
        h2 = (h2 & m) | ((g2 & 0x03ffffff) & (~m));
        h3 = (h3 & m) | ((g3 & 0x03ffffff) & (~m));
        h4 = (h4 & m) | ((g4 & 0x03ffffff) & (~m));

        // Repack into 32-bit words and add s
        h0 |= h1 << 26;

        h0 = (h0 & 0xffffffffL) + readUint32(key, 16);
        h1 = ((h1 >> 6) | (h2 << 20)) & 0xffffffffL;
        h1 += readUint32(key, 20) + (h0 >> 32);
        h2 = ((h2 >> 12) | (h3 << 14)) & 0xffffffffL;
        h2 += readUint32(key, 24) + (h1 >> 32);
        h3 = ((h3 >> 18) | (h4 << 8)) & 0xffffffffL;
        h3 += readUint32(key, 28) + (h2 >> 32);

        byte[] tag = new byte[16];
        writeUint32(tag, h0 & 0xffffffffL, 0);
        writeUint32(tag, h1 & 0xffffffffL, 4);
        writeUint32(tag, h2 & 0xffffffffL, 8);
        writeUint32(tag, h3 & 0xffffffffL, 12);
        return tag;
    }

    /**
     * Reads bytes little-endian; the final mask stops the int result from sign-extending when bit
     * 31 is set.
     */
    public static long readUint32(byte[] buf, int off)
    {
        return ((buf[off] & 0xff) |
                ((buf[off + 1] & 0xff) << 8) |
                ((buf[off + 2] & 0xff) << 16) |
                ((buf[off + 3] & 0xff) << 24)) &
               0xffffffffL;
    }

    public static long readLimb(byte[] r, int off, int shift)
    {
        // Takes 26 bits starting at the given shift. The offsets 0,3,6,9,12 with shifts 0,2,4,6,8
        // start limbs at bits 0,26,52,78,104.
        return (readUint32(r, off) >> shift) & 0x3ffffff;
    }

    public static void writeUint32(byte[] bytes, long u, int off)
    {
        // Writes the low byte first, giving little-endian order.
        for (int i = 0; i < 4; ++i)
        {
            bytes[off + i] = (byte)(u & 0xff);
            u >>= 8;
        }
    }
}
