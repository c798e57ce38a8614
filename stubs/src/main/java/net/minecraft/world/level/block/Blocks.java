// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod and the example use, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", Properties.m_284310_().m_60910_().m_280170_());
    public static final Block f_50074_ = register("gold_block", Properties.m_284310_());
    public static final Block f_50090_ = register("diamond_block", Properties.m_284310_());
    public static final Block f_50142_ = register("nether_portal", Properties.m_284310_().m_60910_());
    public static final Block f_50214_ = register("red_stained_glass", Properties.m_284310_());
    public static final Block f_50273_ = register("beacon", Properties.m_284310_());
    public static final Block f_50546_ = register("coarse_dirt", Properties.m_284310_());
    public static final Block f_50752_ = register("bedrock", Properties.m_284310_());
    public static final Block f_50131_ = register("jukebox", Properties.m_284310_());

    /**
     * Plain Blocks only, so the portal lacks an axis property; in the game, air, portal, beacon,
     * glass and jukebox are subclasses.
     */
    private static Block register(String name, Properties properties) {
        Block block = new Block(properties);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
