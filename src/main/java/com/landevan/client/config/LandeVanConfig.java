/*
 * load() copies values from the JSON file into the static fields, or writes the current values as
 * a new file when none exists; save() mirrors the fields into a ConfigData and serializes it. Both
 * resolve the path from Minecraft.m_91087_().f_91069_, so they need that client instance to exist.
 */
package com.landevan.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.slf4j.Logger;

/**
 * Client settings live in static fields and are stored as pretty-printed JSON at
 * config/landevan-client.json, resolved against f_91069_.
 */
public class LandeVanConfig {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE = "config/landevan-client.json";

    public static boolean enableServerSync = false;
    public static String serverApiUrl = "http://127.0.0.1:25566/api/player?uuid=";
    public static String lastPlayedWorld = "";
    public static boolean useDefaultWorld = true;
    public static String selectedWorld = "";

    public static void load() {
        File file = new File(Minecraft.m_91087_().f_91069_, CONFIG_FILE);
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                if (data != null) {
                    enableServerSync = data.enableServerSync;
                    // The null checks keep the in-code values when a key is missing from the JSON;
                    // enableServerSync is a primitive, so a missing key reads as false.
                    serverApiUrl = data.serverApiUrl != null ? data.serverApiUrl : serverApiUrl;
                    lastPlayedWorld = data.lastPlayedWorld != null ? data.lastPlayedWorld : lastPlayedWorld;
                    // Boxed in ConfigData so that a missing key can be told apart from false and
                    // keep the default of true.
                    useDefaultWorld = data.useDefaultWorld != null ? data.useDefaultWorld : useDefaultWorld;
                    selectedWorld = data.selectedWorld != null ? data.selectedWorld : selectedWorld;
                }
            } catch (Exception e) {
                // A parse or read error leaves every field unchanged, and the bad file is not
                // rewritten.
                LOGGER.error("[LandeVan] Failed to load config", e);
            }
        } else {
            // First run: creates the file from the initial field values.
            save();
        }
    }

    public static void save() {
        File file = new File(Minecraft.m_91087_().f_91069_, CONFIG_FILE);
        try {
            if (!file.getParentFile().exists()) {
                // The mkdirs result is not checked; a failure shows up as an IOException from
                // FileWriter, which is logged.
                file.getParentFile().mkdirs();
            }
            try (FileWriter writer = new FileWriter(file)) {
                ConfigData data = new ConfigData();
                data.enableServerSync = enableServerSync;
                data.serverApiUrl = serverApiUrl;
                data.lastPlayedWorld = lastPlayedWorld;
                data.useDefaultWorld = useDefaultWorld;
                data.selectedWorld = selectedWorld;
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            LOGGER.error("[LandeVan] Failed to save config", e);
        }
    }

    /**
     * Serialization shape for the file; field names become the JSON keys.
     */
    private static class ConfigData {
        boolean enableServerSync;
        String serverApiUrl;
        String lastPlayedWorld;
        Boolean useDefaultWorld;
        String selectedWorld;
    }
}
