// Stand-in for GeckoLib's replaced-entity renderer: animates and "draws" by printing one line.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Matrix4f;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class GeoReplacedEntityRenderer<E extends Entity, T extends GeoAnimatable> extends EntityRenderer<E> {
    protected final GeoModel<T> model;
    protected final T animatable;
    private float scale = 1;

    public GeoReplacedEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model, T animatable) {
        super(context);
        this.model = model;
        this.animatable = animatable;
    }

    public GeoReplacedEntityRenderer<E, T> withScale(float scale) {
        this.scale = scale;
        return this;
    }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        poseStack.scale(scale, scale, scale);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(E entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Moving here means a living entity whose walkSpeed is above zero, whereas GeckoLib
        // derives moving from the entity's limb swing amount.
        AnimationState<T> state = new AnimationState<>(animatable, animatable.getTick(entity), entity instanceof LivingEntity l && l.walkSpeed > 0);
        state.setData(DataTickets.ENTITY, entity);
        JsonObject clips = GeoModel.load(model.getAnimationResource(animatable)).getAsJsonObject("animations");
        StringBuilder played = new StringBuilder();
        for (AnimationController controller : animatable.getAnimatableInstanceCache().getManagerForId(entity.getId()).getControllers()) {
            controller.process(state);
            RawAnimation animation = controller.getCurrentRawAnimation();
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.getAnimationStages())
                played.append(stage.animationName()).append(clips.has(stage.animationName()) ? " " : " (missing from file) ").append(stage.loopType()).append(' ');
        }
        ResourceLocation modelFile = model.getModelResource(animatable);
        BakedGeoModel baked = new BakedGeoModel(GeoModel.load(modelFile));
        poseStack.pushPose();
        preRender(poseStack, animatable, baked, bufferSource, null, false, partialTick, packedLight, 0, -1);
        Matrix4f pose = poseStack.last();
        // Prints the model, texture, played clips and the matrix's x scale and y translation
        // instead of drawing any vertices, unlike GeckoLib's renderer.
        System.out.println(modelFile + " " + model.getTextureResource(animatable) + " " + played + "scale " + pose.m00() + " y " + pose.m31());
        poseStack.popPose();
    }
}
