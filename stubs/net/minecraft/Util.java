// Stand-in for net.minecraft.Util: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    private Util() {
    }

    /** make: hands the object to the initialiser, then returns it */
    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
