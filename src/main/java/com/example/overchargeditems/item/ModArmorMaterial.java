/*
 * Defines the armor material for the overcharged set. It holds the equipment asset key that picks
 * the worn textures, the item tag of repair ingredients, and the defense, toughness, knockback
 * resistance and enchantability values.
 */
package com.example.overchargeditems.item;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public final class ModArmorMaterial {
    private ModArmorMaterial() {
    }

    public static final ResourceKey<EquipmentAsset> OVERCHARGED_ASSET = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath("overcharged_items", "overcharged")
    );

    /**
     * Items in this tag are the ones an anvil accepts to repair armor made from this material.
     */
    public static final TagKey<Item> REPAIRS_OVERCHARGED = TagKey.create(
            BuiltInRegistries.ITEM.key(),
            Identifier.fromNamespaceAndPath("overcharged_items", "repairs_overcharged")
    );

    /**
     * Slot durability is each armor type's base unit times the multiplier 45. For example, the
     * chestplate's unit of 16 gives 720.
     */
    public static final ArmorMaterial INSTANCE = new ArmorMaterial(
            45,                         // durability multiplier
            Map.of(                     // armor slot values
                    ArmorType.HELMET, 4,
                    ArmorType.CHESTPLATE, 12,
                    ArmorType.LEGGINGS, 9,
                    ArmorType.BOOTS, 4
            ),
            30,                         // enchantment value
            SoundEvents.ARMOR_EQUIP_NETHERITE,                  // equip sound
            5.0f,                       // toughness
            0.4f,                       // knockback resistance
            REPAIRS_OVERCHARGED,        // repair items
            OVERCHARGED_ASSET           // custom equipment asset
    );
}
