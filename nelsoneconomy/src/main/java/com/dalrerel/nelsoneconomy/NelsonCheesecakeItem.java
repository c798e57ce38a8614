/*
 * Food item that starts the boss fight. Used on a Blocks.f_50273_ block whose four layers beneath
 * are built entirely of Nelson blocks, it consumes one cheesecake and sets Blocks.f_50214_ at the
 * position above. It also passes 13000 to m_8615_ and spawns the Nelson boss, with its arena
 * centred on the clicked block. Use on any other block passes through to normal handling.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class NelsonCheesecakeItem extends Item {
    /**
     * Passes 20 and 20.0f, then three effects of 600 ticks each at amplifier 0 with chance 1.0, so
     * all three apply every time it is eaten.
     */
    public static final FoodProperties CHEESECAKE_FOOD = new FoodProperties.Builder()
            .m_38760_(20)
            .m_38758_(20.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19621_, 600, 0), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19597_, 600, 0), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 600, 0), 1.0f)
            .m_38765_()
            .m_38767_();

    public NelsonCheesecakeItem() {
        super(new Item.Properties().m_41489_(CHEESECAKE_FOOD).m_41487_(64));
    }

    /**
     * Runs before the block's own use handling. SUCCESS stops further processing, and PASS lets it
     * continue.
     */
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = context.m_43723_();

        // SUCCESS is returned for this block on both sides, whether or not the check passes; only
        // the branch where f_46443_ is false changes the world.
        if (state.m_60713_(Blocks.f_50273_)) {
            if (!level.f_46443_) {
                if (isFullyActivatedNelsonBeacon(level, pos)) {
                    level.m_46597_(pos.m_7494_(), Blocks.f_50214_.m_49966_());
                    
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8615_(13000L);
                    }

                    // If m_20615_ yields null, no boss appears, but the cheesecake is still
                    // consumed and the message is still sent.
                    NelsonBossEntity boss = NelsonEconomyMod.NELSON_BOSS.get().m_20615_(level);
                    if (boss != null) {
                        // The boss is centred on the clicked block and placed 1.5 up, so block
                        // 0,64,0 gives 0.5, 65.5, 0.5; setArenaCenter stores the clicked block
                        // itself.
                        boss.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5);
                        boss.setArenaCenter(pos);
                        level.m_7967_(boss);
                    }
                    
                    // Takes exactly one cheesecake from the used stack. The player may be null, so
                    // both messages check for it.
                    context.m_43722_().m_41774_(1);
                    if (player != null) {
                        player.m_213846_(Component.m_237113_("The beacon is charging...")
                            .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
                    }
                } else if (player != null) {
                    player.m_213846_(Component.m_237113_("Nelson needs more power").m_130940_(ChatFormatting.RED));
                }
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    // All four pyramid layers below the beacon must be made of Nelson blocks
    private boolean isFullyActivatedNelsonBeacon(Level level, BlockPos beaconPos) {
        // Layer y spans -y to y on both axes, so the layers hold 9, 25, 49 and 81 blocks, 164 in
        // all. The two Nelson block types may be mixed freely, and the first block of any other
        // type ends the check with false.
        for (int y = 1; y <= 4; y++) {
            for (int x = -y; x <= y; x++) {
                for (int z = -y; z <= y; z++) {
                    Block block = level.m_8055_(beaconPos.m_7918_(x, -y, z)).m_60734_();
                    if (block != NelsonEconomyMod.NELSON_BLOCK.get() && block != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
