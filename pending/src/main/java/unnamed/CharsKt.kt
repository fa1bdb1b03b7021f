package unnamed

/**
 * Returns [radix] if it is in the range `2..36`, otherwise throws an [IllegalArgumentException].
 */
public fun checkRadix(radix: Int): Int {
    // Any radix outside 2..36 throws; 1 and 37 both fail.
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
    return radix
}

/**
 * Returns the numeric value of the digit that this Char represents in the specified [radix], or -1 if this Char is not a digit in the specified radix.
 *
 * @param radix the radix to be used to determine the numeric value represented by this Char if it represents a digit.
 */
public fun Char.digitOf(radix: Int): Int {
    // An invalid radix also returns -1 instead of throwing, so '7'.digitOf(40) is -1.
    return java.lang.Character.digit(this.toInt(), radix)
}

/**
 * Returns `true` if this character is whitespace according to `Character.isWhitespace`
 * or a space character according to `Character.isSpaceChar`.
 */
public fun Char.isWhitespaceOrSpace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)
