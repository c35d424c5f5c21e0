// Stand-in for the game's EquipmentAsset: the worn look of armour, read by the client.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
