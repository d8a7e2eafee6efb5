/*
 * Gives GeckoLib a fixed model, animation and texture, chosen at construction and returned for
 * every animatable whatever its state.
 */
package com.galvodex.mmgm.client.render;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public final class SimpleGeoModel<T extends GeoAnimatable> extends GeoModel<T> {

    /**
     * The three locations are final and never read from the animatable, so model variants need
     * separate instances.
     */
    private final ResourceLocation model;
    private final ResourceLocation anim;
    private final ResourceLocation texture;

    public SimpleGeoModel(ResourceLocation model, ResourceLocation anim, ResourceLocation texture) {
        this.model = model;
        this.anim = anim;
        this.texture = texture;
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return anim;
    }
}
