/*
 * Collects modules, named instances and a version string, then hands all of them to a new
 * Container in build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContainerBuilder {
   private final Map<String, InstanceConfig> instances = new HashMap();
   private final List<ContainerModule> modules = new ArrayList();
   private int revision = 0;
   private String version = "";

   public final Container build() {
      // Passes the builder's own list and map, and always 0 as the last argument.
      return new Container(this.modules, this.instances, this.version, 0);
   }

   public final ContainerBuilder addModule(ContainerModule module) {
      this.modules.add(module);
      return this;
   }

   public final ContainerBuilder setVersion(String version) {
      this.version = version;
      return this;
   }

   public final ContainerBuilder putInstance(InstanceConfig instance) {
      // The instance_name property is cast to PropertyValue and its text becomes the map key, so a
      // later instance with the same name replaces the earlier one.
      String instanceName = ((PropertyValue)instance.getProperties().get("instance_name")).toString();
      this.instances.put(instanceName, instance);
      return this;
   }
}
