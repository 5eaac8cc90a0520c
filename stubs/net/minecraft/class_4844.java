// Stand-in for Minecraft's Uuids, UUID codecs (class_4844); see README.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.UUID;

public final class class_4844 {
    /** A UUID as its string form. */
    public static final Codec<UUID> field_40825 = Codec.STRING.xmap(UUID::fromString, UUID::toString);

    private class_4844() {}
}
