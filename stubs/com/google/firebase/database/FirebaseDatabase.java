// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven
// Central does not serve. A working in-memory database: one JSON-like tree per database URL,
// kept for the life of the process, with value and child listeners told of every change on the
// main thread, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final Object lock = new Object();
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("");
    }

    public static FirebaseDatabase getInstance(String url) {
        synchronized (INSTANCES) {
            // Any string, null or empty included, is taken as a key without parsing; the real
            // client parses the URL and throws on one it cannot use.
            String key = url == null ? "" : url;
            FirebaseDatabase db = INSTANCES.get(key);
            if (db == null) {
                db = new FirebaseDatabase();
                INSTANCES.put(key, db);
            }
            return db;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Paths.split(path));
    }

    // ---- store ----

    Object read(List<String> path) {
        synchronized (lock) {
            return Values.copy(Values.at(root, path));
        }
    }

    void write(List<String> path, Object normalizedValue) {
        synchronized (lock) {
            root = Values.put(root, path, 0, normalizedValue);
        }
        changed();
    }

    void update(List<String> path, Map<String, Object> children) {
        synchronized (lock) {
            for (Map.Entry<String, Object> e : children.entrySet()) {
                List<String> full = new ArrayList<>(path);
                full.addAll(Paths.split(e.getKey()));
                root = Values.put(root, full, 0, Values.normalize(e.getValue()));
            }
        }
        changed();
    }

    // ---- listeners ----

    void addValueListener(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener, null);
        synchronized (lock) {
            registrations.add(r);
        }
        deliver(r, true);
    }

    void addChildListener(Query query, ChildEventListener listener) {
        Registration r = new Registration(query, null, listener);
        synchronized (lock) {
            registrations.add(r);
        }
        deliver(r, true);
    }

    void remove(Query query, Object listener) {
        synchronized (lock) {
            for (Registration r : registrations) {
                if ((r.value == listener || r.child == listener) && r.query.path.equals(query.path)) {
                    r.active = false;
                }
            }
            registrations.removeIf(r -> !r.active);
        }
    }

    private void changed() {
        List<Registration> copy;
        synchronized (lock) {
            copy = new ArrayList<>(registrations);
        }
        for (Registration r : copy) {
            deliver(r, false);
        }
    }

    private void deliver(final Registration r, boolean initial) {
        final DataSnapshot now = r.query.snapshot();
        if (r.value != null) {
            Object value = now.getValue();
            if (!initial && Values.same(value, r.lastValue)) {
                return;
            }
            r.lastValue = value;
            post(new Runnable() {
                @Override
                public void run() {
                    if (r.active) {
                        r.value.onDataChange(now);
                    }
                }
            });
            return;
        }
        final Map<String, DataSnapshot> current = new LinkedHashMap<>();
        for (DataSnapshot c : now.getChildren()) {
            current.put(c.getKey(), c);
        }
        final Map<String, DataSnapshot> before = r.lastChildren == null
                ? new LinkedHashMap<String, DataSnapshot>() : r.lastChildren;
        r.lastChildren = current;
        post(new Runnable() {
            @Override
            public void run() {
                if (!r.active) {
                    return;
                }
                // onChildMoved and onCancelled are never raised here, though the real client calls
                // them when a child's place in the order changes or the listener is refused.
                String previous = null;
                for (Map.Entry<String, DataSnapshot> e : current.entrySet()) {
                    DataSnapshot old = before.get(e.getKey());
                    if (old == null) {
                        r.child.onChildAdded(e.getValue(), previous);
                    } else if (!Values.same(old.getValue(), e.getValue().getValue())) {
                        r.child.onChildChanged(e.getValue(), previous);
                    }
                    previous = e.getKey();
                }
                for (Map.Entry<String, DataSnapshot> e : before.entrySet()) {
                    if (!current.containsKey(e.getKey())) {
                        r.child.onChildRemoved(e.getValue());
                    }
                }
            }
        });
    }

    static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        volatile boolean active = true;
        Object lastValue;
        Map<String, DataSnapshot> lastChildren;

        Registration(Query query, ValueEventListener value, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.child = child;
        }
    }

    static final class Paths {
        private Paths() {
        }

        /**
         * Only empty segments are dropped; the real client also throws on keys holding characters
         * it forbids, such as '.', '#', '$', '[' or ']'.
         */
        static List<String> split(String path) {
            List<String> out = new ArrayList<>();
            if (path == null) {
                return out;
            }
            for (String part : Arrays.asList(path.split("/"))) {
                if (!part.isEmpty()) {
                    out.add(part);
                }
            }
            return out;
        }
    }
}
