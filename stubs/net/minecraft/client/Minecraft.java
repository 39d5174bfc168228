// Stand-in for the game's client; the host sets singleplayerServer.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public ClientLevel f_91073_;
    public IntegratedServer singleplayerServer;
    private final User user;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    /**
     * Each construction replaces the shared instance; the game builds one client from its startup
     * config.
     */
    public Minecraft(File gameDirectory, User user) { f_91069_ = gameDirectory; this.user = user; instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public User m_91094_() { return user; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public IntegratedServer m_91092_() { return singleplayerServer; }
}
