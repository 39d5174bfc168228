// Stand-in for the game's signed-in user.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

public record User(GameProfile m_92548_) {}
