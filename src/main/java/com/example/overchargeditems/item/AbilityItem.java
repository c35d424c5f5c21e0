package com.example.overchargeditems.item;

import java.util.function.BiConsumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A weapon whose use in the main hand hands the player and the held stack to its abilities, on the server side.
 */
public class AbilityItem extends Item {
    private final BiConsumer<Player, ItemStack> abilities;

    public AbilityItem(Properties properties, BiConsumer<Player, ItemStack> abilities) {
        super(properties);
        this.abilities = abilities;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand interactionHand) {
        if (interactionHand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        if (!level.isClientSide()) {
            abilities.accept(player, player.getItemInHand(interactionHand));
        }

        return InteractionResult.SUCCESS;
    }
}
