// Stand-in for Minecraft 1.20.1's PoiManager: finds the level's blocks whose state belongs to a registered PoiType.
package net.minecraft.world.entity.ai.village.poi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class PoiManager {
    private final Level level;

    public PoiManager(Level level) {
        this.level = level;
    }

    /**
     * Occupancy is ignored, and the radius bounds a square in x and z at any height, while
     * Minecraft keeps points within that straight-line distance.
     */
    public Stream<PoiRecord> m_27166_(Predicate<Holder<PoiType>> predicate, BlockPos center, int radius, Occupancy occupancy) {
        List<PoiRecord> found = new ArrayList<>();
        level.blocks().forEach((pos, state) -> {
            if (Math.abs(pos.m_123341_() - center.m_123341_()) > radius || Math.abs(pos.m_123343_() - center.m_123343_()) > radius) return;
            for (Holder.Reference<PoiType> holder : ForgeRegistries.POI_TYPES.getHolders())
                if (holder.value().m_148692_(state) && predicate.test(holder)) found.add(new PoiRecord(pos));
        });
        return found.stream();
    }

    public enum Occupancy { HAS_SPACE, IS_OCCUPIED, ANY }
}
