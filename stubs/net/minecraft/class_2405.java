// Stand-in for Minecraft's DataProvider (class_2405); see README.
package net.minecraft;

/**
 * A data-generation provider. In the stand-in host nothing is written to disk: {@link #run()}
 * makes the provider generate, and what it generates is kept in its FabricDataOutput.
 */
public interface class_2405 {
    /** Generates this provider's data into its output. */
    void run();

    /** The provider's name, as shown in the generator's log. */
    String method_10321();
}
