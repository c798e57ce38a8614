// Stand-in for Minecraft 1.20.1's ServerLevelAccessor (type of spawn rules' level).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {}
