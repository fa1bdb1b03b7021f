/*
 * Prints the throwable's message to standard output; a null throwable is ignored.
 */
package unnamed

object ErrorPrintingCallback : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable!=null) {
            println(throwable.message)
        }
    }
}
