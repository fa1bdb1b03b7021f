/*
 * Holds two cache sizes in bytes, the current size and the maximum, and cannot be changed once
 * built. Instances come from a builder whose fields both start at 0L and whose setters return the
 * builder for chaining; the getters carry proto field tags 1 and 2.
 */
package unnamed;

public final class CacheConfig {

  /**
   * Built with no setter called, so both sizes are 0.
   */
  private static final CacheConfig DEFAULT_INSTANCE =
      CacheConfig.newBuilder().build();

  private final long current_cache_size_bytes_;
  private final long max_cache_size_bytes_;

  public CacheConfig(long current_cache_size_bytes_, long max_cache_size_bytes_){
    this.current_cache_size_bytes_ = current_cache_size_bytes_;
    this.max_cache_size_bytes_ = max_cache_size_bytes_;
  }

  public static CacheConfigBuilder newBuilder() {
    return new CacheConfigBuilder();
  }

  @ProtoField(tag = 1)
  public long getCurrentCacheSizeBytes() {
    return current_cache_size_bytes_;
  }

  @ProtoField(tag = 2)
  public long getMaxCacheSizeBytes() {
    return max_cache_size_bytes_;
  }

  public static final class CacheConfigBuilder {
    private long current_cache_size_bytes_;
    private long max_cache_size_bytes_;

    public CacheConfigBuilder() {
      current_cache_size_bytes_ = 0L;
      max_cache_size_bytes_ = 0L;
    }

    /**
     * Copies the builder's values into a new instance; later setter calls on the builder do not
     * change configs already built.
     */
    public CacheConfig build() {

      return new CacheConfig(current_cache_size_bytes_,
        max_cache_size_bytes_);
    }

    public CacheConfigBuilder setCurrentCacheSizeBytes(long value) {

      current_cache_size_bytes_ = value;
      return this;
    }

    public CacheConfigBuilder setMaxCacheSizeBytes(long value) {

      max_cache_size_bytes_ = value;
      return this;
    }
  }
}
