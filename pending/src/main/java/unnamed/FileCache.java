package unnamed;

import java.io.File;

/** A cache of files on disk. */
public interface FileCache {

  /** Builds a {@link FileCache}. */
  interface Builder {
    FileCache build();
  }

  /** Gets a File corresponding to the cache key. */
  File getCacheFile(CacheKey key);

  /** A callback that receives a cache file. */
  interface FileFilter {
    /**
     * Gets the cache file of the key passed to deleteIf and returns a boolean verdict.
     */
    boolean accept(File file);
  }

  /** Passes the cache file for {@code key} to the {@code filter}. */
  void deleteIf(CacheKey key, FileFilter filter);
}
