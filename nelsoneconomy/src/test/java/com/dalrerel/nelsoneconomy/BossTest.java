/*
 * JUnit tests of the boss fight, built on TestWorld's player, level, server and tick(n). Before
 * each test, setUp builds a four-layer NELSON_BLOCK pyramid under the block at 0 64 0 and puts the
 * player at 5 64 5. summon() uses two cheesecakes on that block and returns the first boss within
 * 20 blocks. The tests then advance ticks and read the player's chat, packets and bossBars to
 * check the intro, the phase change, the arena wall, the sonic boom, death loot and saving.
 */
package com.dalrerel.nelsoneconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

class BossTest extends TestWorld {
    private static final BlockPos BEACON = new BlockPos(0, 64, 0);

    @BeforeEach
    void setUp() {
        player.m_6034_(5, 64, 5);
        // Layer y lies y blocks below BEACON and is (2y+1) blocks square: 3×3, 5×5, 7×7 and 9×9,
        // so 164 blocks in all.
        for (int y = 1; y <= 4; y++)
            for (int x = -y; x <= y; x++)
                for (int z = -y; z <= y; z++) level.m_46597_(BEACON.m_7918_(x, -y, z), NelsonEconomyMod.NELSON_BLOCK.get().m_49966_());
        level.m_46597_(BEACON, Blocks.f_50273_.m_49966_());
    }

    private void useCheesecakeOnBeacon() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NelsonEconomyMod.NELSON_PUMPKIN_CHEESECAKE.get(), 2));
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        // Goes straight to onItemUseFirst. With two cheesecakes, a summon leaves 1 in hand and a
        // refusal leaves 2.
        stack.m_41720_().onItemUseFirst(stack, new UseOnContext(player, InteractionHand.MAIN_HAND, BEACON, Direction.UP));
    }

    private NelsonBossEntity summon() {
        useCheesecakeOnBeacon();
        // get(0) throws when nothing was summoned, so a failed summon fails the calling test here.
        return level.m_45976_(NelsonBossEntity.class, player.m_20191_().m_82400_(20)).get(0);
    }

    @Test
    void cheesecakeOnAPoweredBeaconSummonsTheBoss() {
        NelsonBossEntity boss = summon();
        assertEquals(Blocks.f_50214_, level.m_8055_(BEACON.m_7494_()).m_60734_());
        // Summoning sets the level's m_46468_ time to exactly 13000.
        assertEquals(13000, level.m_46468_());
        // The boss stands at 65.5, one and a half blocks above the beacon's y of 64.
        assertEquals(65.5, boss.m_20186_());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals("The beacon is charging...", player.chat.get(0).getString());
        CompoundTag saved = new CompoundTag();
        boss.m_7380_(saved);
        // The arena centre is saved as a long under ArenaCenter and decodes back to BEACON.
        assertEquals(BEACON, BlockPos.m_122022_(saved.m_128454_("ArenaCenter")));
    }

    @Test
    void aPyramidWithOneWrongBlockRefuses() {
        // A corner of the bottom 9×9 layer, which shows that a single wrong block anywhere in the
        // 164 is enough to refuse.
        level.m_46597_(BEACON.m_7918_(4, -4, -4), Blocks.f_50074_.m_49966_());
        useCheesecakeOnBeacon();
        assertEquals("Nelson needs more power", player.chat.get(0).getString());
        assertTrue(level.m_45976_(NelsonBossEntity.class, player.m_20191_().m_82400_(20)).isEmpty());
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void cheesecakeAndGreenTeaAreEatenWithTheirEffects() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NelsonEconomyMod.GREEN_TEA.get(), 2));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NelsonEconomyMod.NELSON_PUMPKIN_CHEESECAKE.get(), 1));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        // Compares in order, so the iteration order of the effect map (tea effects, then
        // cheesecake effects) is part of what is checked.
        assertEquals(List.of(MobEffects.f_19605_, MobEffects.f_19600_, MobEffects.f_19606_, MobEffects.f_19621_, MobEffects.f_19597_), List.copyOf(player.getActiveEffects().keySet()));
        assertEquals(UseAnim.DRINK, NelsonEconomyMod.GREEN_TEA.get().m_6164_(ItemStack.f_41583_));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }

    @Test
    void theBarIsHiddenDuringTheIntroAndShownAfterAlsoToPlayersComingLater() {
        // At x = 300 this player starts outside the range where the bar is shown.
        ServerPlayer far = server.m_6846_().join("Far");
        far.m_6034_(300, 64, 0);
        summon();
        // The bar is still hidden after 79 ticks and appears on the 80th, which is when the intro
        // ends.
        tick(79);
        assertTrue(player.bossBars.isEmpty());
        tick(1);
        assertEquals(1, player.bossBars.size());
        assertTrue(far.bossBars.isEmpty());
        far.m_6034_(10, 64, 0);
        // A single tick after moving within 10 blocks is enough for the late player to get the
        // same bar.
        tick(1);
        assertEquals(player.bossBars, far.bossBars);
        // The music plays at 0.5, 64.5, the centre of the beacon block.
        assertTrue(player.packets.stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound() == NelsonEconomyMod.BOSS_MUSIC.get() && s.x() == 0.5 && s.y() == 64.5));
    }

    @Test
    void phaseTwoComesOnceAtHalfHealth() {
        NelsonBossEntity boss = summon();
        tick(80);
        // 499 of the boss's 1000 health leaves it above half, so no phase change yet; the next 1
        // damage brings it to exactly 500 and triggers phase two.
        boss.m_6469_(player.m_269291_().m_269075_(player), 499);
        tick(1);
        assertFalse(boss.isPhaseTwo());
        boss.m_6469_(player.m_269291_().m_269075_(player), 1);
        tick(1);
        BossEvent bar = player.bossBars.iterator().next();
        assertTrue(boss.isPhaseTwo());
        assertEquals(BossEvent.BossBarColor.RED, bar.getColor());
        // Bar progress 0.5 matches 500 of 1000 health.
        assertEquals(0.5F, bar.getProgress());
        assertEquals(0.45, boss.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_).getValue());
        long phaseSounds = player.packets.stream().filter(p -> p instanceof ClientboundSoundPacket s && s.sound() == NelsonEconomyMod.NELSON_PHASE_TWO.get()).count();
        // More damage after the switch must not play the phase-two sound again, so its count stays
        // the same.
        boss.m_6469_(player.m_269291_().m_269075_(player), 100);
        tick(1);
        assertEquals(phaseSounds, player.packets.stream().filter(p -> p instanceof ClientboundSoundPacket s && s.sound() == NelsonEconomyMod.NELSON_PHASE_TWO.get()).count());
    }

    @Test
    void aPlayerPastTheWallIsPushedInwardAndTheBossPulledBack() {
        NelsonBossEntity boss = summon();
        tick(80);
        // Both are placed near x = 31; after one tick the player is pushed toward negative x and
        // the boss is moved back to x = 23.5.
        player.m_6034_(31.5, 64, 0.5);
        boss.m_6034_(30.5, 65.5, 0.5);
        tick(1);
        assertTrue(player.m_20184_().f_82479_ < -1.0);
        assertTrue(player.f_19864_);
        assertEquals(23.5, boss.m_20185_(), 1e-9);
    }

    @Test
    void sonicBoomHitsAFarPlayerAfterCharging() {
        summon();
        player.m_6034_(8.5, 64, 0.5);
        // Ticks until the player is first hurt, giving up after 600 ticks. The hit takes exactly 8
        // of 20 health and throws the player toward positive x, away from the boss.
        for (int i = 0; i < 600 && player.m_21223_() == 20; i++) tick(1);
        assertEquals(12.0F, player.m_21223_());
        assertTrue(player.m_20184_().f_82479_ > 1.0);
    }

    @Test
    void deathStopsTheMusicDiscardsTheTaggedMinionsAndDropsTheLoot() {
        NelsonBossEntity boss = summon();
        // Waits up to 400 ticks for three Monsters within 20 blocks, the boss plus two minions.
        for (int i = 0; i < 400 && level.m_45976_(Monster.class, boss.m_20191_().m_82400_(20)).size() < 3; i++) tick(1);
        // Leaves the boss out, so exactly the two minions remain.
        List<Monster> minions = level.m_6443_(Monster.class, boss.m_20191_().m_82400_(20), m -> m != boss);
        assertEquals(2, minions.size());
        assertTrue(minions.stream().allMatch(m -> m.m_19880_().contains("NelsonMinion")));
        boss.m_6469_(player.m_269291_().m_269075_(player), 1000);
        tick(1);
        assertTrue(minions.stream().allMatch(m -> m.m_213877_()));
        // Death sends a stop packet for the boss music in the RECORDS sound source.
        assertTrue(player.packets.contains(new ClientboundStopSoundPacket(NelsonEconomyMod.BOSS_MUSIC.get().m_11660_(), net.minecraft.sounds.SoundSource.RECORDS)));
        Map<String, Integer> loot = new java.util.HashMap<>();
        // Adds up the counts per item id, because one kind of item may drop as several entities.
        level.m_45976_(ItemEntity.class, boss.m_20191_().m_82400_(5)).forEach(e -> loot.merge(e.m_32055_().m_41720_().toString(), e.m_32055_().m_41613_(), Integer::sum));
        assertTrue(loot.get("nelsoneconomy:nelson_point") >= 16 && loot.get("nelsoneconomy:nelson_point") <= 32);
        assertTrue(loot.get("nelsoneconomy:premium_nelson_point") >= 4 && loot.get("nelsoneconomy:premium_nelson_point") <= 8);
        assertTrue(loot.get("nelsoneconomy:block_of_nelson_points") >= 1 && loot.get("nelsoneconomy:block_of_nelson_points") <= 3);
        assertEquals(1, loot.get("nelsoneconomy:green_tea"));
        assertEquals(1, loot.get("nelsoneconomy:music_disc_nelson"));
    }

    @Test
    void saveThenLoadKeepsPhaseIntroAndArena() {
        NelsonBossEntity boss = summon();
        tick(80);
        // Sets phase two by hand so the save holds non-default values for both the phase and the
        // intro flag.
        boss.setPhaseTwo(true);
        CompoundTag saved = new CompoundTag();
        boss.m_7380_(saved);
        NelsonBossEntity loaded = NelsonEconomyMod.NELSON_BOSS.get().m_20615_(level);
        loaded.m_7378_(saved);
        CompoundTag again = new CompoundTag();
        loaded.m_7380_(again);
        assertTrue(loaded.isPhaseTwo());
        assertFalse(loaded.isIntro());
        // Saving the loaded boss again must give the same NBT text, so every saved field is read
        // back.
        assertEquals(saved.toString(), again.toString());
        // m_6785_(10000) stays false after loading.
        assertFalse(loaded.m_6785_(10000));
    }
}
