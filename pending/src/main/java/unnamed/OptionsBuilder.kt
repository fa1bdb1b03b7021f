/*
 * A sealed builder over BaseOptions whose three with-methods return OptionsBuilder for chaining,
 * and whose getSelf returns the receiver itself.
 */
package unnamed

sealed class OptionsBuilder : BaseOptions() {

    abstract fun withFlag(flag: Boolean): OptionsBuilder
    abstract fun withOptions(options: FilterOptions): OptionsBuilder
    abstract fun withConfig(config: SortConfig): OptionsBuilder
    final override fun getSelf(): OptionsBuilder {
        return this
    }
}
