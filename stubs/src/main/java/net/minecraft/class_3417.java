// Stand-in for Minecraft's SoundEvents (class_3417): the one sound the elevator plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14879 = new class_3414();
}
