/*
 * Places an entity arriving in the destination level. It scans the column at the entity's m_20185_
 * and m_20189_ coordinates for a spot, lays a 5 by 5 premium floor when the scan ends at the
 * bottom, sets a portal block and moves the entity there.
 */
package com.dalrerel.nelsoneconomy;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.ITeleporter;

public class NelsonTeleporter implements ITeleporter {
    private final ServerLevel level;

    public NelsonTeleporter(ServerLevel level) {
        this.level = level;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        // The scan starts at height 100, and the int casts truncate toward zero, so 12.7 becomes
        // 12 and -3.7 becomes -3.
        BlockPos targetPos = new BlockPos((int) entity.m_20185_(), 100, (int) entity.m_20189_());
        while (!destWorld.m_46859_(targetPos)) {
            targetPos = targetPos.m_7494_(); // Started inside terrain: climb to the first open block
        }
        // Steps down while the block below also passes m_46859_ and the position stays above 0.
        while (targetPos.m_123342_() > 0 && destWorld.m_46859_(targetPos.m_7495_())) {
            targetPos = targetPos.m_7495_();
        }

        // No ground found: build a platform at y 64
        if (targetPos.m_123342_() <= 1) {
            targetPos = new BlockPos((int) entity.m_20185_(), 64, (int) entity.m_20189_());
            // Offsets -2 to 2 on both axes give 25 premium blocks, all at one level below
            // targetPos.
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    destWorld.m_46597_(targetPos.m_7918_(x, -1, z), 
                        NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get().m_49966_());
                }
            }
        }
        
        destWorld.m_46597_(targetPos.m_7494_(), NelsonEconomyMod.NELSON_PORTAL.get().m_49966_());
        // Centres the entity on targetPos, one level up; for example, block 10,70,-4 gives 10.5,
        // 71.0, -4.5.
        entity.m_6034_(targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1.0, targetPos.m_123343_() + 0.5);
        // The entity returned is whatever repositionEntity.apply(false) yields.
        return repositionEntity.apply(false);
    }
}
