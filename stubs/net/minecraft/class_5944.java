// Stand-in for Minecraft's ShaderProgram (class_5944); see README.
package net.minecraft;

/** A named shader program; nothing is compiled in the stand-in host. */
public class class_5944 {
    private final String name;

    public class_5944(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
