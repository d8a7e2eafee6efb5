// The example, the host's part: starts this mod as NeoForge's client would, then draws Mutant Monsters' entities.
package example;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.galvodex.mmgm.MMGM;
import com.galvodex.mmgm.client.MMGMClient;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public final class ClientStart {
    public static final List<String> ENTITIES = List.of("mutant_zombie", "mutant_creeper", "mutant_enderman", "mutant_skeleton",
            "mutant_snow_golem", "spider_pig", "creeper_minion", "endersoul_clone");

    // A Mutant Monsters-like entity that reports the animation it is in.
    public static class MutantZombie extends LivingEntity {
        public record EntityAnimation(int duration) {
        }

        public static final EntityAnimation SLAM_GROUND_ANIMATION = new EntityAnimation(25);
        private final EntityAnimation animation;
        private final int animationTick;

        public MutantZombie(EntityAnimation animation, int animationTick) {
            this.animation = animation;
            this.animationTick = animationTick;
        }

        public EntityAnimation getAnimation() {
            return animation;
        }

        public int getAnimationTick() {
            return animationTick;
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, EntityRenderer<Entity>> renderers = start(args.length > 0 ? List.of(args) : ENTITIES);
        for (Map.Entry<String, EntityRenderer<Entity>> e : renderers.entrySet()) {
            draw(e.getValue(), new LivingEntity(), e.getKey() + " standing");
            LivingEntity walking = new LivingEntity();
            walking.walkSpeed = 0.5f;
            draw(e.getValue(), walking, e.getKey() + " walking");
        }
        if (renderers.containsKey("mutant_zombie"))
            draw(renderers.get("mutant_zombie"), new MutantZombie(MutantZombie.SLAM_GROUND_ANIMATION, 10), "mutant_zombie slamming the ground");
    }

    // Loads the mod, registers the named entity types, posts RegisterRenderers and makes each registered renderer.
    @SuppressWarnings("unchecked")
    public static Map<String, EntityRenderer<Entity>> start(List<String> entities) throws Exception {
        String modId;
        try (InputStream in = ClientStart.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            Matcher m = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find() || !m.group(1).equals(MMGM.class.getAnnotation(Mod.class).value()))
                throw new IllegalStateException("neoforge.mods.toml names no @Mod class");
            modId = m.group(1);
        }
        // Only a no-argument constructor is called here. NeoForge's loader can also pass the mod's
        // event bus, container and Dist to a constructor that declares them.
        MMGM.class.getDeclaredConstructor().newInstance();

        IEventBus modBus = BusBuilder.builder().build();
        EventBusSubscriber subscriber = MMGMClient.class.getAnnotation(EventBusSubscriber.class);
        if (subscriber.modid().equals(modId) && subscriber.bus() == EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(Dist.CLIENT))
            modBus.register(MMGMClient.class);

        // A fresh game: only the pig, the registry's default, and the named entity types are registered.
        BuiltInRegistries.ENTITY_TYPE.clear();
        BuiltInRegistries.ENTITY_TYPE.put(ResourceLocation.parse("pig"), new EntityType<>());
        for (String name : entities)
            BuiltInRegistries.ENTITY_TYPE.put(ResourceLocation.fromNamespaceAndPath("mutantmonsters", name), new EntityType<>());
        EntityRenderersEvent.RegisterRenderers event = modBus.post(new EntityRenderersEvent.RegisterRenderers());

        Map<String, EntityRenderer<Entity>> renderers = new LinkedHashMap<>();
        for (String name : ENTITIES) {
            EntityRendererProvider<?> provider = event.providers.get(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("mutantmonsters", name)));
            if (provider != null) renderers.put(name, (EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context()));
        }
        return renderers;
    }

    public static void draw(EntityRenderer<Entity> renderer, Entity entity, String doing) {
        System.out.print(entity.getId() + " " + doing + ": ");
        renderer.render(entity, 0, 1, new PoseStack(), null, 0xF000F0);
    }
}
