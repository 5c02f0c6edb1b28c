// Stand-in for Minecraft's Block.
package net.minecraft;

public record class_2248(String name, boolean climbable) {
    public class_2561 method_9518() {
        return class_2561.method_43470(name);
    }
}
