// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    public Component f_96539_;
    public int f_96543_, f_96544_;

    public Screen(Component title) { f_96539_ = title; }
}
