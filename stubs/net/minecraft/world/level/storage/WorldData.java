// Stand-in for the game's world data.
package net.minecraft.world.level.storage;

public record WorldData(String m_5462_) {}
