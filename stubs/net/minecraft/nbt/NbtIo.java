// Stand-in for the game's NBT files: a CompoundTag as gzipped JSON.
package net.minecraft.nbt;

import com.google.gson.*;
import java.io.*;
import java.util.zip.*;

public class NbtIo {
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (Writer out = new OutputStreamWriter(new GZIPOutputStream(new FileOutputStream(file)))) { new Gson().toJson(tag, out); }
    }

    public static CompoundTag m_128939_(InputStream in) throws IOException { return read(JsonParser.parseReader(new InputStreamReader(new GZIPInputStream(in))).getAsJsonObject()); }

    private static CompoundTag read(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        // Every non-object value comes back as a string, so numbers lose their type, unlike real
        // NBT.
        json.entrySet().forEach(e -> tag.put(e.getKey(), e.getValue().isJsonObject() ? read(e.getValue().getAsJsonObject()) : e.getValue().getAsString()));
        return tag;
    }
}
