// Stand-in for Forge's screen events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    public static class Render {
        public record Post(Screen getScreen, GuiGraphics getGuiGraphics, int getMouseX, int getMouseY) {}
    }
}
