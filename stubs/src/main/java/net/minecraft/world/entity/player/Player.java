// Stand-in for the game's Player: a name, sprinting, sneaking, hands and gliding.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Keeps the name, sprinting and sneaking as plain fields, and starts gliding on the chest item
 * alone, whereas the game also refuses when the player is on the ground or already gliding.
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private boolean sprinting;
    private boolean shiftKeyDown;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** Gliding starts only when the chest item allows it. */
    public boolean tryToStartFallFlying() {
        if (!canGlideUsing(getItemBySlot(EquipmentSlot.CHEST), EquipmentSlot.CHEST)) {
            return false;
        }
        startFallFlying();
        return true;
    }
}
