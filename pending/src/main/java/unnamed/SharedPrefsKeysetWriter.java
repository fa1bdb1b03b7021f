/*
 * Stores a keyset's bytes as hex text in SharedPreferences under a single preference key. The
 * constructor picks the default preferences when no file name is given and a named file otherwise,
 * then opens one editor. Both write methods reuse that editor, commit synchronously, and turn a
 * failed commit into an IOException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

public final class SharedPrefsKeysetWriter implements KeysetWriter {
    private final String keysetName;
    private final SharedPreferences.Editor editor;

    public SharedPrefsKeysetWriter(Context context, String keysetName, String prefFileName) {
        // The keyset is always stored under a fixed preference key.
        this.keysetName = "GenericIdpKeyset";
        // Preferences are opened from the application context rather than the passed context.
        context = context.getApplicationContext();
        if (prefFileName == null) {
            this.editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            this.editor = context.getSharedPreferences(prefFileName, 0).edit();
        }
    }

    @Override
    public final void a(com.google.android.gms.internal.firebase_auth_api.j0 keyset) throws IOException {
        // commit() writes immediately and returns false on failure. Each write replaces any
        // earlier value stored under the same key.
        if (!editor.putString(keysetName, HexEncoder.encode(keyset.a())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    @Override
    public final void b(com.google.android.gms.internal.firebase_auth_api.b0 keyset) throws IOException {
        // Same storage as the other write method, so either keyset type overwrites the other.
        if (!editor.putString(keysetName, HexEncoder.encode(keyset.a())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }
}
