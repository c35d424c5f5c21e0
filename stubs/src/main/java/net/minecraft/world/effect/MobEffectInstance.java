// Stand-in for the game's MobEffectInstance: an effect with its ticks left and amplifier.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public record MobEffectInstance(Identifier effect, int duration, int amplifier) {
}
