// Stand-in for Minecraft 1.20.1's CompoundTag: only what the mod and the host call, over a map of plain values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128356_(String k, long v) { values.put(k, v); }
    public void m_128379_(String k, boolean v) { values.put(k, v); }
    public void m_128405_(String k, int v) { values.put(k, v); }
    public void putFloat(String k, float v) { values.put(k, v); }

    private Number number(String k) {
        Object v = values.get(k);
        return v instanceof Number n ? n : v instanceof Boolean b && b ? 1 : 0;
    }

    public int m_128451_(String k) { return number(k).intValue(); }
    public long m_128454_(String k) { return number(k).longValue(); }
    public boolean m_128471_(String k) { return number(k).byteValue() != 0; }
    public float getFloat(String k) { return number(k).floatValue(); }
    public boolean contains(String k) { return values.containsKey(k); }

    /**
     * Prints plain values here (true, 5), unlike Minecraft, whose text adds type suffixes such as
     * 1b and 5L.
     */
    @Override public String toString() {
        return values.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? '"' + s + '"' : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
