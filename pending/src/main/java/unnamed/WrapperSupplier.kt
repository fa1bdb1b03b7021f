/*
 * A zero-arity lambda and Supplier whose getValue wraps the stored PropertyImpl3 in a new Getter
 * on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class WrapperSupplier(
    @JvmField val wrapper: PropertyImpl3<Any?, Any?, Any?>
) : Lambda<PropertyImpl3.Getter<Any?, Any?, Any?>>(0), Supplier<PropertyImpl3.Getter<Any?, Any?, Any?>> {
    override fun getValue(): PropertyImpl3.Getter<Any?, Any?, Any?> {
        return PropertyImpl3.Getter(wrapper)
    }
}
