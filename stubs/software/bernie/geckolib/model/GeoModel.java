// Stand-in for GeckoLib's model: names the model, texture and animation files and loads them as JSON.
package software.bernie.geckolib.model;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * Rereads the classpath on each call, whereas GeckoLib serves models from its cache of loaded
     * resources.
     */
    public static JsonObject load(ResourceLocation resource) {
        String file = "assets/" + resource.namespace() + "/" + resource.path();
        try (Reader in = new InputStreamReader(GeoModel.class.getClassLoader().getResourceAsStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }
}
