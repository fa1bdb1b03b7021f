// Part of the stand-in for Firebase Realtime Database (com.google.firebase:firebase-database),
// which Maven Central does not serve: a location in the in-memory tree that can be read,
// watched and written. Writes answer with real play-services Tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> full = new ArrayList<>(path);
        full.addAll(FirebaseDatabase.Paths.split(pathString));
        return new DatabaseReference(db, full);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        db.write(path, Values.normalize(value));
        // The task is already complete on return, as the in-memory write is done; the real client
        // completes it once the server accepts the write.
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        db.update(path, update);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, final CompletionListener listener) {
        db.update(path, update);
        complete(listener);
    }

    public Task<Void> removeValue() {
        db.write(path, null);
        return Tasks.forResult(null);
    }

    public void removeValue(final CompletionListener listener) {
        db.write(path, null);
        complete(listener);
    }

    private void complete(final CompletionListener listener) {
        if (listener == null) {
            return;
        }
        final DatabaseReference self = this;
        FirebaseDatabase.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null, self);
            }
        });
    }

    @Override
    public String toString() {
        // Unlike the real reference, which gives the full database URL.
        return "local-database:/" + String.join("/", path);
    }
}
