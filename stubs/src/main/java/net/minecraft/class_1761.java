// Stand-in for Minecraft's ItemGroup (class_1761): a name, an icon and the entries its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final class_7914 entries;

    private class_1761(class_2561 displayName, class_7914 entries) {
        this.displayName = displayName;
        this.entries = entries;
    }

    public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }

    public class_2561 method_7737() { return displayName; }

    public List<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        // Reruns the collector with no display context; Minecraft returns cached entries.
        entries.accept(null, item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    // Stand-in for Minecraft's ItemGroup.Row (class_1761.class_7915).
    public enum class_7915 { field_41050 }

    // Stand-in for Minecraft's ItemGroup.DisplayContext (class_1761.class_8128).
    public static class class_8128 {
    }

    // Stand-in for Minecraft's ItemGroup.Entries (class_1761.class_7704).
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    // Stand-in for Minecraft's ItemGroup.EntryCollector (class_1761.class_7914).
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    // Stand-in for Minecraft's ItemGroup.Builder (class_1761.class_7913).
    public static class class_7913 {
        private class_2561 displayName;
        private class_7914 entries;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * Drops the icon, which Minecraft keeps.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(displayName, entries); }
    }
}
