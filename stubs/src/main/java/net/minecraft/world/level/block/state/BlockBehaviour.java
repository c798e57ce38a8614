// Stand-in for Minecraft 1.20.1's BlockBehaviour: block properties and the default shape, neighbour update and entity-inside behaviour.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    @Deprecated
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? Shapes.box(0, 0, 0, 1, 1, 1) : Shapes.box(0, 0, 0, 0, 0, 0);
    }

    @Deprecated
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    @Deprecated
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public static class Properties {
        /**
         * Only these two settings are kept, and the setters below that take an argument or set a
         * flag ignore it, unlike Minecraft, where each setting is recorded.
         */
        boolean hasCollision = true, replaceable;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.hasCollision = block.properties.hasCollision;
            copy.replaceable = block.properties.replaceable;
            return copy;
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        public Properties m_280170_() {
            replaceable = true;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }

        public Properties m_60978_(float strength) { return this; }

        public Properties m_60999_() { return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() { return owner; }

        public boolean m_60713_(Block block) { return owner == block; }

        /**
         * Only the single block held in Blocks.f_50016_ counts as air here, unlike Minecraft,
         * where the air flag comes from each block's properties.
         */
        public boolean isAir() { return owner == Blocks.f_50016_; }

        public boolean m_247087_() { return owner.properties.replaceable; }

    }
}
