// Stand-in for the game's entity renderer dispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;

public class EntityRenderDispatcher {
    private Camera camera;
}
