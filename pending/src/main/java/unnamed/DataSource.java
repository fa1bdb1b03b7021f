/*
 * An enum of five data-source constants: local, remote, data disk cache, resource disk cache and
 * memory cache.
 */
package unnamed;

public enum DataSource {

   LOCAL,

   REMOTE,

   DATA_DISK_CACHE,

   RESOURCE_DISK_CACHE,

   MEMORY_CACHE
}
