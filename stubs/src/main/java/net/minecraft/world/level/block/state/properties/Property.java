// Stand-in for Minecraft 1.20.1's Property: a named block-state property and its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Properties compare by identity here; Minecraft's compare by name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public abstract Collection<T> m_6908_();

    @Override
    public String toString() { return name; }
}
