// Stands in for the runtime's typed map: a map with its G5 type.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5Type;

import java.util.Map;

public record G5ReadableMap<K, V>(G5Type<?> type, Map<K, V> map) {

    public static <K, V> G5ReadableMap<K, V> wrap(G5Type<?> type, Map<K, V> map) {
        return new G5ReadableMap<>(type, map);
    }
}
