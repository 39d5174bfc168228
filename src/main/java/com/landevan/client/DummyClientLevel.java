package com.landevan.client;

import net.minecraft.client.multiplayer.ClientLevel;

/** The empty level in which the title-screen player is drawn. */
public class DummyClientLevel extends ClientLevel {
    private static DummyClientLevel instance;

    public static DummyClientLevel getInstance() {
        if (instance == null) {
            instance = new DummyClientLevel();
        }
        return instance;
    }
}
