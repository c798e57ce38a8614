// Stand-in for Minecraft 1.20.1's Monster: hostile sounds, monster attributes and spawn rule.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    public SoundSource m_5720_() { return SoundSource.HOSTILE; }

    public static AttributeSupplier.Builder m_33035_() {
        return AttributeSupplier.builder().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22281_);
    }

    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Needs only a non-air block below here, while Minecraft also requires darkness and a
        // difficulty other than peaceful.
        return reason == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).isAir();
    }
}
