/*
 * On the client, registers a GeckoLib renderer for each of eight entity types in the
 * mutantmonsters namespace when the mod bus fires the renderer registration event.
 * onRegisterRenderers passes each entity path, shared animatable singleton, asset base name,
 * texture id, scale and vertical offset to registerLiving. registerLiving resolves the entity type
 * from the registry and skips it if nothing is registered under that id. Model and animation files
 * are read from this mod's namespace, while textures stay in the mutantmonsters namespace.
 */
package com.galvodex.mmgm.client;

import com.galvodex.mmgm.MMGM;
import com.galvodex.mmgm.client.anim.BaseReplacedAnimatable;
import com.galvodex.mmgm.client.anim.ReplacedAnimatables;
import com.galvodex.mmgm.client.render.SimpleGeoModel;
import com.galvodex.mmgm.client.render.SimpleGeoReplacedRenderer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = MMGM.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class MMGMClient {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Only the mutant zombie gets both a larger scale of 1.3 and a downward offset; the mutant
        // creeper gets 1.15 with no offset, and the rest keep 1.0 and 0.0.
        registerLiving(event, "mutant_zombie", ReplacedAnimatables.MUTANT_ZOMBIE, "mutant_zombie", "mutantmonsters:textures/entity/mutant_zombie.png", 1.3f, -0.0975);
        registerLiving(event, "mutant_creeper", ReplacedAnimatables.MUTANT_CREEPER, "mutant_creeper", "mutantmonsters:textures/entity/mutant_creeper.png", 1.15f, 0.0);
        registerLiving(event, "mutant_enderman", ReplacedAnimatables.MUTANT_ENDERMAN, "mutant_enderman", "mutantmonsters:textures/entity/mutant_enderman.png", 1.0f, 0.0);
        registerLiving(event, "mutant_skeleton", ReplacedAnimatables.MUTANT_SKELETON, "mutant_skeleton", "mutantmonsters:textures/entity/mutant_skeleton.png", 1.0f, 0.0);
        registerLiving(event, "mutant_snow_golem", ReplacedAnimatables.MUTANT_SNOW_GOLEM, "mutant_snow_golem", "mutantmonsters:textures/entity/mutant_snow_golem.png", 1.0f, 0.0);
        registerLiving(event, "spider_pig", ReplacedAnimatables.SPIDER_PIG, "spider_pig", "mutantmonsters:textures/entity/spider_pig.png", 1.0f, 0.0);
        // The creeper minion is drawn with the egg texture, not a texture named after its entity
        // path.
        registerLiving(event, "creeper_minion", ReplacedAnimatables.CREEPER_MINION, "creeper_minion", "mutantmonsters:textures/entity/creeper_minion_egg.png", 1.0f, 0.0);
        registerLiving(event, "endersoul_clone", ReplacedAnimatables.ENDERSOUL_CLONE, "endersoul_clone", "mutantmonsters:textures/entity/endersoul.png", 1.0f, 0.0);
    }

    @SuppressWarnings("unchecked")
    private static void registerLiving(
            EntityRenderersEvent.RegisterRenderers event,
            String entityPath,
            BaseReplacedAnimatable animatable,
            String assetBaseName,
            String textureId,
            float scale,
            double yOffset
    ) {
        ResourceLocation entityId = ResourceLocation.fromNamespaceAndPath("mutantmonsters", entityPath);
        EntityType<?> rawType = BuiltInRegistries.ENTITY_TYPE.getOptional(entityId).orElse(null);
        // A missing id gives null from orElse, which fails the pattern match, so that type is
        // skipped without error and gets no renderer.
        if (!(rawType instanceof EntityType<?> entityType)) {
            return;
        }

        // For the base name mutant_zombie this gives mmgm:geo/mutant_zombie.geo.json and
        // mmgm:animations/mutant_zombie.animation.json.
        ResourceLocation model = ResourceLocation.fromNamespaceAndPath(MMGM.MODID, "geo/" + assetBaseName + ".geo.json");
        ResourceLocation anim = ResourceLocation.fromNamespaceAndPath(MMGM.MODID, "animations/" + assetBaseName + ".animation.json");
        // parse splits the full namespace:path string, so the texture keeps the namespace written
        // in textureId.
        ResourceLocation texture = ResourceLocation.parse(textureId);

        // The cast is unchecked because the registry lookup yields a wildcard type. Each time the
        // provider runs with a renderer context, it builds a fresh model, but every renderer for
        // this type shares the same animatable singleton.
        event.registerEntityRenderer((EntityType<LivingEntity>) entityType, ctx ->
                new SimpleGeoReplacedRenderer(ctx, new SimpleGeoModel<>(model, anim, texture), animatable, scale, yOffset)
        );
    }
}
