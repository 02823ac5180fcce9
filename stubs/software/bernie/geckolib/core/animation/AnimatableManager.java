// Stand-in for software.bernie.geckolib.core.animation.AnimatableManager: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** The controllers of one animatable instance, as registered by its registerControllers, in registration order. */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar();
        animatable.registerControllers(registrar);
        for (AnimationController<?> controller : registrar.controllers) {
            this.animationControllers.put(controller.getName(), (AnimationController<T>) controller);
        }
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return Collections.unmodifiableMap(this.animationControllers);
    }

    /** What each controller is playing, e.g. "walk_ctrl:walk,hand_ctrl:attack/stopped". */
    public String describe() {
        StringJoiner joiner = new StringJoiner(",");
        this.animationControllers.values().forEach(controller -> joiner.add(controller.getName() + ":" + controller.describe()));
        return joiner.length() == 0 ? "none" : joiner.toString();
    }

    /** Collects the controllers an animatable registers. */
    public static class ControllerRegistrar {
        private final List<AnimationController<? extends GeoAnimatable>> controllers = new ArrayList<>();

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            this.controllers.addAll(Arrays.asList(controllers));
            return this;
        }

        public List<AnimationController<? extends GeoAnimatable>> controllers() {
            return Collections.unmodifiableList(this.controllers);
        }
    }
}
