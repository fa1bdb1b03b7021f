package unnamed

/**
 * Parses the string as an [Int] number and returns the result or `null` if the string is not a valid representation of a number.
 */
public inline fun String.toIntOrNull(): Int? = toIntOrNull(10)

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toIntOrNull(radix: Int): Int? {
    // Throws for an unsupported radix before any parsing.
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var start = 0
    val firstChar = this[0]
    // A lone sign character is not a number and returns null.
    val hasSign = when (firstChar) {
        '-' -> {
            if (length == 1) return null
            start = 1; true
        }
        '+' -> {
            if (length == 1) return null
            start = 1; false
        }
        else -> false
    }

    // Digits are accumulated as a negative value because Int.MIN_VALUE has no positive
    // counterpart, so "-2147483648" parses without overflow.
    var result = 0
    val limit = if (hasSign) Int.MIN_VALUE else -Int.MAX_VALUE
    val limitBeforeMul = limit / radix

    var index = start
    while (index < length) {
        val digit = digitOf(this[index++], radix)
        if (digit < 0) return null
        // These checks reject overflow before it happens. For "2147483648", limit is -2147483647;
        // after nine digits result is -214748364, and times 10 that is -2147483640, below limit +
        // 8 = -2147483639, so null is returned.
        if (result < limitBeforeMul) return null
        result *= radix
        if (result < limit + digit) return null

        result -= digit
    }

    return if (hasSign) result else -result
}


/**
 * Parses the string as a [Long] number and returns the result or `null` if the string is not a valid representation of a number.
 */
public inline fun String.toLongOrNull(): Long? = toLongOrNull(10)

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)
    val length = this.length
    if (length == 0) return null

    var start = 0
    val firstChar = this[0]
    val hasSign = when (firstChar) {
        '-' -> {
            if (length == 1) return null
            start = 1; true
        }
        '+' -> {
            if (length == 1) return null
            start = 1; false
        }
        else -> false
    }

    // This uses the same negative accumulation and overflow checks as the Int version, with Long
    // limits.
    var result = 0L
    val limit = if (hasSign) Long.MIN_VALUE else -Long.MAX_VALUE
    val limitBeforeMul = limit / radix

    var index = start
    while (index < length) {
        val digit = digitOf(this[index++], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) return null
        result *= radix
        if (result < limit + digit) return null

        result -= digit
    }

    return if (hasSign) result else -result
}
