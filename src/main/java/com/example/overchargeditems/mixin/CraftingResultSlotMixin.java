package com.example.overchargeditems.mixin;

import com.example.overchargeditems.data.GlobalCraftingData;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResultSlot.class)
public class CraftingResultSlotMixin {
    /**
     * onTake runs once the taken stack is the player's: a repeat craft empties that stack and
     * cancels at HEAD, so the grid is kept, while the first craft runs it as usual.
     */
    @Inject(method = "onTake", at = @At("HEAD"), cancellable = true)
    private void checkOneTimeCraft(Player player, ItemStack stack, CallbackInfo ci) {
        // Only the server side records crafts; a client-side call falls through untouched.
        if (player instanceof ServerPlayer serverPlayer) {
            // Check if it's our mod's item
            Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
            // Items outside the "overcharged_items" namespace keep normal crafting.
            if (!itemId.getNamespace().equals("overcharged_items")) {
                return;
            }

            // The key is the full "namespace:path" form, so each item is tracked separately.
            String itemKey = itemId.toString();

            // Get the server level from the player
            if (!(serverPlayer.level() instanceof ServerLevel level)) {
                return;
            }

            GlobalCraftingData globalData = GlobalCraftingData.get(level);

            // Check then mark: the first take of each item records it, and every later take, by
            // anyone, is refused with an action-bar message.
            if (globalData.hasBeenCrafted(itemKey)) {
                // Item already crafted - prevent crafting
                serverPlayer.sendSystemMessage(
                    Component.literal("§cThis item has already been crafted on this server and can never be crafted again!"),
                    true
                );
                stack.setCount(0);
                ci.cancel();
                return;
            }

            // Mark as crafted (first time)
            globalData.markAsCrafted(itemKey);

            // Broadcast a server-wide message
            MinecraftServer server = level.getServer();
            // The craft is already recorded, so a missing server only skips the announcement.
            if (server != null) {
                Component broadcastMessage = Component.literal(
                    "§e§l[LEGENDARY CRAFT] §f" + serverPlayer.getScoreboardName() +
                    " §7has crafted the one-and-only §b" + stack.getHoverName().getString() + "§7!"
                );
                server.getPlayerList().broadcastSystemMessage(broadcastMessage, false);
            }
        }
    }
}
