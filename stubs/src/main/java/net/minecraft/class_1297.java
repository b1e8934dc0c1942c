// Stand-in for Minecraft's Entity (class_1297): a world, a position and its distances, a yaw and sneaking.
package net.minecraft;

public abstract class class_1297 implements class_5568 {
    private final class_1937 world;
    private double x, y, z;
    private float yaw;
    private boolean sneaking;

    /**
     * The type is dropped here; Minecraft's entity keeps it.
     */
    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public double method_23318() { return y; }

    public double method_5707(class_243 pos) {
        double dx = x - pos.field_1352, dy = y - pos.field_1351, dz = z - pos.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public int method_31478() { return (int) Math.floor(y); }

    @Override
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), method_31478(), (int) Math.floor(z)); }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public class_2350 method_5735() {
        return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[Math.floorMod(Math.round(yaw / 90), 4)];
    }
}
