// Replacement for Cloth Config's entry, which is its own builder.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    private final Component name;
    private T value, defaultValue;
    public List<T> selections;
    private BooleanSupplier requirement = () -> true;
    private Consumer<T> saveConsumer = v -> {};

    public AbstractConfigListEntry(Component name, T value) { this.name = name; this.value = value; }
    public AbstractConfigListEntry<T> setDefaultValue(T value) { defaultValue = value; return this; }
    /**
     * The tooltip is dropped, whereas Cloth Config shows it when hovering the entry.
     */
    public AbstractConfigListEntry<T> setTooltip(Component tooltip) { return this; }
    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> consumer) { saveConsumer = consumer; return this; }
    public AbstractConfigListEntry<T> setRequirement(BooleanSupplier requirement) { this.requirement = requirement; return this; }
    public AbstractConfigListEntry<T> setSelections(List<T> selections) { this.selections = selections; return this; }
    @SuppressWarnings("unchecked") public <E extends AbstractConfigListEntry<T>> E build() { return (E) this; }
    public T getValue() { return value; }
    public boolean setValue(T newValue) { if (requirement.getAsBoolean()) value = newValue; return requirement.getAsBoolean(); }
    public void save() { saveConsumer.accept(value); }
    @Override public String toString() { return name.getString() + " = " + value; }
}
