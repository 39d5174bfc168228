// Stand-in for the game's drawing context: a line per thing drawn.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
}
