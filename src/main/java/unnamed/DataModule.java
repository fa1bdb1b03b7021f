/*
 * Dagger module with no bindings of its own; it only includes AppBindings.Bindings.
 */
package unnamed;

@dagger.Module(includes = AppBindings.Bindings.class)
public final class DataModule {

}
