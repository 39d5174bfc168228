// Stand-in for the game's entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;

public class EntityRenderDispatcher {
    private Camera camera;
}
