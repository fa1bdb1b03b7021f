// Part of the stand-in for Firebase Realtime Database (com.google.firebase:firebase-database),
// which Maven Central does not serve: a location, optionally ordered by a child and limited to a
// range, that listeners watch.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    final String orderBy;
    final Double start;
    final Double end;

    Query(FirebaseDatabase db, List<String> path, String orderBy, Double start, Double end) {
        this.db = db;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, child, start, end);
    }

    public Query startAt(double value) {
        return new Query(db, path, orderBy, value, end);
    }

    public Query endAt(double value) {
        return new Query(db, path, orderBy, start, value);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addValueListener(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.remove(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.remove(this, listener);
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object value = db.read(path);
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        if (orderBy == null || !(value instanceof Map)) {
            return new DataSnapshot(getRef(), key, value, null);
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> e : entries) {
            Double v = number(e.getValue());
            // Children with a missing or non-numeric value are dropped by either bound; in the
            // real client a string still passes startAt(number), as strings sort after numbers.
            if ((start != null && (v == null || v < start)) || (end != null && (v == null || v > end))) {
                continue;
            }
            kept.add(e);
        }
        kept.sort((a, b) -> {
            Double x = number(a.getValue());
            Double y = number(b.getValue());
            if (x == null || y == null) {
                // Non-numeric values all sort first and tie by key, whereas the real order is
                // null, false, true, numbers, strings, then maps.
                return x == null ? (y == null ? a.getKey().compareTo(b.getKey()) : -1) : 1;
            }
            int c = Double.compare(x, y);
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        });
        Map<String, Object> filtered = new LinkedHashMap<>();
        List<String> order = new ArrayList<>();
        for (Map.Entry<String, Object> e : kept) {
            filtered.put(e.getKey(), e.getValue());
            order.add(e.getKey());
        }
        return new DataSnapshot(getRef(), key, filtered.isEmpty() ? null : filtered, order);
    }

    private Double number(Object child) {
        if (!(child instanceof Map)) {
            return null;
        }
        Object v = ((Map<?, ?>) child).get(orderBy);
        return v instanceof Number ? ((Number) v).doubleValue() : null;
    }
}
