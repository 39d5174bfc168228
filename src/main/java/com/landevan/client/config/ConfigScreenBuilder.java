/*
 * Builds the Cloth Config settings screen that opens over parentScreen. Each entry writes its
 * value into a static LandeVanConfig field through its save consumer, and the saving runnable then
 * writes the file and clears PlayerCacheHandler's in-memory cache. The world dropdown offers names
 * cut out of cache_<name>.dat files in PlayerCacheHandler.getCacheDir().
 */
package com.landevan.client.config;

import com.landevan.client.PlayerCacheHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreenBuilder {

    /**
     * Rebuilt on each call, so the world list shows the cache files present when the screen opens;
     * it can also change LandeVanConfig.selectedWorld in memory before anything is saved.
     */
    public static Screen createScreen(Screen parentScreen) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parentScreen)
                .setTitle(Component.m_237113_("LandeVan Configuration"));

        // Writes the fields the entries' save consumers have set, then drops the player cache held
        // in memory.
        builder.setSavingRunnable(() -> {
            LandeVanConfig.save();
            PlayerCacheHandler.clearCacheMemory();
        });

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // --- World Settings Category ---
        ConfigCategory worldCategory = builder.getOrCreateCategory(Component.m_237113_("World Settings"));
        
        // Kept in a variable because the dropdown's requirement reads this toggle's live value.
        BooleanListEntry useDefaultEntry = entryBuilder.startBooleanToggle(Component.m_237113_("Use Default (Last Played) World"), LandeVanConfig.useDefaultWorld)
                .setDefaultValue(true)
                .setTooltip(Component.m_237113_("Automatically use the most recently played world's character on the Main Menu."))
                .setSaveConsumer(newValue -> LandeVanConfig.useDefaultWorld = newValue)
                .build();
        worldCategory.addEntry(useDefaultEntry);

        // Discover cached worlds
        List<String> worldOptions = new ArrayList<>();
        File cacheDir = PlayerCacheHandler.getCacheDir();
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            // listFiles returns null on an I/O error, hence the null check below.
            File[] files = cacheDir.listFiles((dir, name) -> name.startsWith("cache_") && name.endsWith(".dat"));
            if (files != null) {
                for (File f : files) {
                    // Example: cache_MyWorld.dat yields MyWorld.
                    String wName = f.getName().substring("cache_".length(), f.getName().length() - ".dat".length());
                    if (!worldOptions.contains(wName)) worldOptions.add(wName);
                }
            }
        }
        if (worldOptions.isEmpty()) {
            // The placeholder keeps the list non-empty, so get(0) below always succeeds; it can
            // itself become selectedWorld and be saved.
            worldOptions.add("No Worlds Cached");
        }

        // Ensure current selected is valid
        if (!worldOptions.contains(LandeVanConfig.selectedWorld)) {
            // A stale selection, such as a deleted world's name, becomes the first listed name,
            // and listFiles gives no guaranteed order.
            LandeVanConfig.selectedWorld = worldOptions.get(0);
        }

        worldCategory.addEntry(entryBuilder.startStringDropdownMenu(Component.m_237113_("Select Cached World"), LandeVanConfig.selectedWorld)
                .setDefaultValue(worldOptions.get(0))
                .setSelections(worldOptions)
                .setRequirement(() -> !useDefaultEntry.getValue()) // Only active if not using default
                .setTooltip(Component.m_237113_("Search and select a specific world's character. Must disable Default World first."))
                .setSaveConsumer(newValue -> LandeVanConfig.selectedWorld = newValue)
                .build());

        // --- Server API Category ---
        ConfigCategory apiCategory = builder.getOrCreateCategory(Component.m_237113_("Server API Sync"));

        apiCategory.addEntry(entryBuilder.startBooleanToggle(Component.m_237113_("Enable Server API Sync"), LandeVanConfig.enableServerSync)
                .setDefaultValue(false)
                .setTooltip(Component.m_237113_("Toggles live synchronization with an external LandeVan Dedicated Server."))
                .setSaveConsumer(newValue -> LandeVanConfig.enableServerSync = newValue)
                .build());

        // The default equals LandeVanConfig's initial serverApiUrl.
        apiCategory.addEntry(entryBuilder.startStrField(Component.m_237113_("Server API URL"), LandeVanConfig.serverApiUrl)
                .setDefaultValue("http://127.0.0.1:25566/api/player?uuid=")
                .setTooltip(Component.m_237113_("The base URL for the dedicated server API. Leave the UUID param empty at the end."))
                .setSaveConsumer(newValue -> LandeVanConfig.serverApiUrl = newValue)
                .build());

        return builder.build();
    }
}
