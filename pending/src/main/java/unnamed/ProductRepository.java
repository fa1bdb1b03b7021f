/*
 * Repository contract over zn2 and to2: a config, a lookup filtered by Boolean-returning eq1, and
 * child repositories.
 */
package unnamed;

import java.util.Collection;

public interface ProductRepository extends zn2, to2 {

  co1 getConfig();

  Collection<eo2> findMatching(eq1<? super uk3, Boolean> filter);

  Collection<ProductRepository> getChildren();

}
