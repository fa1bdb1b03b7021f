/*
 * Dagger builder: bind a ComponentDependency instance first, then call build for the
 * SplashComponent.
 */
package unnamed;

import dagger.BindsInstance;

public interface SplashComponentBuilder {

    SplashComponentBuilder bindInstance(@BindsInstance ComponentDependency splashComponentDependency);

    SplashComponent build();
}
