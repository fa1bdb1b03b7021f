package unnamed

object ArrayUtils {

    /** Creates an array of [size] nulls with the component type of [reference]. */
    @JvmStatic
    fun <T> createArray(reference: Array<T>, size: Int): Array<T> {
        // Uses the runtime component type of reference, so the new array accepts the same element
        // types.
        val array = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
        return array
    }

    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        // toIndex equal to size is allowed because it is exclusive.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

}
