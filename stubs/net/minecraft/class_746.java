// Stand-in for Minecraft's ClientPlayerEntity: stands at x 0, z 0 and prints what it is shown and hears.
package net.minecraft;

public class class_746 {
    private final class_638 world;
    public double y;
    public class_243 velocity = new class_243(0);

    public class_746(class_638 world, double y) {
        this.world = world;
        this.y = y;
    }

    public boolean method_6101() {
        return world.method_8320(method_24515()).method_26204().climbable();
    }

    public class_2338 method_24515() {
        return new class_2338(0, (int) Math.floor(y), 0);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public double method_23318() {
        return y;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + text);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.id() + " " + volume + " " + pitch);
    }
}
