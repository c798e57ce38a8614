// Stand-in for Minecraft 1.20.1's RecordItem (Forge's constructor): used on a jukebox it goes in and its sound plays.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> soundSupplier, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.sound = soundSupplier;
    }

    public SoundEvent getSound() { return sound.get(); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // Only plays the sound and uses up the disc, while Minecraft inserts the disc into the
        // jukebox and marks the jukebox as holding a record.
        if (!level.m_8055_(context.m_8083_()).m_60713_(Blocks.f_50131_)) return InteractionResult.PASS;
        if (!level.f_46443_) {
            level.m_5594_(null, context.m_8083_(), getSound(), SoundSource.RECORDS, 4.0F, 1.0F);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
