/*
 * Holds one shared animatable per replaced entity, eight in all, each an anonymous subclass of the
 * abstract base. Each gets its entity type from a registry lookup and an animation key equal to
 * the entity path. All are created when this class is first initialized, so a type not yet
 * registered at that moment is stored as null.
 */
package com.galvodex.mmgm.client.anim;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ReplacedAnimatables {
    private ReplacedAnimatables() {}

    /**
     * The empty braces are needed because the base class is abstract; the second argument sets the
     * idle and walk names, here animation.mutant_zombie.idle and animation.mutant_zombie.walk.
     */
    public static final BaseReplacedAnimatable MUTANT_ZOMBIE = new BaseReplacedAnimatable(type("mutantmonsters", "mutant_zombie"), "mutant_zombie") {};
    public static final BaseReplacedAnimatable MUTANT_CREEPER = new BaseReplacedAnimatable(type("mutantmonsters", "mutant_creeper"), "mutant_creeper") {};
    public static final BaseReplacedAnimatable MUTANT_ENDERMAN = new BaseReplacedAnimatable(type("mutantmonsters", "mutant_enderman"), "mutant_enderman") {};
    public static final BaseReplacedAnimatable MUTANT_SKELETON = new BaseReplacedAnimatable(type("mutantmonsters", "mutant_skeleton"), "mutant_skeleton") {};
    public static final BaseReplacedAnimatable MUTANT_SNOW_GOLEM = new BaseReplacedAnimatable(type("mutantmonsters", "mutant_snow_golem"), "mutant_snow_golem") {};

    /**
     * These follow the same pattern, so for example the spider pig loops animation.spider_pig.idle
     * or animation.spider_pig.walk.
     */
    public static final BaseReplacedAnimatable SPIDER_PIG = new BaseReplacedAnimatable(type("mutantmonsters", "spider_pig"), "spider_pig") {};
    public static final BaseReplacedAnimatable CREEPER_MINION = new BaseReplacedAnimatable(type("mutantmonsters", "creeper_minion"), "creeper_minion") {};
    public static final BaseReplacedAnimatable ENDERSOUL_CLONE = new BaseReplacedAnimatable(type("mutantmonsters", "endersoul_clone"), "endersoul_clone") {};

    /**
     * Returns the type registered under the id, or null when none is.
     */
    private static EntityType<?> type(String namespace, String path) {
        return BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.fromNamespaceAndPath(namespace, path)).orElse(null);
    }
}
