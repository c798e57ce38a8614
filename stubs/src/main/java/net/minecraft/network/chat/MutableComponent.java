// Stand-in for Minecraft 1.20.1's MutableComponent: literal text or a translation key resolved through assets/<ns>/lang/en_us.json, plus its formatting.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGS = new ConcurrentHashMap<>();
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> style = new ArrayList<>();

    public MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    public MutableComponent m_130940_(ChatFormatting f) { style.add(f); return this; }
    public MutableComponent m_130944_(ChatFormatting... fs) { Collections.addAll(style, fs); return this; }
    public List<ChatFormatting> getStyle() { return style; }

    @Override public String getString() {
        // Each dot-separated part of the key is tried as a namespace: "entity.minecraft.zombie"
        // looks in entity, then minecraft, then zombie; the game reads one loaded language for
        // every key.
        if (translatable) for (String ns : text.split("\\.")) {
            JsonElement e = LANGS.computeIfAbsent(ns, MutableComponent::load).get(text);
            if (e != null) return e.getAsString();
        }
        return text;
    }

    private static JsonObject load(String ns) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try (InputStream in = (cl != null ? cl : MutableComponent.class.getClassLoader()).getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Equality compares resolved text only and ignores style, whereas the game compares contents,
     * style and siblings.
     */
    @Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.getString().equals(getString()); }
    @Override public int hashCode() { return getString().hashCode(); }
    @Override public String toString() { return getString(); }
}
