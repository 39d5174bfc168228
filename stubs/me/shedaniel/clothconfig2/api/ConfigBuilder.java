// Replacement for Cloth Config's screen builder; it builds itself.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder extends Screen {
    public final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    public Screen parent;
    private Runnable saving;

    private ConfigBuilder() { super(null); }
    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(Component title) { f_96539_ = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable saving) { this.saving = saving; return this; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public ConfigCategory getOrCreateCategory(Component name) { return categories.computeIfAbsent(name.getString(), k -> new ConfigCategory(name, new ArrayList<>())); }
    /**
     * Returns this builder as the screen; Cloth Config's build creates a separate config screen.
     */
    public Screen build() { return this; }
    public void saveAll() { categories.values().forEach(c -> c.entries().forEach(AbstractConfigListEntry::save)); saving.run(); }
}
