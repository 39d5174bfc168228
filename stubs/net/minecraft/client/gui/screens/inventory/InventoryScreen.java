// Stand-in for the game's inventory screen: writes what it would draw.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.*;

public class InventoryScreen {
    /**
     * Ignores mouse arguments; the game turns the entity toward them.
     */
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        String line = "entity at " + x + "," + y + " scale " + scale + " body " + entity.f_20884_;
        for (EquipmentSlot slot : EquipmentSlot.values()) if (!entity.m_6844_(slot).m_41619_()) line += " " + slot + "=" + entity.m_6844_(slot);
        graphics.lines.add(line);
    }
}
