// Stand-in for the game's NBT compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Object> {
    public Object m_128365_(String key, CompoundTag value) { return put(key, value); }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public boolean m_128441_(String key) { return containsKey(key); }
}
