// Stand-in for Minecraft's Direction (class_2350): the six directions, their offsets and opposites.
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    private final String name;
    final int dx, dy, dz;

    class_2350(String name, int dx, int dy, int dz) {
        this.name = name;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    @Override
    public String method_15434() { return name; }

    @Override
    public String toString() { return name; }

    // Stand-in for Minecraft's Direction.Axis (class_2350.class_2351).
    public enum class_2351 { field_11048, field_11052, field_11051 }
}
