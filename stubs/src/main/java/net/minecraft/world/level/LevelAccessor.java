// Stand-in for Minecraft 1.20.1's LevelAccessor (type of updateShape's level).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;

public interface LevelAccessor extends BlockGetter {
    DifficultyInstance m_6436_(BlockPos pos);
}
