// Stand-in for Minecraft's ClientPlayerEntity, at x 0, z 0: prints what it is shown and hears.
package net.minecraft;

/**
 * Prints messages and sounds to standard output instead of showing or playing them, and velocity
 * is the last move's step.
 */
public class class_746 {
    private double y;
    private class_243 velocity = new class_243(0);

    public class_746(double y) {
        this.y = y;
    }

    public void move(double dy) {
        velocity = new class_243(dy);
        y += dy;
    }

    public boolean method_6101() {
        return class_310.method_1551().field_1687.method_8320(method_24515()).method_26204().climbable();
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
