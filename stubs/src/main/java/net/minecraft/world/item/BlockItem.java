// Stand-in for Minecraft 1.20.1's BlockItem: places its block on the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = level.m_8055_(context.m_8083_()).m_247087_() ? context.m_8083_() : context.m_8083_().m_121945_(context.m_43719_());
        // Places the default state with no survival check, entity collision check or sound, unlike
        // Minecraft.
        if (!level.m_8055_(pos).m_247087_() || !level.m_7731_(pos, block.m_49966_(), 11)) return InteractionResult.FAIL;
        context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public String m_5524_() { return block.m_7705_(); }
}
