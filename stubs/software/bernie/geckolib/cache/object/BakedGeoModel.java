// Stand-in for GeckoLib's baked model: the geometry read from the model file.
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonObject;

public record BakedGeoModel(JsonObject geometry) {
}
