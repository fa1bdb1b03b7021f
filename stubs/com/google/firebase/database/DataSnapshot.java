// Part of the stand-in for Firebase Realtime Database (com.google.firebase:firebase-database),
// which Maven Central does not serve: the value at a location at one moment.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final String key;
    private final Object value;
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, String key, Object value, List<String> order) {
        this.ref = ref;
        this.key = key;
        this.value = value;
        this.order = order;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return Values.copy(value);
    }

    public <T> T getValue(Class<T> type) {
        return Values.as(Values.copy(value), type);
    }

    public DataSnapshot child(String path) {
        List<String> parts = FirebaseDatabase.Paths.split(path);
        Object node = Values.at(value, parts);
        return new DataSnapshot(ref.child(path), parts.isEmpty() ? key : parts.get(parts.size() - 1), node, null);
    }

    public boolean hasChild(String path) {
        return Values.at(value, FirebaseDatabase.Paths.split(path)) != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        if (!(value instanceof Map)) {
            return Collections.emptyList();
        }
        Map<?, ?> map = (Map<?, ?>) value;
        // Without a query order, keys sort as plain strings, so "10" comes before "2"; the real
        // client puts integer-like keys first in numeric order, then the rest by string.
        List<String> keys = order != null ? order : new ArrayList<>(new TreeSet<String>(keysOf(map)));
        List<DataSnapshot> out = new ArrayList<>();
        for (String k : keys) {
            out.add(new DataSnapshot(ref.child(k), k, map.get(k), null));
        }
        return out;
    }

    private static List<String> keysOf(Map<?, ?> map) {
        List<String> keys = new ArrayList<>();
        for (Object k : map.keySet()) {
            keys.add(String.valueOf(k));
        }
        return keys;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
