/*
 * A portal block that sends entities between the nelson_dim level and one other fixed level. Each
 * state carries an AXIS value, default X, which picks a 4-pixel-thick shape centred in the block.
 * On a neighbour change, the portal turns itself into the default state of Blocks.f_50016_ when
 * the neighbour along its axis or above or below is neither a portal nor a premium Nelson block.
 * On the server, an entity inside either has its cooldown-style flag cleared or is moved to the
 * target level through NelsonTeleporter.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NelsonPortalBlock extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;
    /**
     * Spans the full 16 on x and y but only z 6..10, a 4-wide slab centred in the block.
     */
    protected static final VoxelShape X_AXIS_AABB = Block.m_49796_(0.0D, 0.0D, 6.0D, 16.0D, 16.0D, 10.0D);
    /**
     * The same slab turned to lie along z, occupying x 6..10.
     */
    protected static final VoxelShape Z_AXIS_AABB = Block.m_49796_(6.0D, 0.0D, 0.0D, 10.0D, 16.0D, 16.0D);

    public NelsonPortalBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Any value other than Z falls through to the X shape.
        switch (state.m_61143_(AXIS)) {
            case Z:
                return Z_AXIS_AABB;
            case X:
            default:
                return X_AXIS_AABB;
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        Direction.Axis portalAxis = state.m_61143_(AXIS);
        // For example, with AXIS X, a stone block replacing the east neighbour makes this portal
        // block break. Neighbours on the other horizontal axis never break it.
        if ((facing.m_122434_() == portalAxis || facing.m_122434_() == Direction.Axis.Y) && facingState.m_60734_() != this && facingState.m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The cast to ServerLevel below depends on the first condition excluding the client side.
        if (!level.m_5776_() && !entity.m_20159_() && !entity.m_20160_() && entity.m_6072_()) {
            // When m_20092_ is true, the entity is not moved and only m_20091_ is called. The same
            // call also comes just before a teleport.
            if (entity.m_20092_()) {
                entity.m_20091_();
            } else {
                ServerLevel serverLevel = (ServerLevel)level;
                // From nelson_dim the target is Level.f_46428_; from any other level it is
                // nelson_dim.
                ServerLevel targetLevel = serverLevel.m_7654_().m_129880_(serverLevel.m_46472_() == NelsonEconomyMod.NELSON_DIMENSION_KEY ? Level.f_46428_ : NelsonEconomyMod.NELSON_DIMENSION_KEY);
                // If the server has no level for the key, the entity stays where it is.
                if (targetLevel != null) {
                    entity.m_20091_();
                    entity.changeDimension(targetLevel, new NelsonTeleporter(targetLevel));
                }
            }
        }
    }
}
