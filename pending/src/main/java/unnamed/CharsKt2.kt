package unnamed

/**
 * Returns `true` if the characters are equal, optionally ignoring case.
 * With [ignoreCase], both characters are compared in upper case and then again in lower case.
 */
public fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean =
    if (this == other) true
    else if (!ignoreCase) false
    else {
        val first = this.uppercaseChar()
        val second = other.uppercaseChar()
        // Some characters differ in upper case yet match in lower case, so both checks run.
        first == second || first.lowercaseChar() == second.lowercaseChar()
    }
