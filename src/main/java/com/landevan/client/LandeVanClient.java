/*
 * Mod entry point, run once when the mod loads. It reads the saved config first so later code sees
 * the user's choices, then starts the title-screen renderer, subscribes the gear-cache listeners
 * and offers the config screen through Forge.
 */
package com.landevan.client;

import com.landevan.client.config.ConfigScreenBuilder;
import com.landevan.client.config.LandeVanConfig;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

@Mod("landevan")
public class LandeVanClient {
    public LandeVanClient() {
        LandeVanConfig.load();
        new TitleScreenRenderer();
        // Passing the class rather than an instance subscribes its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(PlayerCacheHandler.class);
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> ConfigScreenBuilder.createScreen(parent)));
    }
}
