// Stand-in for software.bernie.geckolib.GeckoLib: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib;

/** The library's entry point; the mod calls initialize() once from its constructor. */
public class GeckoLib {
    public static final String MOD_ID = "geckolib";
    private static boolean hasInitialized;

    public static synchronized void initialize() {
        if (!hasInitialized) {
            hasInitialized = true;
            System.out.println("[geckolib] initialized");
        }
    }

    public static boolean hasInitialized() {
        return hasInitialized;
    }
}
