// Stand-in for Minecraft's Text.
package net.minecraft;

/**
 * toString prints the plain text with a color prefix, unlike Minecraft's Text.
 */
public record class_2561(String getString, class_2583 style) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string, class_2583.field_24360);
    }

    public class_2561 method_10862(class_2583 style) {
        return new class_2561(getString, style);
    }

    @Override
    public String toString() {
        return style.color() == null ? getString : "(" + style.color().name + ") " + getString;
    }
}
