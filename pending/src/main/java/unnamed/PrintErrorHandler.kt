/*
 * Prints a non-null error's message to standard output and ignores null.
 */
package unnamed

val PrintErrorHandler = fun(error: Throwable?){
    error?.let {
        println(error.message)
    }

}
