// Stand-in for Forge's client login and logout events.
package net.minecraftforge.client.event;

import net.minecraft.client.player.LocalPlayer;

public class ClientPlayerNetworkEvent {
    public record LoggingIn(LocalPlayer getPlayer) {}
    public record LoggingOut(LocalPlayer getPlayer) {}
}
