/*
 * Draws a GeckoLib model in place of a living entity. It pairs a fixed-resource SimpleGeoModel
 * with one replacement animatable, sets the scale once at construction, and shifts the pose stack
 * vertically on each render before the base pre-render runs.
 */
package com.galvodex.mmgm.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.galvodex.mmgm.client.anim.BaseReplacedAnimatable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer;

/**
 * GeoReplacedEntityRenderer that renders a {@link BaseReplacedAnimatable} in place of the replaced entity.
 * <p>
 * Adds a configurable Y offset before rendering.
 */
public class SimpleGeoReplacedRenderer extends GeoReplacedEntityRenderer<LivingEntity, BaseReplacedAnimatable> {

    /**
     * Vertical shift in pose-stack units: a positive value raises the model and a negative value
     * lowers it.
     */
    private final double yOffset;

    public SimpleGeoReplacedRenderer(EntityRendererProvider.Context context, SimpleGeoModel<BaseReplacedAnimatable> model, BaseReplacedAnimatable animatable, float scale, double yOffset) {
        super(context, model, animatable);
        // This class sets the scale only here and has no other way to change it.
        withScale(scale);
        this.yOffset = yOffset;
    }

    @Override
    public void preRender(PoseStack poseStack, BaseReplacedAnimatable animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int color) {
        // The translate runs before super.preRender, so the shift carries into every transform
        // pushed after it. A zero offset skips the translate.
        if (yOffset != 0.0) poseStack.translate(0.0, yOffset, 0.0);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }
}
