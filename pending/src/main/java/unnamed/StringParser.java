package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzpp;

/**
 * Interfaces for parsing from String.
 */
public interface StringParser<T extends StringParser<?>> {
    T fromString(String optionsString) throws zzpp;
}
