// Replacement for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public BooleanListEntry startBooleanToggle(Component name, boolean value) { return new BooleanListEntry(name, value); }
    /**
     * Returns a plain text entry; Cloth Config gives a dropdown builder here.
     */
    public AbstractConfigListEntry<String> startStringDropdownMenu(Component name, String value) { return startStrField(name, value); }
    public AbstractConfigListEntry<String> startStrField(Component name, String value) { return new AbstractConfigListEntry<>(name, value); }
}
