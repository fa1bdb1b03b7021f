/*
 * Keeps one value per id that d() derives from a class key: the first put makes a single-entry
 * ov3, a second distinct id moves it into a tj, and later puts go straight in.
 */
package unnamed

abstract class al<K : Any, out T : Any>(private var arrayMap: sj<T>) : u0<K, T>() {
    constructor() : this(h71.a as sj<T>)

    fun e(tClass: hu2<out K>, value: @UnsafeVariance T) {
        val id = d().d(tClass)
        val size = arrayMap.c()
        if (size == 0) arrayMap = ov3(value, id)
        else {
            when (size) {
                1 -> {
                    val single = arrayMap as ov3<T>
                    // Same id: replace the single entry rather than grow.
                    if (single.e() == id) {
                        arrayMap = ov3(value, id)
                        return
                    }
                    // A second distinct key: move the existing entry into a multi-element map
                    val multi = tj<T>()
                    arrayMap = multi
                    multi.d(single.e(), single.value)
                }
            }
            arrayMap.d(id, value)
        }
    }

    final override fun c(): sj<T> = arrayMap
}
