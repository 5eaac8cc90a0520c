// Stand-in for Minecraft's Resource (class_3298): one file of a resource pack or data pack; see README.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_3298 {
    /** Opens the resource's bytes. */
    @FunctionalInterface
    public interface Opener {
        InputStream open() throws IOException;
    }

    private final String packName;
    private final Opener opener;

    public class_3298(String packName, Opener opener) {
        this.packName = packName;
        this.opener = opener;
    }

    /** getInputStream */
    public InputStream method_14482() throws IOException {
        return opener.open();
    }

    /** getPackId */
    public String method_14480() {
        return packName;
    }
}
