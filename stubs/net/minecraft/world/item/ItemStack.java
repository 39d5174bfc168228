// Stand-in for the game's item stack: an item id and a count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public record ItemStack(String itemId, int count) {
    public static final ItemStack f_41583_ = new ItemStack("minecraft:air", 0);

    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.equals(b); }
    public ItemStack m_41777_() { return new ItemStack(itemId, count); }
    public boolean m_41619_() { return count <= 0 || itemId.equals("minecraft:air"); }
    public CompoundTag m_41739_(CompoundTag tag) { tag.put("id", itemId); tag.put("Count", count); return tag; }
    /**
     * Throws when Count is missing or not numeric; the game's loader gives the empty stack
     * instead.
     */
    public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack((String) tag.get("id"), Integer.parseInt(String.valueOf(tag.get("Count")))); }
    @Override public String toString() { return count + " " + itemId; }
}
