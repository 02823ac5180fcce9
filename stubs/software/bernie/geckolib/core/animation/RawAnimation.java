// Stand-in for software.bernie.geckolib.core.animation.RawAnimation: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

/** A queue of named animation stages, built with begin().thenPlay(...)/thenLoop(...). Equal when the stages are. */
public final class RawAnimation {
    /** One stage: an animation name, played once or looped. */
    public record Stage(String animationName, boolean loop) {
    }

    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /** Plays the animation with its own loop setting; with no animation files shipped that is play-once. */
    public RawAnimation thenPlay(String animationName) {
        this.animationList.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        this.animationList.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return Collections.unmodifiableList(this.animationList);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof RawAnimation other && other.animationList.equals(this.animationList);
    }

    @Override
    public int hashCode() {
        return this.animationList.hashCode();
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(" then ", "RawAnimation{", "}");
        this.animationList.forEach(stage -> joiner.add((stage.loop() ? "loop " : "play ") + stage.animationName()));
        return joiner.toString();
    }
}
