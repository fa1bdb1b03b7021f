/*
 * Dagger module with no bindings of its own that pulls in BaseModule.
 */
package unnamed;

@dagger.Module(includes = {BaseModule.class})
public final class IncludesModule {
}
