/*
 * Defines a drinkable tea item that grants three timed effects, and that builds a filled portal
 * when used on a PREMIUM_NELSON_BLOCK. The use handler works only on the server side and passes
 * the neighbouring position to tryCreatePortal, which tries the X axis first and then the Z axis.
 * tryCreatePortalInAxis scans outward to find a frame of PREMIUM_NELSON_BLOCK, then checks every
 * cell of the enclosed rectangle and frame before placing NELSON_PORTAL blocks. One tea is
 * consumed only when a portal is placed.
 */
package com.dalrerel.nelsoneconomy;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.state.BlockState;

public class GreenTeaItem extends Item {
    /**
     * Three effects, each lasting 1200 ticks with probability 1.0 and amplifiers 2, 1 and 1. The
     * instances are built lazily by suppliers.
     */
    public static final FoodProperties TEA_EFFECTS = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(1.5f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200, 2), 1.0f)  // 1 минута
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 1200, 1), 1.0f)  // 1 минута
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 1200, 1), 1.0f)  // 1 минута
            .m_38765_()
            .m_38767_();

    public GreenTeaItem() {
        super(new Properties()
                .m_41489_(TEA_EFFECTS)
                .m_41487_(16));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Block clickedBlock = level.m_8055_(pos).m_60734_();
        
        // Any other clicked block falls through to the default Item behaviour.
        if (clickedBlock == NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
            if (!level.m_5776_()) { // Проверяем, что это не клиентская сторона
                BlockPos targetAir = pos.m_121945_(context.m_43719_());
                
                // The position beside the clicked face must pass the same tests as isAirOrPortal,
                // minus the portal check, before any frame scan starts.
                if ((level.m_46859_(targetAir) || level.m_8055_(targetAir).m_247087_()) 
                    && tryCreatePortal(level, targetAir)) {
                    level.m_5594_(null, targetAir, SoundEvents.f_12288_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    context.m_43722_().m_41774_(1);
                    return InteractionResult.SUCCESS;
                }
            }
            // When the clicked block is a PREMIUM_NELSON_BLOCK but no portal was built, this
            // result is returned on both sides, so super is not consulted.
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return super.m_6225_(context);
    }

    private boolean tryCreatePortal(Level level, BlockPos startPos) {
        // The Z axis is tried only if the X attempt returns false, so a spot that fits both axes
        // always gets an X-axis portal.
        return tryCreatePortalInAxis(level, startPos, Direction.Axis.X) || 
               tryCreatePortalInAxis(level, startPos, Direction.Axis.Z);
    }

    private boolean tryCreatePortalInAxis(Level level, BlockPos startPos, Direction.Axis axis) {
        // direction points to the right-hand side of the portal plane and oppositeDirection to the
        // left.
        Direction direction = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        Direction oppositeDirection = direction.m_122424_();
        
        // Ищем самую нижнюю точку
        BlockPos bottomPos = startPos;
        while (bottomPos.m_123342_() > level.m_141937_() && isAirOrPortal(level, bottomPos.m_7495_())) {
            bottomPos = bottomPos.m_7495_();
        }
        
        // Проверяем, что под нижней точкой блок Nelson
        if (level.m_8055_(bottomPos.m_7495_()).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
            return false;
        }
        
        // Находим левую и правую границы (не дальше максимальной ширины портала)
        BlockPos leftPos = bottomPos;
        // The scan stops after 21 steps, so a frame wider than that cannot be found here and fails
        // the frame check below.
        while (getDistance(bottomPos, leftPos, axis) < 21 && isAirOrPortal(level, leftPos.m_121945_(oppositeDirection))) {
            leftPos = leftPos.m_121945_(oppositeDirection);
        }
        
        if (level.m_8055_(leftPos.m_121945_(oppositeDirection)).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
            return false;
        }
        
        BlockPos rightPos = bottomPos;
        while (getDistance(bottomPos, rightPos, axis) < 21 && isAirOrPortal(level, rightPos.m_121945_(direction))) {
            rightPos = rightPos.m_121945_(direction);
        }
        
        if (level.m_8055_(rightPos.m_121945_(direction)).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
            return false;
        }
        
        // Проверяем ширину портала
        int width = getDistance(leftPos, rightPos, axis) + 1;
        if (width < 2 || width > 21) {
            return false;
        }
        
        // Находим верхнюю границу
        BlockPos topPos = leftPos;
        // The top is scanned only up the leftPos column. Other columns are covered by the full
        // rectangle check.
        while (topPos.m_123342_() < level.m_151558_() && isAirOrPortal(level, topPos.m_7494_())) {
            topPos = topPos.m_7494_();
        }
        
        if (level.m_8055_(topPos.m_7494_()).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
            return false;
        }
        
        // Проверяем высоту портала
        int height = topPos.m_123342_() - leftPos.m_123342_() + 1;
        if (height < 3 || height > 21) {
            return false;
        }
        
        // Проверяем весь прямоугольник
        for (int w = 0; w < width; w++) {
            for (int h = 0; h < height; h++) {
                BlockPos checkPos = leftPos.m_5484_(direction, w).m_6630_(h);
                if (!isAirOrPortal(level, checkPos)) {
                    return false;
                }
                
                // Проверяем блоки Nelson по краям
                if (w == 0 && level.m_8055_(checkPos.m_121945_(oppositeDirection)).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
                    return false;
                }
                if (w == width - 1 && level.m_8055_(checkPos.m_121945_(direction)).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
                    return false;
                }
                if (h == 0 && level.m_8055_(checkPos.m_7495_()).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
                    return false;
                }
                if (h == height - 1 && level.m_8055_(checkPos.m_7494_()).m_60734_() != NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get()) {
                    return false;
                }
            }
        }
        
        // Если все проверки пройдены, создаем портал
        for (int w = 0; w < width; w++) {
            for (int h = 0; h < height; h++) {
                BlockPos portalPos = leftPos.m_5484_(direction, w).m_6630_(h);
                level.m_7731_(portalPos, 
                    NelsonEconomyMod.NELSON_PORTAL.get()
                        .m_49966_()
                        .m_61124_(NelsonPortalBlock.AXIS, axis), 3);
            }
        }
        
        return true;
    }

    private boolean isAirOrPortal(Level level, BlockPos pos) {
        return level.m_46859_(pos) || 
               level.m_8055_(pos).m_60734_() == NelsonEconomyMod.NELSON_PORTAL.get() ||
               level.m_8055_(pos).m_247087_();
    }

    /**
     * Only the coordinate along the given axis is compared, and the result is its absolute
     * difference.
     */
    private int getDistance(BlockPos start, BlockPos end, Direction.Axis axis) {
        return axis == Direction.Axis.X ? 
               Math.abs(start.m_123341_() - end.m_123341_()) :
               Math.abs(start.m_123343_() - end.m_123343_());
    }
}
