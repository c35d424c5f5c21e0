/*
 * Registers an operator-only "resetcraft" command that removes entries from the saved set of
 * crafted item ids kept by GlobalCraftingData. The "all" branch empties the whole set. The "item
 * <itemId>" branch adds the "overcharged_items:" namespace to the typed word, removes only that
 * id, and reports whether it was present. Each branch loads the data fresh through
 * GlobalCraftingData.get and relies on its reset methods to write the file.
 */
package com.example.overchargeditems.command;

import com.example.overchargeditems.data.GlobalCraftingData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class ResetCraftCommand {

    public static void register(
            CommandDispatcher<CommandSourceStack> dispatcher
    ) {
        dispatcher.register(
                Commands.literal("resetcraft")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.literal("all")
                                .executes(context -> {
                                    ServerLevel level =
                                            context.getSource().getLevel();

                                    // get builds a new instance that reads the JSON file, and
                                    // resetAll writes the emptied set straight back, so no
                                    // separate save step is needed here.
                                    GlobalCraftingData.get(level).resetAll();

                                    // Passing true also broadcasts the message to other operators,
                                    // not only to the sender.
                                    context.getSource().sendSuccess(
                                            () -> Component.literal(
                                                    "§aAll recipe craft locks have been reset globally!"
                                            ),
                                            true
                                    );

                                    // Brigadier treats a positive return as one success.
                                    return 1;
                                })
                        )
                        .then(Commands.literal("item")
                                .then(Commands.argument(
                                                "itemId",
                                                StringArgumentType.word()
                                        )
                                        .executes(context -> {
                                            String itemName =
                                                    StringArgumentType
                                                            .getString(context, "itemId");

                                            // For example, "legendary_sword" becomes
                                            // "overcharged_items:legendary_sword", which is the
                                            // form the data set stores.
                                            String fullId =
                                                    "overcharged_items:" + itemName;

                                            ServerLevel level =
                                                    context.getSource().getLevel();

                                            // resetCraft returns false when the id was not in the
                                            // set and writes the file only when something was
                                            // removed.
                                            boolean removed =
                                                    GlobalCraftingData.get(level)
                                                            .resetCraft(fullId);

                                            if (removed) {
                                                context.getSource().sendSuccess(
                                                        () -> Component.literal(
                                                                "§aReset craft lock for: §f"
                                                                        + fullId
                                                        ),
                                                        true
                                                );
                                            } else {
                                                context.getSource().sendFailure(
                                                        Component.literal(
                                                                "§cItem "
                                                                        + fullId
                                                                        + " was not locked."
                                                        )
                                                );
                                            }

                                            // Returns 1 even on the failure branch, so the command
                                            // counts as run whether or not a lock existed.
                                            return 1;
                                        })
                                )
                        )
        );
    }
}
