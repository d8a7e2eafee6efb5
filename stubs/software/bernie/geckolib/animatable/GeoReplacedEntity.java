// Stand-in for GeckoLib's animatable that replaces another entity's rendering.
package software.bernie.geckolib.animatable;

public interface GeoReplacedEntity extends SingletonGeoAnimatable {
}
