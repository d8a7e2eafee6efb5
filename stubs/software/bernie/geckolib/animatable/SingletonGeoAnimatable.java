// Stand-in for GeckoLib's single-instance animatable: records each synced registration.
package software.bernie.geckolib.animatable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    List<GeoAnimatable> SYNCED = new CopyOnWriteArrayList<>();

    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED.add(animatable);
    }
}
