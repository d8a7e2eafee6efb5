// Stand-in for GeckoLib's animation state: animatable, tick, movement and data by ticket.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.DataTickets;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final double tick;
    private final boolean moving;
    private final Map<DataTickets.DataTicket<?>, Object> data = new HashMap<>();
    AnimationController<T> controller;

    /**
     * Takes one tick here, whereas GeckoLib's constructor takes limb swing, limb swing amount,
     * partial tick and moving.
     */
    public AnimationState(T animatable, double tick, boolean moving) {
        this.animatable = animatable;
        this.tick = tick;
        this.moving = moving;
    }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTickets.DataTicket<D> ticket) {
        return (D) data.get(ticket);
    }

    public <D> void setData(DataTickets.DataTicket<D> ticket, D value) {
        data.put(ticket, value);
    }

    public boolean isMoving() {
        return moving;
    }

    public void setAnimation(RawAnimation animation) {
        controller.setAnimation(animation);
    }
}
