// Stand-in for the game's other-player entity.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;

public class RemotePlayer extends LivingEntity {
    /**
     * Ignores both arguments, whereas the game keeps the level and profile.
     */
    public RemotePlayer(ClientLevel level, GameProfile profile) {}
}
