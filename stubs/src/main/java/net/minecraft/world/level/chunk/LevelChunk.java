// Stand-in for Minecraft 1.20.1's LevelChunk: the chunk at a chunk position (blocks live in the level's map).
package net.minecraft.world.level.chunk;

public class LevelChunk {
    public final int x, z;

    public LevelChunk(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
