// Stand-in for Minecraft's registry: a map from id to entry whose get, like the entity registry's, gives the default entry for an unknown id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {
    private final ResourceLocation defaultKey;

    public Registry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    @Override
    public T get(Object key) {
        return super.get(containsKey(key) ? key : defaultKey);
    }

    public Optional<T> getOptional(ResourceLocation key) {
        return Optional.ofNullable(super.get(key));
    }
}
