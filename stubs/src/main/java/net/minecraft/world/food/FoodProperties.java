// Stand-in for Minecraft 1.20.1's FoodProperties (with Forge's supplier effects): nutrition, saturation and effects of a food.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final List<Effect> effects;

    public record Effect(Supplier<MobEffectInstance> effect, float probability) {}

    FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, List<Effect> effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
        this.effects = List.copyOf(effects);
    }

    public int m_38744_() { return nutrition; }

    public float m_38745_() { return saturationModifier; }

    public boolean m_38747_() { return canAlwaysEat; }

    /**
     * Returns the suppliers unresolved, where Forge's FoodProperties calls each supplier and pairs
     * the effect instance with its probability.
     */
    public List<Effect> getEffects() { return effects; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<Effect> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new Effect(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, canAlwaysEat, effects); }
    }
}
