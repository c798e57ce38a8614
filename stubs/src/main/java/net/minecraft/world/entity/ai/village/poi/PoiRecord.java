// Stand-in for Minecraft 1.20.1's PoiRecord: a point of interest at a position.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;

public class PoiRecord {
    private final BlockPos pos;

    public PoiRecord(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos m_27257_() { return pos; }

}
