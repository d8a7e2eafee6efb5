// Stand-in for GeckoLib's data tickets: typed keys of an animation state's data.
package software.bernie.geckolib.constant;

import net.minecraft.world.entity.Entity;

public final class DataTickets {
    public static final DataTicket<Entity> ENTITY = new DataTicket<>();

    public static final class DataTicket<D> {
    }
}
