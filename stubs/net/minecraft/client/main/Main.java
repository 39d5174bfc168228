// Example host: plays the game's and Forge's part in one session.
package net.minecraft.client.main;

import com.landevan.client.LandeVanClient;
import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.*;
import me.shedaniel.clothconfig2.api.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;

public class Main {
    /**
     * Unlike the game's launcher, which opens a window, this runs one scripted session. The
     * arguments are the game folder, a world name, then slot=item pairs; it prints the title frame
     * and the config entries.
     */
    public static void main(String[] args) throws Exception {
        UUID id = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes());
        new Minecraft(new File(args[0]), new User(new GameProfile(id, "Player")));
        System.out.println("Player UUID: " + id);
        new LandeVanClient();
        play(args[1], Arrays.copyOfRange(args, 2, args.length));
        frame(new TitleScreen()).forEach(System.out::println);
        for (ConfigCategory category : openConfig().categories.values()) {
            System.out.println("[" + category.name().getString() + "]");
            category.entries().forEach(entry -> System.out.println("  " + entry));
        }
    }

    public static void play(String world, String... gear) throws Exception {
        LocalPlayer player = new LocalPlayer();
        for (String slotItem : gear) player.m_8061_(EquipmentSlot.valueOf(slotItem.split("=")[0]), new ItemStack(slotItem.split("=")[1], 1));
        Minecraft.m_91087_().singleplayerServer = world == null ? null : new IntegratedServer(new WorldData(world));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
        Minecraft.m_91087_().singleplayerServer = null;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(player));
    }

    public static List<String> frame(Screen screen) throws Exception {
        screen.f_96543_ = 1920;
        screen.f_96544_ = 1080;
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, 960, 540));
        return graphics.lines;
    }

    public static ConfigBuilder openConfig() {
        return (ConfigBuilder) ModLoadingContext.get().getExtension(ConfigScreenFactory.class).screenFunction().apply(Minecraft.m_91087_(), new TitleScreen());
    }
}
