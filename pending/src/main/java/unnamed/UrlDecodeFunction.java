/*
 * Script function that percent-decodes its first argument as UTF-8. Escapes whose decoded
 * character is in "#;/?:@&=+$," stay in their encoded form, and malformed input yields undefined.
 * decodeUrl walks the string, copying plain characters and handing each '%' to readPercentByte,
 * which parses exactly two hex digits.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public final class UrlDecodeFunction extends BaseFunction {

    public static String decodeUrl(String urlFragment, String escapedChars)
            throws UnsupportedEncodingException {
        int index = 0;
        int length = urlFragment.length();
        Charset charset = Charset.forName("UTF-8");
        StringBuilder builder = new StringBuilder();

        // Plain characters are copied one at a time; each '%' escape consumes three characters.
        while (index < length) {
            char currentChar = urlFragment.charAt(index);
            if (currentChar != '%') {
                builder.append(currentChar);
                index += 1;
                continue;
            }

            byte firstPercentDecodedByte = readPercentByte(urlFragment, index);
            int nextIndex = index + 3;

            // A byte with the high bit set starts a multi-byte sequence whose length is the number
            // of leading 1 bits.
            if ((firstPercentDecodedByte & 0x80) != 0) {
                // UTF-8 multi-byte sequence.
                int sizeOfEncodedSequence = 0;
                // Masking with 0xFF after the shift keeps the sign-extended byte to 8 bits; e.g.
                // %C3 = 11000011 counts 2.
                while (((0xFF & (firstPercentDecodedByte << sizeOfEncodedSequence)) & 0x80) != 0) {
                    sizeOfEncodedSequence++;
                }

                // One leading bit is a continuation byte and five or more has no valid UTF-8 form,
                // so both are rejected.
                if (sizeOfEncodedSequence < 2 || sizeOfEncodedSequence > 4) {
                    // Invalid UTF-8 multi-byte sequence.
                    throw new UnsupportedEncodingException();
                }

                // Collect all bytes of the sequence and decode them together as UTF-8.
                byte[] percentEncodedBytes = new byte[sizeOfEncodedSequence];
                percentEncodedBytes[0] = firstPercentDecodedByte;

                for (int c = 1; c < sizeOfEncodedSequence; c += 1) {
                    // Each following escape must sit directly after the previous one; anything
                    // else makes readPercentByte throw.
                    byte percentDecodedByte = readPercentByte(urlFragment, nextIndex);
                    nextIndex += 3;

                    // Continuation bytes must match 10xxxxxx; e.g. "a%C3%A9" passes with A9 =
                    // 10101001 and decodes to "aé".
                    if ((percentDecodedByte & 0xC0) != 0x80) {
                        // Invalid UTF-8 multi-byte sequence.
                        throw new UnsupportedEncodingException();
                    }

                    percentEncodedBytes[c] = percentDecodedByte;
                }

                // Charset.decode replaces malformed input instead of throwing.
                CharBuffer charBuffer = charset.decode(
                        ByteBuffer.wrap(percentEncodedBytes)
                );

                // A sequence decoding to a single reserved character is kept as its original
                // escape text.
                if (charBuffer.length() == 1 && escapedChars.indexOf(charBuffer.charAt(0)) != -1) {
                    builder.append(urlFragment.substring(index, nextIndex));
                } else {
                    builder.append(charBuffer);
                }
            } else if (escapedChars.indexOf(firstPercentDecodedByte) != -1) {
                builder.append(urlFragment.substring(nextIndex - 3, nextIndex));
            } else {
                builder.append((char) firstPercentDecodedByte);
            }

            index = nextIndex;
        }

        return builder.toString();
    }

    public static byte readPercentByte(String str, int position)
            throws UnsupportedEncodingException {
        // Needs '%' plus two more characters; a trailing "%4" fails here.
        if (position + 3 > str.length() || str.charAt(position) != '%') {
            throw new UnsupportedEncodingException();
        }
        String substring = str.substring(position + 1, position + 3);

        char firstChar = substring.charAt(0);
        // Integer.parseInt accepts a leading sign, so "+F" or "-1" would otherwise parse as a
        // byte.
        if (firstChar == '+' || firstChar == '-') {
            throw new UnsupportedEncodingException();
        }

        try {
            // Values above 0x7F wrap to negative bytes, which is what the high-bit test above
            // expects.
            return (byte) Integer.parseInt(substring, 16);
        } catch (NumberFormatException ex) {
            throw new UnsupportedEncodingException();
        }
    }

    @Override
    public final Value<?> evaluate(EvaluationContext evaluationCtx, Value<?>... args) {
        Preconditions3.checkArgument(true);
        // A missing argument is converted from undefined to a string.
        String string = ValueConverter.asString(args.length <= 0
                ? UndefinedValue.INSTANCE
                : Preconditions3.unwrap(args[0]));

        try {
            // Any malformed escape in the input makes the whole result undefined rather than
            // partial text.
            return new StringValue(decodeUrl(string, "#;/?:@&=+$,"));
        } catch (UnsupportedEncodingException ex) {
            return UndefinedValue.INSTANCE;
        }
    }
}
