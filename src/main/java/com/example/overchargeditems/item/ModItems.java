/*
 * Creates resource keys for the five mod items and registers each item into the item registry as a
 * static field. Registration therefore happens when the class is first initialized. Every item
 * carries a lore component with a translatable description, and only the chestplate gets humanoid
 * armor properties from ModArmorMaterial. initialize() hooks the combat creative tab so all five
 * items appear there.
 */
package com.example.overchargeditems.item;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.equipment.ArmorType;

public final class ModItems {
    private ModItems() {}

    /**
     * Static fields run from top to bottom, so the keys must stay above the item fields that use
     * them; moving an item above its key would pass null.
     */
    public static final ResourceKey<Item> OVERCHARGED_CHESTPLATE_KEY = key("overcharged_chestplate");
    public static final ResourceKey<Item> LEGENDARY_SWORD_KEY = key("legendary_sword");
    public static final ResourceKey<Item> LEGENDARY_BOW_KEY = key("legendary_bow");
    public static final ResourceKey<Item> LEGENDARY_MACE_KEY = key("legendary_mace");
    public static final ResourceKey<Item> LEGENDARY_STAFF_KEY = key("legendary_staff");

    /**
     * humanoidArmor takes the chest slot, attribute values and durability from ModArmorMaterial,
     * and the lore line is filled from the language file by its translation key.
     */
    public static final OverchargedChestplate OVERCHARGED_CHESTPLATE =
            register(
                    OVERCHARGED_CHESTPLATE_KEY,
                    OverchargedChestplate::new,
                    new Item.Properties()
                            .humanoidArmor(ModArmorMaterial.INSTANCE, ArmorType.CHESTPLATE)
                            .component(
                                    DataComponents.LORE,
                                    new ItemLore(
                                            List.of(
                                                    Component.translatable(
                                                            "item.overcharged_items.overcharged_chestplate.description"
                                                    )
                                            )
                                    )
                            )
            );

    /**
     * The weapons get only the lore component; any behavior comes from their own item classes.
     */
    public static final LegendarySword LEGENDARY_SWORD =
            register(
                    LEGENDARY_SWORD_KEY,
                    LegendarySword::new,
                    new Item.Properties()
                            .component(
                                    DataComponents.LORE,
                                    new ItemLore(
                                            List.of(
                                                    Component.translatable(
                                                            "item.overcharged_items.legendary_sword.description"
                                                    )
                                            )
                                    )
                            )
            );

    public static final LegendaryBow LEGENDARY_BOW =
            register(
                    LEGENDARY_BOW_KEY,
                    LegendaryBow::new,
                    new Item.Properties()
                            .component(
                                    DataComponents.LORE,
                                    new ItemLore(
                                            List.of(
                                                    Component.translatable(
                                                            "item.overcharged_items.legendary_bow.description"
                                                    )
                                            )
                                    )
                            )
            );

    public static final LegendaryMace LEGENDARY_MACE =
            register(
                    LEGENDARY_MACE_KEY,
                    LegendaryMace::new,
                    new Item.Properties()
                            .component(
                                    DataComponents.LORE,
                                    new ItemLore(
                                            List.of(
                                                    Component.translatable(
                                                            "item.overcharged_items.legendary_mace.description"
                                                    )
                                            )
                                    )
                            )
            );

    public static final LegendaryStaff LEGENDARY_STAFF =
            register(
                    LEGENDARY_STAFF_KEY,
                    LegendaryStaff::new,
                    new Item.Properties()
                            .component(
                                    DataComponents.LORE,
                                    new ItemLore(
                                            List.of(
                                                    Component.translatable(
                                                            "item.overcharged_items.legendary_staff.description"
                                                    )
                                            )
                                    )
                            )
            );

    /**
     * All items share the "overcharged_items" namespace, so ids look like
     * "overcharged_items:legendary_bow".
     */
    private static ResourceKey<Item> key(String id) {
        return ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath("overcharged_items", id)
        );
    }

    private static <T extends Item> T register(
            ResourceKey<Item> key,
            Function<Item.Properties, T> factory,
            Item.Properties properties
    ) {
        // The id must be set on the properties before the factory runs, because the Item
        // constructor reads it from there.
        properties.setId(key);
        // Registry.register returns the item it was given, so each field keeps its concrete type.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties));
    }

    /**
     * Must be called during mod setup. Touching the class here also triggers the static
     * registrations above.
     */
    public static void initialize() {
        // Items are added in the order shown, so the tab lists the sword first and the chestplate
        // last.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register(output -> {
            output.accept(LEGENDARY_SWORD);
            output.accept(LEGENDARY_BOW);
            output.accept(LEGENDARY_MACE);
            output.accept(LEGENDARY_STAFF);
            output.accept(OVERCHARGED_CHESTPLATE);
        });
    }
}
