/*
 * Cache key combining the app version key with the night-mode bits of the UI configuration, so
 * cached entries differ between light and dark modes. Digest, equality and hash all use both
 * parts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class NightModeKey implements CacheKey {

    private final int nightMode;
    private final CacheKey applicationVersion;

    public NightModeKey(int nightMode, CacheKey applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    public static CacheKey forContext(Context context) {
        CacheKey version = AppVersions.obtain(context);

        // Masking keeps only the night bits, such as UI_MODE_NIGHT_YES (0x20) or UI_MODE_NIGHT_NO
        // (0x10), and drops the UI mode type bits.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new NightModeKey(nightMode, version);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        applicationVersion.updateDigest(messageDigest);

        // The mode is written as 4 big-endian bytes after the version digest; keeping the order
        // version then mode keeps digests stable.
        byte[] data =
                ByteBuffer.allocate(4)
                        .putInt(nightMode)
                        .array();
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NightModeKey) {
            NightModeKey other = (NightModeKey) o;
            return this.nightMode == other.nightMode && applicationVersion.equals(other.applicationVersion);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return QueueFactory.hash(applicationVersion, nightMode);
    }
}
