// Stand-in for Mojang's RenderSystem: there is no shader to colour, so setting the colour does nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float r, float g, float b, float a) {}
}
