// Stand-in for the game's ItemStack: an item, its count (1 when made) and its enchantments.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * EMPTY wraps no item at all instead of air, and enchantments sit in their own field rather than
 * among the item's components, so get never returns them.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final ItemEnchantments enchantments = new ItemEnchantments();
    private int count = 1;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public Component getHoverName() {
        return Component.translatable(item.getDescriptionId());
    }

    public <T> T get(DataComponentType<T> type) {
        @SuppressWarnings("unchecked")
        T value = isEmpty() ? null : (T) item.components().get(type);
        return value;
    }

    public ItemEnchantments getEnchantments() {
        return enchantments;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.set(enchantment, level);
    }
}
