// Stand-in for Firebase's DataSnapshot: one node of the JSON tree read by DatabaseReference.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The child nodes in key order: integer keys first by value, then the rest as strings. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        keys.sort((a, b) -> {
            boolean aNumber = a.matches("-?\\d{1,18}"), bNumber = b.matches("-?\\d{1,18}");
            if (aNumber && bNumber) {
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            }
            return aNumber != bNumber ? (aNumber ? -1 : 1) : a.compareTo(b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            children.add(new DataSnapshot(((JSONObject) value).opt(key)));
        }
        return children;
    }

    /** Makes a new T and hands each key's value to the String setter named after the key. */
    public <T> T getValue(Class<T> type) {
        try {
            T object = type.getConstructor().newInstance();
            JSONObject node = (JSONObject) value;
            for (Iterator<String> it = node.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    // Only a public setter that takes one String is tried. Firebase also fills
                    // public fields and properties that are not Strings.
                    type.getMethod("set" + key, String.class).invoke(object, node.getString(key));
                } catch (NoSuchMethodException ignored) {
                    // Firebase too leaves out keys that the class has no property for.
                }
            }
            return object;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot map " + value + " to " + type.getName(), e);
        }
    }
}
