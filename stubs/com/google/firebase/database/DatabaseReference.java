/* Small working replacement for the Realtime Database (its server cannot be had here): an in-memory tree with listeners. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private Object value;

    /** Keeps the listener and hands it the current value now and after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        listener.onDataChange(new DataSnapshot(value));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** Stores the value, maps as HashMaps of stored values, and tells every listener. */
    public void setValue(Object value) {
        this.value = store(value);
        for (ValueEventListener listener : new ArrayList<>(listeners)) {
            listener.onDataChange(new DataSnapshot(this.value));
        }
    }

    private static Object store(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put(String.valueOf(entry.getKey()), store(entry.getValue()));
        }
        return map;
    }
}
