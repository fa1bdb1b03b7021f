/*
 * Persists one JSON-backed container object per file name in the app's private storage.
 * getInstance caches one store per file name in a shared static map, so every caller asking for
 * the same name gets the same instance and the same lock. read, write and delete are synchronized
 * on that instance, so calls on it never interleave. read parses the whole file as UTF-8 JSON into
 * a container, and write replaces the file with the container's string form.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileStore {
    private static final String JSON_STRING_ENCODING = "UTF-8";
    /**
     * Keyed by file name only, so the Context given on the first request for a name is the one
     * kept for that name.
     */
    private static final Map<String, JsonFileStore> clientInstances = new HashMap<>();
    private final Context context;
    private final String fileName;

    public JsonFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public static synchronized JsonFileStore getInstance(Context context, String fileName) {
        JsonFileStore jsonFileStore;
        Map<String, JsonFileStore> map = clientInstances;
        // A later call with another Context still returns the store first built for this name.
        if (!map.containsKey(fileName)) {
            map.put(fileName, new JsonFileStore(context, fileName));
        }
        jsonFileStore = map.get(fileName);
        return jsonFileStore;
    }

    public synchronized Void delete() {
        this.context.deleteFile(this.fileName);
        return null;
    }

    public synchronized com.google.firebase.remoteconfig.internal.a read() throws IOException {
        FileInputStream fileInputStream = null;
        com.google.firebase.remoteconfig.internal.a container;
        try {
            fileInputStream = this.context.openFileInput(this.fileName);
            // The buffer is sized from available() and filled by a single read call before the
            // bytes are decoded as UTF-8.
            int available = fileInputStream.available();
            byte[] bytes = new byte[available];
            fileInputStream.read(bytes, 0, available);
            container = com.google.firebase.remoteconfig.internal.a.b(new JSONObject(new String(bytes, JSON_STRING_ENCODING)));
        } catch (FileNotFoundException | JSONException unused) {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            return null;
        } catch (Throwable th) {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            throw th;
        }
        fileInputStream.close();
        return container;
    }

    public synchronized Void write(com.google.firebase.remoteconfig.internal.a container) throws IOException {
        // Mode 0 is private mode, so any existing file is truncated and overwritten rather than
        // appended to.
        FileOutputStream openFileOutput = this.context.openFileOutput(this.fileName, 0);
        try {
            openFileOutput.write(container.toString().getBytes(JSON_STRING_ENCODING));
            return null;
        } finally {
            openFileOutput.close();
        }
    }

    public String getFileName() {
        return this.fileName;
    }
}
