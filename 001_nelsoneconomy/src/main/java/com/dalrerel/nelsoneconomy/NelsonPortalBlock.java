/*
 * Sends an entity to another dimension from m_7892_. After a set of guards, the destination is the
 * Nelson dimension unless the entity is already in it, in which case it is Level.f_46428_, and
 * NelsonTeleporter places the entity on arrival.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NelsonPortalBlock extends Block {
    public NelsonPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same shape is returned for every state and position.
        return Shapes.m_83144_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Any of these four guards ends the call with no effect, and the ServerLevel cast below is
        // only reached once m_5776_() returned false here.
        if (level.m_5776_() || entity.m_20159_() || entity.m_20160_() || !entity.m_6072_()) {
            return;
        }

        // When m_20092_() holds, the entity is not moved on this call: only m_20091_() runs.
        if (entity.m_20092_()) {
            entity.m_20091_();
            return;
        }

        // Toggle between the Nelson dimension and the overworld
        ServerLevel targetLevel = ((ServerLevel) level).m_7654_().m_129880_(
                level.m_46472_() == NelsonEconomyMod.NELSON_DIMENSION_KEY ? 
                Level.f_46428_ : NelsonEconomyMod.NELSON_DIMENSION_KEY);
        
        // A null lookup leaves the entity in place. Otherwise m_20091_() runs before
        // changeDimension, the same call the guard above makes.
        if (targetLevel != null) {
            entity.m_20091_();
            entity.changeDimension(targetLevel, new NelsonTeleporter(targetLevel));
        }
    }
}
