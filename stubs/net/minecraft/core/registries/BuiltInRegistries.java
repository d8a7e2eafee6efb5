// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    /**
     * Empty at start here, whereas Minecraft fills it at bootstrap.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(ResourceLocation.parse("pig"));
}
