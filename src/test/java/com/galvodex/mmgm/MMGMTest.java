/*
 * Tests the mod end to end through the example host. ClientStart.start loads the mod and builds
 * renderers, and each draw prints one line, which printed captures from System.out. The tests
 * check which renderers are built and in what order, the scale and y offset each one prints, which
 * clip is chosen for an entity's state, and that every listed entity names its model and an idle
 * and a walk clip. The tests share static state: each start call clears and refills the entity
 * registry, and every new entity takes the next id from a static counter.
 */
package com.galvodex.mmgm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;

import com.galvodex.mmgm.client.anim.BaseReplacedAnimatable;
import com.galvodex.mmgm.client.anim.ReplacedAnimatables;
import example.ClientStart;
import example.ClientStart.MutantZombie;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;

class MMGMTest {
    /**
     * A snow golem entity built on MutantZombie's animation and tick. THROW_SNOWBALL_ANIMATION has
     * duration 20 and STILL_ANIMATION has 0, and the clip tests below depend on both.
     */
    public static class MutantSnowGolem extends MutantZombie {
        static final EntityAnimation THROW_SNOWBALL_ANIMATION = new EntityAnimation(20);
        static final EntityAnimation STILL_ANIMATION = new EntityAnimation(0);

        MutantSnowGolem(EntityAnimation animation, int animationTick) {
            super(animation, animationTick);
        }
    }

    /**
     * Runs the code with System.out swapped for an autoflushing buffer and returns everything it
     * printed, decoded with the default charset. The finally block restores the old stream even
     * when the code throws, so one failing draw cannot swallow the output of later tests.
     */
    static String printed(Executable run) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            run.execute();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    /**
     * Sets walkSpeed before drawing because the renderer counts a living entity as moving only
     * when walkSpeed is above zero, so 0 takes the idle path and 1 the walk path.
     */
    static String drawn(EntityRenderer<Entity> renderer, LivingEntity entity, float walkSpeed) throws Throwable {
        entity.walkSpeed = walkSpeed;
        return printed(() -> ClientStart.draw(renderer, entity, "test"));
    }

    @Test
    void loadsTheModAndRegistersRenderersOnlyForRegisteredEntities() throws Exception {
        // Keys follow the order of ClientStart.ENTITIES, not the order asked for, so asking for
        // spider_pig then mutant_zombie still puts mutant_zombie first. No other renderer is
        // expected, since only these two types get registered.
        assertEquals(List.of("mutant_zombie", "spider_pig"), List.copyOf(ClientStart.start(List.of("spider_pig", "mutant_zombie")).keySet()));
        assertTrue(ClientStart.start(List.of()).isEmpty());
    }

    @Test
    void drawsWithTheScaleAndOffsetOfEachEntity() throws Throwable {
        String out = printed(() -> ClientStart.main(new String[0]));
        // The entity id printed before the label falls outside the match. The trailing newline
        // requires y -0.0975 to end the line, where scale is the pose's m00 and y is its m31.
        assertTrue(out.contains("mutant_zombie standing: mmgm:geo/mutant_zombie.geo.json mutantmonsters:textures/entity/mutant_zombie.png animation.mutant_zombie.idle LOOP scale 1.3 y -0.0975\n"), out);
        assertTrue(out.contains("mutant_creeper standing: mmgm:geo/mutant_creeper.geo.json mutantmonsters:textures/entity/mutant_creeper.png animation.mutant_creeper.idle LOOP scale 1.15 y 0.0\n"), out);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void choosesTheEntitysClipOrFallsBackToWalkOrIdle() throws Throwable {
        EntityRenderer<Entity> renderer = ClientStart.start(ClientStart.ENTITIES).get("mutant_snow_golem");
        assertTrue(drawn(renderer, new LivingEntity(), 0).contains(" animation.mutant_snow_golem.idle LOOP "));
        assertTrue(drawn(renderer, new LivingEntity(), 1).contains(" animation.mutant_snow_golem.walk LOOP "));
        // The test expects the throw_snowball clip to be absent from the snow golem's animation
        // file, so the marker appears and the clip plays once.
        String throwing = drawn(renderer, new MutantSnowGolem(MutantSnowGolem.THROW_SNOWBALL_ANIMATION, 0), 1);
        assertTrue(throwing.contains(" animation.mutant_snow_golem.throw_snowball (missing from file) PLAY_ONCE "), throwing);
        // Expected fallbacks: a clip of duration 0, a tick of -1, or the zombie's slam clip on a
        // snow golem each leave the idle or walk clip in play, chosen by walkSpeed alone.
        assertTrue(drawn(renderer, new MutantSnowGolem(MutantSnowGolem.STILL_ANIMATION, 5), 0).contains(".idle LOOP "));
        assertTrue(drawn(renderer, new MutantSnowGolem(MutantSnowGolem.THROW_SNOWBALL_ANIMATION, -1), 1).contains(".walk LOOP "));
        assertTrue(drawn(renderer, new MutantSnowGolem(MutantZombie.SLAM_GROUND_ANIMATION, 5), 0).contains(".idle LOOP "));

        BaseReplacedAnimatable pig = ReplacedAnimatables.SPIDER_PIG;
        // Id -1 belongs to no drawn entity, so the cache makes a new manager whose controllers are
        // registered afresh. Processing with moving set to true must then make the walk clip the
        // first stage.
        AnimationController controller = pig.getAnimatableInstanceCache().getManagerForId(-1).getControllers().get(0);
        controller.process(new AnimationState<>(pig, 0, true));
        assertEquals("animation.spider_pig.walk", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        // The pig must appear in SYNCED exactly once, even though start runs in several tests.
        assertEquals(1, Collections.frequency(SingletonGeoAnimatable.SYNCED, pig));
    }

    @Test
    void everyEntityHasItsModelAndBothClips() throws Throwable {
        String out = printed(() -> ClientStart.main(new String[0]));
        for (String name : ClientStart.ENTITIES) {
            // The (?s) flag lets .* cross newlines. Each name goes into the pattern unescaped,
            // which works only because the names use letters and underscores alone. The \\S+ part
            // accepts any texture.
            assertTrue(out.matches("(?s).*" + name + " standing: mmgm:geo/" + name + "\\.geo\\.json \\S+ animation\\." + name + "\\.idle LOOP .*"), name);
            assertTrue(out.matches("(?s).*" + name + " walking: mmgm:geo/" + name + "\\.geo\\.json \\S+ animation\\." + name + "\\.walk LOOP .*"), name);
        }
    }
}
