package unnamed

object ByteUtils {

    /** Returns true if `byteCount` bytes of `first` starting at `aOffset` are equal to
     * the bytes of `second` starting at `bOffset`.  */
    @JvmStatic
    fun rangeEquals(
        first: ByteArray, aOffset: Int,
        second: ByteArray, bOffset: Int, byteCount: Int
    ): Boolean {
        var i = 0
        while (i < byteCount) {
            if (first[i + aOffset] != second[i + bOffset]) return false
            i++
        }
        return true
    }

    /**
     * Returns a human-readable string that describes `byte` as a hexadecimal
     * number. For example, it returns `"ca"` for 11001010 and `"09"` for
     * 00001001.
     */
    @JvmStatic
    fun byteToHex(value: Byte): String {
        val result = CharArray(2)
        // The byte is sign-extended, but shifting then masking still yields the high nibble: 0xCA
        // gives 0xC.
        result[0] = Utf8Hex.hexDigitChars[value.toInt() shr 4 and 0xf]
        result[1] = Utf8Hex.hexDigitChars[value.toInt() and 0xf]
        return String(result)
    }

    /**
     * Returns a human-readable string that describes `integer` as a
     * hexadecimal number without leading zeros. For example, it returns
     * `"ffffffff"` for -1.
     */
    @JvmStatic
    fun intToHex(value: Int): String {
        if (value == 0) return "0"
        val result = CharArray(8)
        result[0] = Utf8Hex.hexDigitChars[value shr 28 and 0xf]
        result[1] = Utf8Hex.hexDigitChars[value shr 24 and 0xf]
        result[2] = Utf8Hex.hexDigitChars[value shr 20 and 0xf]
        result[3] = Utf8Hex.hexDigitChars[value shr 16 and 0xf]
        result[4] = Utf8Hex.hexDigitChars[value shr 12 and 0xf]
        result[5] = Utf8Hex.hexDigitChars[value shr 8 and 0xf]
        result[6] = Utf8Hex.hexDigitChars[value shr 4 and 0xf]
        result[7] = Utf8Hex.hexDigitChars[value and 0xf]
        var firstNonZero = 0
        // 0x1a fills "0000001a" and trims to "1a". Zero returns earlier because trimming would
        // leave nothing.
        while (firstNonZero < result.size && result[firstNonZero] == '0') {
            firstNonZero++
        }
        return String(result, firstNonZero, result.size - firstNonZero)
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Infix or binds tighter than <, so the sign bit flags either negative value. Comparing
        // size - offset avoids overflowing offset + byteCount; size=10, offset=4, byteCount=7
        // throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                "size=$size offset=$offset byteCount=$byteCount"
            )
        }
    }

    @JvmStatic
    fun reverseBytesInt(value: Int): Int {
        // Infix calls group left to right, so each term is (value and mask) shl n; ushr stops the
        // top byte sign-extending. 0x12345678 becomes 0x78563412.
        return 0 or
                (value and 0xff shl 24) or
                (value and 0xff00 shl 8) or
                (value and 0xff0000 ushr 8) or
                (value and -0x1000000 ushr 24)
    }

    @JvmStatic
    fun reverseBytesShort(value: Short): Short {
        val s = value.toInt() and 0xffff
        return (0 or
                (s and 0xff shl 8) or
                (s and 0xff00 ushr 8)).toShort()
    }
}
