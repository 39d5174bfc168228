/*
 * Keeps one saved copy of the player's equipment per singleplayer world and serves it to the title
 * screen. Login only notes the world name, because the server is gone by logout. Logout writes
 * every slot's stack to a per-world file under the game folder, records that world as last played,
 * then drops the in-memory copy. getCachedGear loads lazily, from the player API when server sync
 * is on, otherwise from the chosen or last world's file.
 */
package com.landevan.client;

import com.landevan.client.config.LandeVanConfig;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;

/** Caches the gear of each singleplayer world left, and gives the title screen its gear. */
public class PlayerCacheHandler {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static String currentWorld;
    private static Map<EquipmentSlot, ItemStack> cachedGear;

    public static File getCacheDir() {
        return new File(Minecraft.m_91087_().f_91069_, "landevan_cache");
    }

    private static File cacheFile(String world) {
        return new File(getCacheDir(), "cache_" + world + ".dat");
    }

    // The game drops its singleplayer server before LoggingOut.
    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        IntegratedServer server = Minecraft.m_91087_().m_91092_();
        // Only a singleplayer session has an integrated server, so in multiplayer currentWorld
        // stays null and logout writes nothing.
        currentWorld = server != null ? server.m_129910_().m_5462_() : null;
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // In multiplayer this returns before clearCacheMemory, so the gear already in memory keeps
        // showing.
        if (currentWorld == null) {
            return;
        }
        CompoundTag gear = new CompoundTag();
        // Every slot is written, empty ones included, keyed by the enum name such as HEAD, so
        // reading can use the same keys.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            gear.m_128365_(slot.name(), event.getPlayer().m_6844_(slot).m_41739_(new CompoundTag()));
        }
        try {
            // The result of mkdirs is not needed: it is false when the folder already exists, and
            // a missing folder makes the write below throw IOException.
            getCacheDir().mkdirs();
            NbtIo.m_128944_(gear, cacheFile(currentWorld));
            // lastPlayedWorld changes only after the write succeeds, so a failed write leaves the
            // previous default world in place.
            LandeVanConfig.lastPlayedWorld = currentWorld;
            LandeVanConfig.save();
        } catch (IOException e) {
            LOGGER.error("[LandeVan] Failed to cache gear of world {}", currentWorld, e);
        }
        // Both steps run even when the write failed. The next getCachedGear then rereads and the
        // title screen shows the gear just left.
        currentWorld = null;
        clearCacheMemory();
    }

    /** Kept, empty or not, until clearCacheMemory. */
    public static Map<EquipmentSlot, ItemStack> getCachedGear() {
        if (cachedGear == null) {
            cachedGear = new EnumMap<>(EquipmentSlot.class);
            // With sync on, the player's UUID is appended to serverApiUrl, so a URL ending in
            // "?uuid=" yields "...?uuid=<id>". Otherwise the file name comes from lastPlayedWorld
            // or selectedWorld, depending on useDefaultWorld.
            try (InputStream in = LandeVanConfig.enableServerSync
                    ? URI.create(LandeVanConfig.serverApiUrl + Minecraft.m_91087_().m_91094_().m_92548_().getId()).toURL().openStream()
                    : new FileInputStream(cacheFile(LandeVanConfig.useDefaultWorld ? LandeVanConfig.lastPlayedWorld : LandeVanConfig.selectedWorld))) {
                CompoundTag gear = NbtIo.m_128939_(in);
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // Slots missing from the data stay absent from the map instead of holding an
                    // empty stack.
                    if (gear.m_128441_(slot.name())) {
                        cachedGear.put(slot, ItemStack.m_41712_(gear.m_128469_(slot.name())));
                    }
                }
            } catch (Exception e) {
                // Any failure only logs. Examples: no file, a null world name (read as
                // cache_null.dat), an unreachable server or a 404. The map stays empty, or holds
                // the slots read before the error, until the next clear.
                LOGGER.warn("[LandeVan] No cached gear: {}", e.toString());
            }
        }
        return cachedGear;
    }

    public static void clearCacheMemory() {
        cachedGear = null;
    }
}
