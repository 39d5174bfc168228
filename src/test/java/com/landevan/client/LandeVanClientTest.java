/*
 * Drives the mod end to end through the host helpers play, frame and openConfig. All tests share
 * one Minecraft, one mod instance and one temporary game folder, so cache and config files carry
 * over between tests, and each test sets up what it relies on. The tests cover drawing cached gear
 * only on the title screen, per-world caching and world choice, fetching gear from a local player
 * API, saving through the config screen, and config loading.
 */
package com.landevan.client;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.landevan.client.config.LandeVanConfig;
import com.landevan.server.PlayerApiServer;
import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import me.shedaniel.clothconfig2.api.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LandeVanClientTest {
    /**
     * These are slot=item strings in the form play takes; gear() strips the counts, so its output
     * compares with them directly.
     */
    static final String HELMET = "HEAD=minecraft:diamond_helmet", SWORD = "MAINHAND=minecraft:iron_sword";
    /**
     * The player API server looks up gear by this UUID, so its cache file is named after it.
     */
    static final UUID ID = UUID.randomUUID();
    @TempDir static Path gameDir;

    @BeforeAll
    static void startMod() {
        // Built before the mod, because play, frame and getCacheDir all reach the game through
        // Minecraft.m_91087_().
        new Minecraft(gameDir.toFile(), new User(new GameProfile(ID, "Tester")));
        new LandeVanClient();
    }

    @BeforeEach
    void defaults() {
        LandeVanConfig.enableServerSync = false;
        LandeVanConfig.useDefaultWorld = true;
    }

    static String gear(boolean reread) throws Exception {
        if (reread) PlayerCacheHandler.clearCacheMemory();
        // Drops everything up to the body value, then removes the counts. For example, the first
        // test's line becomes "MAINHAND=minecraft:iron_sword HEAD=minecraft:diamond_helmet". With
        // no gear it becomes "".
        return frame(new TitleScreen()).get(0).replaceFirst(".* body \\S+ ?", "").replace("=1 ", "=");
    }

    static Map<?, ?> savedConfig() throws Exception {
        return new Gson().fromJson(Files.readString(gameDir.resolve("config/landevan-client.json")), Map.class);
    }

    @Test
    void titleScreenFrameDrawsPlayerInCachedGear() throws Exception {
        play("Survival", HELMET, SWORD);
        // Slots appear in EquipmentSlot order, so MAINHAND comes before HEAD.
        assertEquals(List.of("entity at 1632,585 scale 50 body 210.22685 MAINHAND=1 minecraft:iron_sword HEAD=1 minecraft:diamond_helmet"), frame(new TitleScreen()));
        assertTrue(frame(new Screen(null)).isEmpty());
    }

    @Test
    void cachesGearPerWorldAndShowsChosenWorld() throws Exception {
        play("A", HELMET);
        play("B", SWORD);
        assertEquals(SWORD, gear(true));
        assertEquals("B", savedConfig().get("lastPlayedWorld"));
        // A null world acts as multiplayer: nothing is cached, so B stays the default world.
        play(null, "FEET=minecraft:golden_boots");
        assertEquals(SWORD, gear(true));
        LandeVanConfig.useDefaultWorld = false;
        LandeVanConfig.selectedWorld = "A";
        assertEquals(HELMET, gear(true));
    }

    @Test
    void serverSyncTakesGearFromPlayerApi(@TempDir Path serverDir) throws Exception {
        play("B", SWORD);
        // Gives the server world B's cache under the player's UUID, the name the client asks for.
        Files.copy(PlayerCacheHandler.getCacheDir().toPath().resolve("cache_B.dat"), serverDir.resolve(ID + ".dat"));
        HttpServer server = PlayerApiServer.start(serverDir, 0);
        LandeVanConfig.enableServerSync = true;
        LandeVanConfig.serverApiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/player?uuid=";
        // lastPlayedWorld names no file, so the sword can only come from the API.
        LandeVanConfig.lastPlayedWorld = "none";
        assertEquals(SWORD, gear(true));
        server.stop(0);
        // With the server stopped, the request fails and no gear is shown.
        assertEquals("", gear(true));
    }

    @Test
    void configScreenSavesChoicesAndRereadsGear() throws Exception {
        File dir = PlayerCacheHandler.getCacheDir();
        dir.mkdirs();
        // Empties the cache folder so the world list starts with no worlds.
        for (File file : dir.listFiles()) file.delete();
        assertEquals(List.of("No Worlds Cached"), entry(openConfig(), 0, 1).selections);
        play("A", HELMET);
        play("B", SWORD);
        // A file not named like a cache file must not show up as a world.
        new File(dir, "notes.txt").createNewFile();
        ConfigBuilder screen = openConfig();
        AbstractConfigListEntry world = entry(screen, 0, 1);
        assertEquals(Set.of("A", "B"), Set.copyOf(world.selections));
        // The world entry refuses a value while the default-world toggle is still on.
        assertFalse(world.setValue("B"));
        entry(screen, 0, 0).setValue(false);
        assertTrue(world.setValue("B"));
        entry(screen, 1, 0).setValue(true);
        entry(screen, 1, 1).setValue("http://127.0.0.1:1/api/player?uuid=");
        // The entries are not saved yet, so gear still loads with the old settings: default world
        // B, no sync.
        assertEquals(SWORD, gear(false));
        screen.saveAll();
        assertEquals(Map.of("useDefaultWorld", false, "selectedWorld", "B", "enableServerSync", true, "serverApiUrl", "http://127.0.0.1:1/api/player?uuid=", "lastPlayedWorld", "B"), savedConfig());
        // Saving must clear the cached gear: gear(false) now asks the unreachable port 1 and gets
        // nothing.
        assertEquals("", gear(false));
    }

    @Test
    void loadKeepsValuesOfMissingKeysAndOfUnparsableFile() throws Exception {
        Path file = gameDir.resolve("config/landevan-client.json");
        LandeVanConfig.enableServerSync = true;
        LandeVanConfig.useDefaultWorld = false;
        Files.writeString(file, "{\"selectedWorld\": \"C\"}");
        LandeVanConfig.load();
        assertFalse(LandeVanConfig.enableServerSync);
        assertFalse(LandeVanConfig.useDefaultWorld);
        assertEquals("C", LandeVanConfig.selectedWorld);
        Files.writeString(file, "{");
        LandeVanConfig.load();
        // An unparsable file leaves the values from the previous load in place.
        assertEquals("C", LandeVanConfig.selectedWorld);
    }

    /**
     * Picks an entry by category position, then entry position, both in insertion order; (0, 1) is
     * the world entry used above.
     */
    static AbstractConfigListEntry entry(ConfigBuilder screen, int category, int index) {
        return List.copyOf(screen.categories.values()).get(category).entries().get(index);
    }
}
