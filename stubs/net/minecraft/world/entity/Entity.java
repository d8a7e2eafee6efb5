// Stand-in for Minecraft's entity: only its id.
package net.minecraft.world.entity;

public class Entity {
    private static int nextId;
    private final int id = nextId++;

    public int getId() {
        return id;
    }
}
