// Stand-in for Minecraft's Text (class_2561); with no language loaded, a translatable text reads as its key.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    String getString();

    class_2583 method_10866();

    static class_2561 method_30163(String string) { return method_43470(string); }

    static class_5250 method_43470(String string) { return new class_5250(string); }

    static class_5250 method_43471(String key) { return new class_5250(key); }

    default List<class_2561> method_36136(class_2583 style) {
        return List.of(method_43470(getString()).method_10862(style));
    }
}
