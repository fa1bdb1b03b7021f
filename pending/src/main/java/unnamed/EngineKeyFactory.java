/*
 * Builds an EngineKey by passing the model, signature, size, transformations, resource and
 * transcode classes and options straight through.
 */
package unnamed;

import java.util.Map;

public class EngineKeyFactory {
   public EngineKey create(Object model, CacheKey signature, int width, int height, Map<Class<?>, Transformation<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass, Options options) {
      return new EngineKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
   }
}
