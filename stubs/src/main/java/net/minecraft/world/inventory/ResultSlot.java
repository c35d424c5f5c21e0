// Stand-in for the game's crafting ResultSlot: taking the result uses up the grid, unless a mixin cancels it.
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
