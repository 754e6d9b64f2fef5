package uz.yt.pkix.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries to add to the map held in a named field of a class (see MapPatcher).
 */
public class PatchMapInfo<N, V> {
    final String fieldName;
    final Map<N, V> map = new HashMap<N, V>();

    public PatchMapInfo(String fieldName) {
        this.fieldName = fieldName;
    }

    public V put(N key, V value) {
        return map.put(key, value);
    }
}
