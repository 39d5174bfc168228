/*
 * Draws a player model on the title screen after each render, posed to follow the mouse. On the
 * first title-screen frame it builds one TitleScreenPlayer on DummyClientLevel, then on every
 * frame copies gear from PlayerCacheHandler.getCachedGear() onto it, advances its tick counter on
 * a wall-clock timer, swaps mc.f_91073_ for the dummy level and calls InventoryScreen.m_274545_.
 * All state is static, so every instance shares it, and a failure while creating or drawing sets
 * renderFailed, which ends all later drawing.
 */
package com.landevan.client;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;

public class TitleScreenRenderer {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Only ever set to true, never reset, so one failed creation or draw disables the preview for
     * the rest of the session.
     */
    private static boolean renderFailed = false;
    /**
     * Created lazily on the first title-screen frame and reused afterward.
     */
    private static TitleScreenPlayer playerEntity;
    /**
     * Starting at 0 makes the very first frame advance a tick at once, since any current time
     * minus 0 exceeds 50.
     */
    private static long lastTickTime = 0;
    private static int debugFrameCount = 0;

    public TitleScreenRenderer() {
        // Creating an instance is what connects onScreenRender to the Forge bus, because the
        // handler is an instance method.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof TitleScreen)) {
            return;
        }
        if (renderFailed) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();

        if (playerEntity == null) {
            try {
                // If this throws, renderFailed blocks every retry, so creation is attempted at
                // most once.
                playerEntity = new TitleScreenPlayer(DummyClientLevel.getInstance(), mc.m_91094_().m_92548_());
                LOGGER.info("[LandeVan] TitleScreenPlayer initialized with DummyClientLevel.");
            } catch (Exception e) {
                LOGGER.error("[LandeVan] Failed to initialize TitleScreenPlayer.", e);
                renderFailed = true;
                return;
            }
        }

        // Apply cached gear
        try {
            java.util.Map<net.minecraft.world.entity.EquipmentSlot, net.minecraft.world.item.ItemStack> cachedGear = PlayerCacheHandler.getCachedGear();
            for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) {
                // Slots absent from the cache fall back to ItemStack.f_41583_, so every
                // EquipmentSlot value is compared each frame.
                net.minecraft.world.item.ItemStack stack = cachedGear.getOrDefault(slot, net.minecraft.world.item.ItemStack.f_41583_);
                net.minecraft.world.item.ItemStack currentStack = playerEntity.m_6844_(slot);
                // Writes only when m_41728_ reports a difference, so the log line and the update
                // run on change rather than every frame.
                if (!net.minecraft.world.item.ItemStack.m_41728_(currentStack, stack)) {
                    LOGGER.info("[LandeVan-Debug] Gear changed in slot {}. Updating model.", slot);
                    playerEntity.m_8061_(slot, stack.m_41777_());
                }
            }
        } catch (Exception e) {
            // A gear failure does not set renderFailed; drawing continues with whatever gear the
            // entity already has.
            LOGGER.error("[LandeVan] Failed to apply cached gear. Skipping.", e);
        }

        try {
            // Calculate standard InventoryScreen position using actual screen dimensions
            int screenWidth = event.getScreen().f_96543_;
            int screenHeight = event.getScreen().f_96544_;
            // Example: a 400×240 screen gives x = 340 and y = 120 + 45 = 165.
            int x = (int) (screenWidth * 0.85f);
            int y = (int) (screenHeight * 0.50f) + 45;
            int scale = 50;

            float mouseX = x - event.getMouseX();
            // Cursor offsets from the model anchor; the vertical offset is measured from a point
            // scale * 1.67 = 83.5 px above y.
            float mouseY = y - scale * 1.67f - event.getMouseY();

            // Advance ticking behavior for animations, breathing, sneaking, etc.
            long currentTime = System.currentTimeMillis();
            // At most one increment per frame, so the count rises about 20 times per second
            // whatever the frame rate, and slow frames drop ticks rather than catching up.
            if (currentTime - lastTickTime >= 50) { // 50ms = 1 tick
                playerEntity.f_19797_++;
                lastTickTime = currentTime;
            }

            // The swap covers only the drawing; the finally restores the real level even when
            // drawing throws.
            ClientLevel previousLevel = mc.f_91073_;
            mc.f_91073_ = DummyClientLevel.getInstance();

            try {
                // Ensure the dispatcher has a valid dummy camera
                try {
                    net.minecraft.client.renderer.entity.EntityRenderDispatcher dispatcher = mc.m_91290_();
                    // The field is found by its type, not by name; only the first Camera-typed
                    // field is examined, and it is filled only when null, so an existing camera is
                    // kept. A failure here only logs a warning and drawing still proceeds.
                    for (java.lang.reflect.Field field : net.minecraft.client.renderer.entity.EntityRenderDispatcher.class.getDeclaredFields()) {
                        if (field.getType() == net.minecraft.client.Camera.class) {
                            field.setAccessible(true);
                            if (field.get(dispatcher) == null) {
                                field.set(dispatcher, new net.minecraft.client.Camera());
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    LOGGER.warn("[LandeVan] Failed to inject dummy camera into EntityRenderDispatcher.", e);
                }

                // Move the entity far away, including its previous position
                playerEntity.m_6034_(10000, 10000, 10000);
                // Setting the previous coordinates to the same value keeps anything interpolating
                // between old and new position at one point.
                playerEntity.f_19854_ = 10000;
                playerEntity.f_19855_ = 10000;
                playerEntity.f_19856_ = 10000;

                // Face the mouse cursor exactly like the inventory preview
                float yawAngle = (float)Math.atan(mouseX / 40.0F);
                // Example: mouseX = 40 gives atan(1) ≈ 0.785, so f_20884_ becomes about 195.7 and
                // f_19859_ about 211.4.
                float pitchAngle = (float)Math.atan(mouseY / 40.0F);
                
                playerEntity.f_20884_ = 180.0F + yawAngle * 20.0F;
                playerEntity.f_19859_ = 180.0F + yawAngle * 40.0F;
                playerEntity.f_19860_ = -pitchAngle * 20.0F;
                playerEntity.f_20886_ = playerEntity.m_146908_();

                // Call the renderEntityInInventoryFollowsMouse equivalent to draw the model
                InventoryScreen.m_274545_(event.getGuiGraphics(), x, y, scale, mouseX, mouseY, playerEntity);
            } finally {
                mc.f_91073_ = previousLevel;
            }
        } catch (Exception e) {
            // Unlike a gear failure, any throw from layout or drawing disables the renderer
            // permanently.
            LOGGER.error("[LandeVan] Render failed. Disabling renderer.", e);
            renderFailed = true;
        }
    }
}
