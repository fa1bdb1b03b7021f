/*
 * Appends each given string in order and returns the same builder so calls can be chained.
 */
package unnamed

fun StringBuilder.appendAll(vararg value: String): StringBuilder {
    value.map { append(it) }
    return this
}
