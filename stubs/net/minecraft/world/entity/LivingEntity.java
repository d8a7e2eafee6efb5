// Stand-in for Minecraft's living entity: how fast it walks.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public float walkSpeed;
}
