// Stand-in for Minecraft's SoundEvents: each sound's id is its field's name.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14701 = new class_3414("field_14701");
    public static final class_3414 field_14627 = new class_3414("field_14627");
}
