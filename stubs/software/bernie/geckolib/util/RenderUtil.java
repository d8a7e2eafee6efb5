// Stand-in for GeckoLib's render utilities: client time in ticks, 20 a second.
package software.bernie.geckolib.util;

public final class RenderUtil {
    public static double getCurrentTick() {
        return System.nanoTime() / 50_000_000.0;
    }
}
