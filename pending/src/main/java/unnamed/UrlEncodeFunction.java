/*
 * Percent-encodes a string as UTF-8 for a script function, keeping the characters JavaScript's
 * encodeURI leaves alone. evaluate converts the first argument, or undefined when none is given,
 * to a string, and returns undefined instead of a string when encode rejects a lone surrogate.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class UrlEncodeFunction extends ScriptFunction {
    public static String encode(String input, String unreserved) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Charset charset = Charset.forName("UTF-8");
        int i = 0;
        while (i < input.length()) {
            char ch = input.charAt(i);
            if (unreserved.indexOf(ch) != -1) {
                sb.append(ch);
                i++;
            } else {
                int charLength = 1;
                // A surrogate pair is encoded as one code point
                if (Character.isHighSurrogate(ch)) {
                    int next = i + 1;
                    if (next >= input.length()) {
                        throw new UnsupportedEncodingException();
                    }
                    if (!Character.isLowSurrogate(input.charAt(next))) {
                        throw new UnsupportedEncodingException();
                    }
                    charLength = 2;
                } else if (Character.isLowSurrogate(ch)) {
                    throw new UnsupportedEncodingException();
                }
                // For a pair, end takes in both halves, so their four UTF-8 bytes come out as one
                // sequence.
                int end = charLength + i;
                String substring = input.substring(i, end);
                byte[] bytes = substring.getBytes(charset);
                for (int j = 0; j < bytes.length; j++) {
                    sb.append("%");
                    // Masking after the shift keeps one hex digit from a signed byte: 0xC3 is -61,
                    // -61 >> 4 is -4, and -4 & 15 is 12, giving C, so é becomes %C3%A9.
                    sb.append(Character.toUpperCase(Character.forDigit((bytes[j] >> 4) & 15, 16)));
                    sb.append(Character.toUpperCase(Character.forDigit(bytes[j] & 15, 16)));
                }
                i = end;
            }
        }
        // Spaces that survive because the caller listed them as unreserved still leave as %20.
        return sb.toString().replaceAll(" ", "%20");
    }

    @Override // unnamed.ScriptFunction
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... valueArr) {
        Preconditions3.checkArgument(true);
        String value = ValueConverter.asString(valueArr.length > 0 ? Preconditions3.checkNotNull(valueArr[0]) : UndefinedValue.INSTANCE);
        try {
            return new StringValue(encode(value, "#;/?:@&=+$,abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_.!~*'()0123456789"));
        } catch (UnsupportedEncodingException e) {
            return UndefinedValue.INSTANCE;
        }
    }
}
