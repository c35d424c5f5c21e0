// Stand-in for the game's BuiltInRegistries: items and blocks (air registered from the start).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);

    static {
        // Only air here; the game registers every vanilla block and item.
        Registry.register(BLOCK, ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("air")), new Block());
    }

    private BuiltInRegistries() {
    }
}
