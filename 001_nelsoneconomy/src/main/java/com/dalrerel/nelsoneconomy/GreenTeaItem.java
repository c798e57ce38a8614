/*
 * Defines a drinkable item whose food properties apply three mob effects when consumed. Using it
 * on a premium Nelson block places a Nelson portal block at a position derived from the clicked
 * block and face. The portal is placed only when level.m_46859_ accepts that position; placement
 * also plays a sound and calls m_41774_(1) on the used stack. Using it on any other block falls
 * back to the default Item behaviour.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class GreenTeaItem extends Item {
    /**
     * Each effect is created fresh by its supplier with a duration of 1200 ticks and a chance of
     * 1.0F, so all three are applied on every use.
     */
    public static final FoodProperties TEA_EFFECTS = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(1.5F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 1200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 1200, 1), 1.0F)
            .m_38765_()
            .m_38767_();

    public GreenTeaItem() {
        super(new Item.Properties().m_41489_(TEA_EFFECTS).m_41487_(16));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        Block clickedBlock = level.m_8055_(pos).m_60734_();

        // Using the tea on a premium Nelson block opens a portal on the clicked face
        if (clickedBlock == NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
            if (!level.m_5776_()) {
                BlockPos portalPos = pos.m_121945_(pContext.m_43719_());
                // If this check fails, nothing is placed, no sound plays and the stack is
                // untouched, yet this branch still returns instead of falling through.
                if (level.m_46859_(portalPos)) {
                    level.m_7731_(portalPos, NelsonEconomyMod.NELSON_PORTAL.get().m_49966_(), 3);
                    level.m_5594_(null, portalPos, SoundEvents.f_12288_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    pContext.m_43722_().m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // Blocks other than the premium Nelson block get the inherited Item behaviour.
        return super.m_6225_(pContext);
    }
}
