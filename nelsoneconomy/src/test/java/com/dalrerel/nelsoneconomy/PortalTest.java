/*
 * Exercises the Nelson portal through a fresh test server. frame builds a ring of premium blocks,
 * and drinkOn uses a two-item green tea stack on a block. The tests then read back block states,
 * the stack count, and the player's level and position. They cover opening along X and along Z,
 * frames too small or with a gap, emptying when the frame breaks, travel to the Nelson dimension
 * and back, and the wait after arriving.
 */
package com.dalrerel.nelsoneconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class PortalTest extends TestWorld {

    /** A frame of premium blocks around an opening of width x height whose bottom-left is at (x, 65, z), along X or Z. */
    private void frame(int x, int z, int width, int height, boolean alongX) {
        // Only the border of the (width + 2) by (height + 2) rectangle is placed; for width 2,
        // height 3 along X at x 40 that is x 39..42 and y 64..68, 14 blocks around an opening of x
        // 40..41, y 65..67.
        for (int w = -1; w <= width; w++)
            for (int h = -1; h <= height; h++)
                if (w == -1 || w == width || h == -1 || h == height)
                    level.m_46597_(new BlockPos(alongX ? x + w : x, 65 + h, alongX ? z : z + w), NelsonEconomyMod.PREMIUM_NELSON_BLOCK.get().m_49966_());
    }

    /**
     * Each call hands over a fresh stack of two, so a count of 1 afterwards means one was used and
     * 2 means none was; the tests pick pos from the bottom frame row and use its top face.
     */
    private InteractionResult drinkOn(BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NelsonEconomyMod.GREEN_TEA.get(), 2));
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, pos, Direction.UP));
    }

    /** Opens a 2x3 portal at (40, 65, 8) and steps into it for one tick. */
    private void stepIntoANewPortal() {
        // The tea is used on (40, 64, 8) in the bottom frame row, and (40.5, 65, 8.5) is the
        // centre of the opening's bottom-left block.
        frame(40, 8, 2, 3, true);
        drinkOn(new BlockPos(40, 64, 8));
        player.m_6034_(40.5, 65, 8.5);
        tick(1);
    }

    private BlockState portal(Direction.Axis axis) {
        // assertSame compares against the instance that setting AXIS on the default portal state
        // returns, so these checks need states to be shared rather than rebuilt.
        return NelsonEconomyMod.NELSON_PORTAL.get().m_49966_().m_61124_(NelsonPortalBlock.AXIS, axis);
    }

    @Test
    void greenTeaOnAClosedFrameOpensThePortal() {
        frame(40, 0, 2, 3, true);
        assertEquals(InteractionResult.SUCCESS, drinkOn(new BlockPos(40, 64, 0)));
        // The 2x3 opening over x 40..41 and y 65..67 must hold six portal blocks, all with the X
        // axis.
        for (int h = 0; h < 3; h++) {
            assertSame(portal(Direction.Axis.X), level.m_8055_(new BlockPos(40, 65 + h, 0)));
            assertSame(portal(Direction.Axis.X), level.m_8055_(new BlockPos(41, 65 + h, 0)));
        }
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void breakingTheFrameEmptiesThePortal() {
        frame(40, 0, 3, 4, true);
        // The tea is used on the middle of the bottom row, (41, 64, 0); then (39, 66, 0), a block
        // of the left frame column, is replaced, after which all 12 opening positions must pass
        // m_46859_.
        drinkOn(new BlockPos(41, 64, 0));
        level.m_46597_(new BlockPos(39, 66, 0), Blocks.f_50016_.m_49966_());
        for (int w = 0; w < 3; w++) for (int h = 0; h < 4; h++) assertTrue(level.m_46859_(new BlockPos(40 + w, 65 + h, 0)));
    }

    @Test
    void travelToTheNelsonDimensionBuildsAPortalAndTheWayBackFindsTheOldOne() {
        stepIntoANewPortal();
        ServerLevel nelson = server.m_129880_(NelsonEconomyMod.NELSON_DIMENSION_KEY);
        assertSame(nelson, player.m_9236_());
        // Arrival is expected at x 5.5, z 1.5 in the Nelson level, standing in a Nelson portal
        // block there.
        assertEquals(5.5, player.m_20185_());
        assertEquals(1.5, player.m_20189_());
        assertSame(NelsonEconomyMod.NELSON_PORTAL.get(), nelson.m_8055_(player.m_20183_()).m_60734_());
        // Thirty ticks in the arrival portal must not send the player back.
        tick(30);
        assertSame(nelson, player.m_9236_());
        // Moving to y 80 for 15 ticks and then to y 71 for one tick is what brings the player back
        // in this test.
        player.m_6034_(5.5, 80, 1.5);
        tick(15);
        player.m_6034_(5.5, 71, 1.5);
        tick(1);
        assertSame(level, player.m_9236_());
        // The return lands in the overworld at y 65 and within 1 block of z 8, inside the portal
        // that stepIntoANewPortal opened.
        assertEquals(8, player.m_20189_(), 1.0);
        assertEquals(65, player.m_20186_());
        assertSame(NelsonEconomyMod.NELSON_PORTAL.get(), level.m_8055_(player.m_20183_()).m_60734_());
        // Exactly 6 portal blocks remain in the overworld, the 2x3 opening built first, so the way
        // back reused it rather than building another.
        assertEquals(6, level.blocks().values().stream().filter(s -> s.m_60734_() == NelsonEconomyMod.NELSON_PORTAL.get()).count());
    }

    @Test
    void theDimensionExistsBecauseItsFileShips() {
        assertTrue(server.m_129880_(NelsonEconomyMod.NELSON_DIMENSION_KEY) != null);
        // A key in the mod's namespace with no dimension behind it must give null, so the first
        // check is not passing merely because any lookup succeeds.
        assertTrue(server.m_129880_(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, new net.minecraft.resources.ResourceLocation("nelsoneconomy", "missing"))) == null);
        assertSame(Level.f_46428_, level.m_46472_());
    }

    @Test
    void anOpeningTooSmallOrWithAGapOpensNothing() {
        frame(40, 0, 1, 3, true);
        // A one-wide opening returns CONSUME rather than SUCCESS.
        assertEquals(InteractionResult.CONSUME, drinkOn(new BlockPos(40, 64, 0)));
        // The three frames do not overlap: they span x 39..41, 49..52 and 59..62.
        frame(50, 0, 2, 3, true);
        // (52, 66, 0) lies in the right frame column of the second frame, leaving a gap in it.
        level.m_46597_(new BlockPos(52, 66, 0), Blocks.f_50016_.m_49966_());
        drinkOn(new BlockPos(50, 64, 0));
        frame(60, 0, 2, 3, true);
        // (61, 68, 0) lies in the top frame row of the third frame and is swapped for
        // Blocks.f_50074_.
        level.m_46597_(new BlockPos(61, 68, 0), Blocks.f_50074_.m_49966_());
        drinkOn(new BlockPos(60, 64, 0));
        assertTrue(level.blocks().values().stream().noneMatch(s -> s.m_60734_() == NelsonEconomyMod.NELSON_PORTAL.get()));
        // drinkOn refills the stack to two on every call, so this count only shows that the last
        // attempt used nothing.
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void aFrameAlongZOpensWithTheZAxis() {
        frame(40, 0, 2, 3, false);
        drinkOn(new BlockPos(40, 64, 0));
        // Along Z the opening covers z 0..1 and y 65..67 at x 40; (40, 66, 1) is one of its six
        // blocks.
        assertSame(portal(Direction.Axis.Z), level.m_8055_(new BlockPos(40, 66, 1)));
    }

    @Test
    void theCooldownBlocksAnImmediateTripBack() {
        stepIntoANewPortal();
        ServerLevel nelson = player.m_284548_();
        // Unlike the travel test, which got back after 47 ticks by moving out and back in, the
        // player here stays in the arrival portal and is still in the Nelson level after 200
        // ticks.
        tick(200);
        assertSame(nelson, player.m_9236_());
    }
}
