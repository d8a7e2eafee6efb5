// Stand-in for GeckoLib's controller outcome.
package software.bernie.geckolib.animation;

public enum PlayState { CONTINUE, STOP }
