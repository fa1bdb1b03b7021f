/*
 * Provides lowercase hex digits, hex digit parsing and a UTF-8 scanner that turns a code point
 * count into a UTF-16 char count. countCharsOfUtf8 and hexValue only delegate to
 * codePointsToCharCount and parseHexDigit. The scanner walks the bytes once and decodes each
 * sequence by its lead byte. It returns -1 as soon as it meets malformed UTF-8 or a rejected
 * character before the requested count is reached.
 */
@file:JvmName("Utf8Hex")

package unnamed

val HEX_DIGIT_CHARS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
)

fun countCharsOfUtf8(bytes: ByteArray, codePointCount: Int): Int =
    codePointsToCharCount(bytes, codePointCount)

fun hexValue(c: Char): Int = parseHexDigit(c)

/**
 * Accepts either letter case, so 'B' and 'b' both give 11; any other character throws instead of
 * returning a sentinel.
 */
fun parseHexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}

fun ByteString.writeToBuffer(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(l(), offset, byteCount)
}

/**
 * Returns how many UTF-16 chars the first codePointCount code points occupy, or the total when the
 * bytes hold fewer code points; for 'a' followed by a 4-byte emoji, a limit of 1 gives 1 and a
 * limit of 2 gives 3.
 */
fun codePointsToCharCount(bytes: ByteArray, codePointCount: Int): Int {
    val size = bytes.size
    var cpCount = 0
    var charCount = 0
    var i = 0

    while (i < size) {
        val b0 = bytes[i].toInt()

        // 1-byte (ASCII)
        if (b0 >= 0) {
            // The limit is checked before validation, so a bad sequence just past the first
            // codePointCount code points does not turn the result into -1.
            if (cpCount++ == codePointCount) return charCount
            // Control characters other than LF/CR, and U+FFFD, are rejected
            if ((b0 != 0x0A && b0 != 0x0D && (b0 in 0..0x1F || b0 in 0x7F..0x9F)) || b0 == 0xFFFD) return -1
            charCount += if (b0 < 0x10000) 1 else 2
            i++

            // Inner loop: more ASCII
            while (i < size && bytes[i] >= 0) {
                val b = bytes[i++].toInt()
                if (cpCount++ == codePointCount) return charCount
                if ((b != 0x0A && b != 0x0D && (b in 0..0x1F || b in 0x7F..0x9F)) || b == 0xFFFD) return -1
                charCount += if (b < 0x10000) 1 else 2
            }
            continue
        }

        // Multi-byte path
        when {
            // Bytes are sign-extended, so a shift result of -2 means the lead byte has the form
            // 110xxxxx.
            b0 shr 5 == -2 -> { // 2-byte
                // A truncated sequence at the end of the array still yields charCount if it sits
                // exactly at the limit; otherwise it is malformed.
                if (size <= i + 1) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                val b1 = bytes[i + 1].toInt()
                if ((b1 and 0xC0) != 0x80) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                // The XOR cancels both the sign extension and the marker bits: 0xC3 0xA9 gives
                // 0xE9.
                val cp = b0 shl 6 xor b1 xor 0xF80
                // Values below 0x80 are overlong encodings and are rejected.
                if (cp < 0x80) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                if (cpCount++ == codePointCount) return charCount
                if ((cp != 0x0A && cp != 0x0D && (cp in 0..0x1F || cp in 0x7F..0x9F)) || cp == 0xFFFD) return -1
                charCount += if (cp < 0x10000) 1 else 2
                i += 2
            }

            // Lead byte of the form 1110xxxx.
            b0 shr 4 == -2 -> { // 3-byte
                if (size <= i + 2) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                val b1 = bytes[i + 1].toInt()
                if ((b1 and 0xC0) != 0x80) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                val b2 = bytes[i + 2].toInt()
                if ((b2 and 0xC0) != 0x80) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                // Same XOR technique across three bytes, with the constant cancelling the sign
                // extension and the marker bits.
                val cp = b0 shl 12 xor (b1 shl 6) xor b2 xor 0xFFFE1F80.toInt()
                // Anything below 0x800 could have been encoded in fewer bytes, so it is overlong.
                if (cp < 0x800) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                if (cp in 0xD800..0xDFFF) { // surrogates not allowed in UTF-8
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                if (cpCount++ == codePointCount) return charCount
                if ((cp != 0x0A && cp != 0x0D && (cp in 0..0x1F || cp in 0x7F..0x9F)) || cp == 0xFFFD) return -1
                charCount += if (cp < 0x10000) 1 else 2
                i += 3
            }

            // Lead byte of the form 11110xxx.
            b0 shr 3 == -2 -> { // 4-byte
                if (size <= i + 3) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                val b1 = bytes[i + 1].toInt()
                if ((b1 and 0xC0) != 0x80) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                val b2 = bytes[i + 2].toInt()
                if ((b2 and 0xC0) != 0x80) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                val b3 = bytes[i + 3].toInt()
                if ((b3 and 0xC0) != 0x80) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                val cp = b0 shl 18 xor (b1 shl 12) xor (b2 shl 6) xor b3 xor 0x381F80
                // Values above 0x10FFFF are outside Unicode.
                if (cp > 0x10FFFF) {
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                if (cp in 0xD800..0xDFFF) { // surrogates not allowed in UTF-8
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                if (cp < 0x10000) { // overlong 4-byte
                    if (cpCount++ == codePointCount) return charCount
                    return -1
                }
                if (cpCount++ == codePointCount) return charCount
                if ((cp != 0x0A && cp != 0x0D && (cp in 0..0x1F || cp in 0x7F..0x9F)) || cp == 0xFFFD) return -1
                // Code points from 0x10000 up need a surrogate pair and add two chars.
                charCount += if (cp < 0x10000) 1 else 2
                i += 4
            }

            else -> {
                // Reached for stray continuation bytes and for lead bytes from 0xF8 up.
                if (cpCount++ == codePointCount) return charCount
                return -1
            }
        }
    }
    // Every byte decoded without reaching the limit, so the char count of the whole array is
    // returned.
    return charCount
}
