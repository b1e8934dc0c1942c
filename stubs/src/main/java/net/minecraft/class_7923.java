// Stand-in for Minecraft's Registries (class_7923): the registries the mod reads and writes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    static final Map<class_2960, class_2378<?>> ROOT = new HashMap<>();
    public static final class_7922<class_3611> field_41173 = new class_7922<>("fluid", "empty");
    public static final class_7922<class_2248> field_41175 = new class_7922<>("block", "air");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("item", "air");
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>("block_entity_type");
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>("menu");
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item_group");

    static class_2378<?> get(class_5321<?> key) { return ROOT.get(key.method_29177()); }
}
