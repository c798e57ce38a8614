/*
 * Drives a Neslon through a fresh test server. Helpers put one item in the main hand and use it on
 * a block, scan the packets collected on the player for a sound, and spawn a Neslon from its egg.
 * The tests check the Neslon's spawn height and attributes, its targeting and how far apart its
 * hits land. They also check its sounds, the points it drops when killed, and the music disc used
 * on a placed block.
 */
package com.dalrerel.nelsoneconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

class NeslonTest extends TestWorld {

    /**
     * Replaces whatever the main hand held with a fresh one-item stack, then uses it against the
     * top face of pos, so each call acts with exactly one new item.
     */
    private void useOn(Item item, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, pos, Direction.UP));
    }

    private boolean heard(SoundEvent sound) {
        // Searches every packet collected on the player for a sound packet whose event is the very
        // same instance as sound; nothing in these tests clears the collected packets, so a sound
        // sent earlier in the same test also counts.
        return player.packets.stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound() == sound);
    }

    private NeslonEntity spawnNeslon() {
        // The egg is used on the top face of a nelson block at (1, 63, 0), which is why the first
        // test expects the Neslon at y 64; the first Neslon found within 5 blocks of the player's
        // box is returned.
        level.m_46597_(new BlockPos(1, 63, 0), NelsonEconomyMod.NELSON_BLOCK.get().m_49966_());
        useOn(NelsonEconomyMod.NESLON_SPAWN_EGG.get(), new BlockPos(1, 63, 0));
        return level.m_45976_(NeslonEntity.class, player.m_20191_().m_82400_(5)).get(0);
    }

    @Test
    void spawnEggMakesANeslonThatHitsThePlayerAndDropsPointsWhenKilled() {
        NeslonEntity neslon = spawnNeslon();
        assertEquals(64.0, neslon.m_20186_());
        assertEquals(List.of(50.0, 6.0, 35.0), List.of(neslon.m_21133_(Attributes.f_22276_), neslon.m_21133_(Attributes.f_22281_), neslon.m_21133_(Attributes.f_22277_)));
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.m_21752_(NelsonEconomyMod.NESLON.get()));
        server.tick();
        assertEquals(player, neslon.m_5448_());
        // One tick after spawning is enough for the Neslon to target the player and for m_21223_
        // to read 14.
        assertEquals(14.0F, player.m_21223_());
        player.m_143403_(GameType.CREATIVE);
        // After the switch to creative, 160 more ticks must leave the value at 14, and by then the
        // ambient sound must have been sent.
        for (int i = 0; i < 160; i++) server.tick();
        assertEquals(14.0F, player.m_21223_());
        assertTrue(heard(NelsonEconomyMod.NELSON_AMBIENT.get()));
        // The amount 50 equals the first attribute asserted above, so this single hit is expected
        // to produce both the hurt sound and the death sound.
        neslon.m_6469_(player.m_269291_().m_269075_(player), 50);
        assertTrue(heard(NelsonEconomyMod.NELSON_HURT.get()) && heard(NelsonEconomyMod.NELSON_DEATH.get()));
        // Only NELSON_POINT stacks within 2 blocks of the Neslon count, summed by stack size, so a
        // drop of 1 to 3 points passes whether it comes as one stack or several.
        int points = level.m_45976_(ItemEntity.class, neslon.m_20191_().m_82400_(2)).stream()
                .filter(e -> e.m_32055_().m_41720_() == NelsonEconomyMod.NELSON_POINT.get()).mapToInt(e -> e.m_32055_().m_41613_()).sum();
        assertTrue(points >= 1 && points <= 3);
    }

    @Test
    void aNeslonDoesNotHitAgainBeforeItsCooldown() {
        spawnNeslon();
        server.tick();
        assertEquals(14.0F, player.m_21223_());
        // Hits land 25 ticks apart: the value reads 14 after the first tick and is unchanged after
        // 24 more, then reads 8 on the 25th, a loss of 6 that matches the second attribute in the
        // first test.
        for (int i = 0; i < 24; i++) server.tick();
        assertEquals(14.0F, player.m_21223_());
        server.tick();
        assertEquals(8.0F, player.m_21223_());
    }

    @Test
    void theMusicDiscPlaysTheBossMusicInAJukebox() {
        level.m_46597_(new BlockPos(3, 64, 3), Blocks.f_50131_.m_49966_());
        // The disc is used on the block placed at (3, 64, 3); the test then expects the boss music
        // sound and m_41619_ true on the main-hand stack.
        useOn(NelsonEconomyMod.NELSON_MUSIC_DISC.get(), new BlockPos(3, 64, 3));
        assertTrue(heard(NelsonEconomyMod.BOSS_MUSIC.get()));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }
}
