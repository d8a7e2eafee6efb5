/*
 * Provides a GeckoLib replaced-entity animatable that picks which animation to play for an entity
 * type it stands in for. Its one controller calls chooseAnimation, which reflectively reads the
 * entity's current animation object, that object's duration and the entity's animation tick. If
 * the object is held in a static field of the entity's class, a one-shot animation named from the
 * class and field is played. Otherwise a looping walk or idle animation built from the
 * constructor's key is used. Reflected getters and field-name maps are cached per entity class in
 * shared concurrent maps.
 */
package com.galvodex.mmgm.client.anim;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EntityType;

import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.util.GeckoLibUtil;
import software.bernie.geckolib.util.RenderUtil;

public abstract class BaseReplacedAnimatable implements GeoReplacedEntity {

    private final EntityType<?> replacingType;
    private final RawAnimation idle;
    private final RawAnimation walk;

    /**
     * Field initializers run before the constructor body, so the cache already exists when
     * registerSyncedAnimatable(this) is called.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    protected BaseReplacedAnimatable(EntityType<?> replacingType, String animKey) {
        this.replacingType = replacingType;
        // For animKey mutant_zombie these become animation.mutant_zombie.idle and
        // animation.mutant_zombie.walk, both looping.
        this.idle = RawAnimation.begin().thenLoop("animation." + animKey + ".idle");
        this.walk = RawAnimation.begin().thenLoop("animation." + animKey + ".walk");

        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    /**
     * Per entity class, maps each static EntityAnimation-typed field value to its field name; the
     * map is built once per class.
     */
    private static final Map<Class<?>, Map<Object, String>> ENTITY_ANIM_LOOKUP = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Method> GET_ANIMATION = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Method> GET_ANIMATION_TICK = new ConcurrentHashMap<>();

    /**
     * getMethod finds only public methods, including inherited ones; any failure yields null.
     * computeIfAbsent does not store a null result, so a class without the getter is searched
     * again on each call.
     */
    private static Method findNoArgMethod(Class<?> cls, String name) {
        try {
            Method m = cls.getMethod(name);
            m.setAccessible(true);
            return m;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * A null object, a failed call or a non-Integer result all give 0, which chooseAnimation
     * treats as no active animation.
     */
    private static int readAnimationDuration(Object entityAnimation) {
        if (entityAnimation == null) return 0;
        try {
            Method duration = entityAnimation.getClass().getMethod("duration");
            duration.setAccessible(true);
            Object v = duration.invoke(entityAnimation);
            return (v instanceof Integer i) ? i : 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private static int readAnimationTick(Object entity) {
        if (entity == null) return 0;
        Method m = GET_ANIMATION_TICK.computeIfAbsent(entity.getClass(), c -> findNoArgMethod(c, "getAnimationTick"));
        if (m == null) return 0;
        try {
            Object v = m.invoke(entity);
            return (v instanceof Integer i) ? i : 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private static Object readAnimationObject(Object entity) {
        if (entity == null) return null;
        Method m = GET_ANIMATION.computeIfAbsent(entity.getClass(), c -> findNoArgMethod(c, "getAnimation"));
        if (m == null) return null;
        try {
            return m.invoke(entity);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * getDeclaredFields covers only this exact class, not its superclasses, and types are matched
     * by the suffix of their class name. If a field read throws, the loop stops and the fields
     * mapped so far are kept. If two fields hold the same object, only one name is kept.
     */
    private static Map<Object, String> buildEntityAnimationMap(Class<?> entityClass) {
        Map<Object, String> out = new ConcurrentHashMap<>();
        try {
            for (Field f : entityClass.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                Class<?> t = f.getType();
                if (t == null) continue;
                if (!t.getName().endsWith("EntityAnimation")) continue;
                f.setAccessible(true);
                Object v = f.get(null);
                if (v == null) continue;
                out.put(v, f.getName());
            }
        } catch (Throwable ignored) {
        }
        return out;
    }

    private static String toSnakeAnimName(String fieldName) {
        // e.g. FAT_IDLE -> fat_idle, ATTACK -> attack
        if (fieldName == null || fieldName.isEmpty()) return null;
        String n = fieldName;
        // The suffix is stripped first, so ATTACK_ANIMATION becomes attack.
        if (n.endsWith("_ANIMATION")) {
            n = n.substring(0, n.length() - "_ANIMATION".length());
        }
        return n.toLowerCase(Locale.ROOT);
    }

    private static String camelToSnake(String name) {
        if (name == null) return "entity";
        // MutantZombie becomes Mutant_Zombie after the first pass; the second pass splits a
        // lowercase letter or digit from a following capital; lowercasing then gives
        // mutant_zombie.
        String s = name.replaceAll("(.)([A-Z][a-z]+)", "$1_$2");
        s = s.replaceAll("([a-z0-9])([A-Z])", "$1_$2");
        return s.toLowerCase(Locale.ROOT);
    }

    private RawAnimation chooseAnimation(AnimationState<?> state) {
        Object entity = state.getData(DataTickets.ENTITY);
        if (entity == null) {
            // Without an entity in the state data, only movement decides between the looped walk
            // and idle animations.
            return state.isMoving() ? walk : idle;
        }

        // Prefer exact EntityAnimation name lookup (makes "fat_idle" etc work).
        Object animObj = readAnimationObject(entity);
        int duration = readAnimationDuration(animObj);
        int tick = readAnimationTick(entity);
        // A one-shot plays only for a positive duration and a non-negative tick; a duration of 0
        // or a failed read falls through to walk or idle.
        if (duration > 0 && tick >= 0 && animObj != null) {
            Map<Object, String> map = ENTITY_ANIM_LOOKUP.computeIfAbsent(entity.getClass(), BaseReplacedAnimatable::buildEntityAnimationMap);
            // A miss means the current animation object is not held in any static field of this
            // exact class, so the loop animations are used.
            String fieldName = map.get(animObj);
            if (fieldName != null) {
                String animName = toSnakeAnimName(fieldName);
                String entityName = camelToSnake(entity.getClass().getSimpleName());
                // For field FAT_IDLE on class MutantZombie this plays
                // animation.mutant_zombie.fat_idle once; the name comes from the entity's class,
                // not from this instance's animKey.
                return RawAnimation.begin().then("animation." + entityName + "." + animName, Animation.LoopType.PLAY_ONCE);
            }
        }

        return state.isMoving() ? walk : idle;
    }

    public final EntityType<?> getReplacingEntityType() {
        return replacingType;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named main with 0 transition ticks; the predicate picks an animation on
        // each pass and always returns CONTINUE, so it never stops itself.
        controllers.add(new AnimationController<>(this, "main", 0, state -> {
            state.setAnimation(chooseAnimation(state));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public final AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object object) {
        return RenderUtil.getCurrentTick();
    }
}
