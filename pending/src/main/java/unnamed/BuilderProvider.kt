/*
 * A zero-argument function object that, each time it is invoked, builds a new
 * MutablePropertyImpl.BuilderImpl around the source property it holds.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BuilderProvider(
    @JvmField val source: MutablePropertyImpl<Any?, Any?, Any?>
) : Lambda<MutablePropertyImpl.BuilderImpl<Any?, Any?, Any?>>(0), () -> MutablePropertyImpl.BuilderImpl<Any?, Any?, Any?> {
    override fun invoke(): MutablePropertyImpl.BuilderImpl<Any?, Any?, Any?> {
        return MutablePropertyImpl.BuilderImpl(source)
    }
}
