// Stand-in for the game's crafting ResultSlot: onTake runs once the taken stack is the player's, and uses up the
// grid, unless a mixin cancels it.
package net.minecraft.world.inventory;

import net.fabricmc.loader.impl.Mixins;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ResultSlot {
    private boolean taken;

    public void onTake(Player player, ItemStack stack) {
        if (Mixins.inject(ResultSlot.class, "onTake", "HEAD", new CallbackInfo("onTake", true), player, stack)) {
            return;
        }
        taken = true;
    }

    public boolean isTaken() {
        return taken;
    }
}
