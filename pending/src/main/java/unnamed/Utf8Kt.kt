/*
 * Convert between strings and bytes using Kotlin's default charset, UTF-8.
 */
package unnamed

internal fun String.asUtf8ToByteArray(): ByteArray {
    return this.toByteArray()
}

internal fun ByteArray.toUtf8String(): String {
    return String(this)
}
