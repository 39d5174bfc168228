// Stand-in for the game's client-side level.
package net.minecraft.client.multiplayer;

public class ClientLevel {}
