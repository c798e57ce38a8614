/*
 * Moves an entity into a destination level and lands it at a custom portal. Coordinates are scaled
 * by one eighth when leaving the overworld and by eight otherwise, then clamped inside the
 * destination border. The result is the centre of a 128-block search for the portal's point of
 * interest. A found portal gives the landing block directly; otherwise a height is chosen, a
 * floored and cleared pad is built, and a new framed portal is placed on it. The entity returned
 * by the repositioning callback is then moved to that block's centre and turned to the given yaw.
 */
package com.dalrerel.nelsoneconomy;

import java.util.Comparator;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

public class NelsonTeleporter implements ITeleporter {

    private final ServerLevel destLevel;

    public NelsonTeleporter(ServerLevel destLevel) {
        this.destLevel = destLevel;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        // Scale is 0.125 when leaving the overworld and 8 otherwise, so overworld x 800 maps to
        // 100, while x 100 elsewhere maps to 800.
        double scale = currentWorld.m_46472_() == Level.f_46428_ ? 0.125D : 8.0D;
        // Both axes stay 16 blocks inside the destination world border, so a border edge at 1000
        // caps x at 984.
        double x = Mth.m_14008_(entity.m_20185_() * scale, destWorld.m_6857_().m_61955_() + 16.0D, destWorld.m_6857_().m_61957_() - 16.0D);
        double z = Mth.m_14008_(entity.m_20189_() * scale, destWorld.m_6857_().m_61956_() + 16.0D, destWorld.m_6857_().m_61958_() - 16.0D);
        // The int casts truncate toward zero, so x -3.7 becomes -3, and the height is the entity's
        // own Y with no scaling.
        BlockPos searchPos = new BlockPos((int)x, (int)entity.m_20186_(), (int)z);
        
        // Search for an existing portal point of interest nearby
        ResourceKey<PoiType> portalKey = ResourceKey.m_135785_(Registries.f_256805_, new ResourceLocation(NelsonEconomyMod.MOD_ID, "nelson_portal"));
        // Shifting by 4 turns block coordinates into chunk coordinates (block x 100 is chunk 6),
        // so the chunk holding the search point is requested before the point-of-interest query.
        destWorld.m_6325_(searchPos.m_123341_() >> 4, searchPos.m_123343_() >> 4);
        // Among all matching points within 128 blocks, occupied or not, the one closest to the
        // search point wins; the result is empty when none exist.
        Optional<BlockPos> portalPos = destWorld.m_8904_()
                .m_27166_(holder -> holder.m_203565_(portalKey), searchPos, 128, PoiManager.Occupancy.ANY)
                .map(PoiRecord::m_27257_)
                .min(Comparator.comparingDouble(pos -> pos.m_123331_(searchPos)));

        BlockPos targetPos;
        if (portalPos.isPresent()) {
            targetPos = portalPos.get();
            // Stepping down while the block below is still a portal block means a hit anywhere in
            // a column of portal blocks resolves to its lowest block.
            while (destWorld.m_8055_(targetPos.m_7495_()).m_60713_(NelsonEconomyMod.NELSON_PORTAL.get())) {
                targetPos = targetPos.m_7495_(); // Down to the bottom of the portal opening
            }
        } else {
            // Generate new portal!
            if (destWorld.m_46472_() != Level.f_46428_) {
                // Any level other than the overworld: scan down from y=110 for the first non-air block
                int spawnY = 70; // Default fallback
                // The scan stops above the minimum height plus 10, and the first non-air block
                // sets the height. A block found at y 64 gives 65, and if every checked block is
                // air the fallback of 70 stays.
                for (int y = 110; y > destWorld.m_141937_() + 10; y--) {
                    if (!destWorld.m_46859_(new BlockPos(searchPos.m_123341_(), y, searchPos.m_123343_()))) {
                        spawnY = y + 1;
                        break;
                    }
                }
                targetPos = new BlockPos(searchPos.m_123341_(), spawnY, searchPos.m_123343_());
            } else {
                // Overworld: use the heightmap
                targetPos = destWorld.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, searchPos);
                // A surface within 5 blocks of the level's minimum height is replaced by a fixed
                // height of 70.
                if (targetPos.m_123342_() <= destWorld.m_141937_() + 5) {
                    targetPos = new BlockPos(searchPos.m_123341_(), 70, searchPos.m_123343_());
                }
            }
            
            // Ensure target Y is within world bounds with some margin
            int safeY = Mth.m_14045_(targetPos.m_123342_(), destWorld.m_141937_() + 5, destWorld.m_151558_() - 10);
            // The height is kept from 5 above the minimum to 10 below the maximum, leaving room
            // for the floor under the pad and the frame and clearance above it.
            targetPos = new BlockPos(targetPos.m_123341_(), safeY, targetPos.m_123343_());

            // Clear area and build pad
            for (int i = -2; i <= 3; i++) {
                // Offsets run x -2 to 3 and z -2 to 2, a 6 by 5 area that covers the frame at x -1
                // to 2, over 7 layers from the floor at j -1 up to 5.
                for (int j = -1; j <= 5; j++) { // j=-1 is floor, j=0 to 5 is clearance
                    for (int k = -2; k <= 2; k++) {
                        BlockPos p = targetPos.m_7918_(i, j, k);
                        if (j == -1) {
                            destWorld.m_46597_(p, Blocks.f_50546_.m_49966_()); // Floor
                        } else {
                            // Clear blocks above and around, but keep bedrock if it's in the way
                            if (destWorld.m_8055_(p).m_60734_() != Blocks.f_50752_) {
                                destWorld.m_46597_(p, Blocks.f_50016_.m_49966_()); // Air
                            }
                        }
                    }
                }
            }

            // Build Nelson Portal (4x5 frame around a 2x3 opening)
            var frameState = NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get().m_49966_();
            // The portal blocks use the X axis because the frame below is laid out along x at a
            // fixed z offset of 0.
            var portalState = NelsonEconomyMod.NELSON_PORTAL.get().m_49966_().m_61124_(NelsonPortalBlock.AXIS, Direction.Axis.X);
            
            // Edge cells (x -1 or 2, y 0 or 4) become frame and inner cells x 0 to 1, y 1 to 3
            // become portal, so the frame's bottom row rests on the floor layer.
            for (int x_off = -1; x_off <= 2; x_off++) {
                for (int y_off = 0; y_off <= 4; y_off++) {
                    BlockPos p = targetPos.m_7918_(x_off, y_off, 0);
                    if (x_off == -1 || x_off == 2 || y_off == 0 || y_off == 4) {
                        destWorld.m_46597_(p, frameState);
                    } else {
                        destWorld.m_46597_(p, portalState);
                    }
                }
            }
            
            targetPos = targetPos.m_7918_(0, 1, 0); // Bottom of the portal opening
        }

        // Only the callback's entity is placed; if it returns null, nothing is moved and null is
        // returned.
        Entity returnEntity = repositionEntity.apply(false);
        if (returnEntity != null) {
            // Adding 0.5 to x and z centres the entity on the block, and Y is used unchanged.
            returnEntity.m_6021_(targetPos.m_123341_() + 0.5D, targetPos.m_123342_(), targetPos.m_123343_() + 0.5D);
            returnEntity.m_5616_(yaw);
        }
        return returnEntity;
    }
}
