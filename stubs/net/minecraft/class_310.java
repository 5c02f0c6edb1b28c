// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

/**
 * The world exists here from construction, unlike Minecraft, where it is null outside a world.
 */
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_638 field_1687 = new class_638();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
