// Stand-in for GeckoLib's animatable manager: the controllers the animatable registers.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager {
    /**
     * A list here, whereas GeckoLib keeps controllers in a map keyed by name.
     */
    private final List<AnimationController<?>> controllers = new ArrayList<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar());
    }

    public List<AnimationController<?>> getControllers() {
        return controllers;
    }

    public final class ControllerRegistrar {
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
