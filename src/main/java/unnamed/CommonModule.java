/*
 * An empty Dagger module: including it adds no bindings to a component.
 */
package unnamed;

import dagger.Module;

@Module
public final class CommonModule {
}
