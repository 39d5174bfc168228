package com.landevan.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;

/** The player drawn on the title screen. */
public class TitleScreenPlayer extends RemotePlayer {
    public TitleScreenPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }
}
