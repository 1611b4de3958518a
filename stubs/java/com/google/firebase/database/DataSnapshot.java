// Stand-in for Firebase Realtime Database's DataSnapshot: one node of the JSON tree, mapped onto
// the app's classes through their no-argument constructors and public setters.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Wraps one node of the org.json tree, and getValue builds objects only through each key's public
 * one-argument setter.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    static Object childValue(Object node, String key) {
        return node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
    }

    public String getKey() {
        return key;
    }

    /**
     * The whole path is taken as a single key, so "a/b" finds nothing, whereas the library walks
     * slash-separated paths and keys the snapshot by the last segment.
     */
    public DataSnapshot child(String path) {
        return new DataSnapshot(path, childValue(value, path));
    }

    /** Children in the database's key order: whole-number keys first, by value, then the others. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                boolean numberA = a.matches("-?\\d{1,9}"), numberB = b.matches("-?\\d{1,9}");
                if (numberA && numberB) {
                    return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
                }
                return numberA != numberB ? (numberA ? -1 : 1) : a.compareTo(b);
            }
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String childKey : keys) {
            children.add(child(childKey));
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        try {
            return (T) convert(value, valueType);
        } catch (ReflectiveOperationException e) {
            // The library throws DatabaseException when mapping fails.
            throw new IllegalStateException("Can't map " + key + " onto " + valueType.getName(), e);
        }
    }

    private static Object convert(Object json, Type type) throws ReflectiveOperationException {
        if (json == null) {
            return null;
        }
        if (type instanceof ParameterizedType && Map.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            HashMap<String, Object> map = new HashMap<>();
            for (DataSnapshot child : new DataSnapshot(null, json).getChildren()) {
                map.put(child.key, convert(child.value, valueType));
            }
            return map;
        }
        Class<?> target = (Class<?>) type;
        if (target == String.class) {
            // Any value becomes text here, while the library rejects non-string values mapped to
            // String.
            return String.valueOf(json);
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            if (target == int.class || target == Integer.class) return number.intValue();
            if (target == long.class || target == Long.class) return number.longValue();
            if (target == float.class || target == Float.class) return number.floatValue();
            if (target == double.class || target == Double.class) return number.doubleValue();
        }
        if (!(json instanceof JSONObject)) {
            return json;
        }
        Object bean = target.getConstructor().newInstance();
        JSONObject object = (JSONObject) json;
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String name = it.next();
            Method setter = setterFor(target, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            if (setter != null && !object.isNull(name)) {
                setter.invoke(bean, convert(object.opt(name), setter.getGenericParameterTypes()[0]));
            }
        }
        return bean;
    }

    private static Method setterFor(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }
}
