// Stand-in for GeckoLib's animation: how a clip loops.
package software.bernie.geckolib.animation;

public final class Animation {
    public enum LoopType { LOOP, PLAY_ONCE }
}
