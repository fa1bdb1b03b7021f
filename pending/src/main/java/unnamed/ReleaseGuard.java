/*
 * Tracks whether a resource has been released. Callers set the flag with setReleased and call
 * throwIfReleased before use, which throws IllegalStateException once the flag is true. The
 * private constructor leaves the nested implementation, obtained through create, as the only
 * subclass.
 */
package unnamed;

public abstract class ReleaseGuard
{
    private static final boolean DEBUG = false;
    
    private ReleaseGuard() {
        super();
    }
    
    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }
    
    public abstract void setReleased(final boolean p0);
    
    public abstract void throwIfReleased();
    
    public static class ReleaseGuardImpl extends ReleaseGuard
    {
        /**
         * volatile so that a release set on one thread is seen by checks on other threads.
         */
        private volatile boolean isReleased;
        
        @Override
        public void throwIfReleased() {
            if (this.isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
        
        @Override
        public void setReleased(final boolean isReleased) {
            this.isReleased = isReleased;
        }
    }
}
