// Stand-in for software.bernie.geckolib.cache.object.BakedGeoModel: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** The baked form of one geo model resource: its bones by name. No geo files ship, so bones appear when first asked for. */
public class BakedGeoModel {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(this.bones.get(name));
    }

    public GeoBone getOrCreateBone(String name) {
        return this.bones.computeIfAbsent(name, GeoBone::new);
    }

    public List<GeoBone> topLevelBones() {
        return new ArrayList<>(this.bones.values());
    }

    public void resetBones() {
        this.bones.values().forEach(GeoBone::resetPose);
    }
}
