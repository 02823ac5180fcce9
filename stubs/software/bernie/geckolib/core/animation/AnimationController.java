// Stand-in for software.bernie.geckolib.core.animation.AnimationController: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.animation;

import java.util.List;
import java.util.function.ToDoubleFunction;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Plays one RawAnimation at a time for an animatable. Each frame its handler is asked what to play; the stages then
 * advance on the animation clock: a played-once stage hands over to the next, and after the last one the controller
 * is STOPPED until a different animation is set. A handler answering STOP stops it too; playing resumes from the
 * start when the handler continues again.
 */
public class AnimationController<T extends GeoAnimatable> {
    public enum State {
        RUNNING,
        TRANSITIONING,
        PAUSED,
        STOPPED
    }

    /** Decides, each frame, what the controller plays. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;
    private int stageIndex;
    private double stageStartTick = Double.NaN;
    private boolean restartOnResume;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public RawAnimation getCurrentRawAnimation() {
        return this.currentRawAnimation;
    }

    public State getAnimationState() {
        return this.animationState;
    }

    /** The name of the stage being played, or null before any animation was set. */
    public String getCurrentAnimationName() {
        return this.currentRawAnimation == null ? null : this.currentRawAnimation.getAnimationStages().get(this.stageIndex).animationName();
    }

    /** Starts the given animation unless it is already the current one. */
    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (!rawAnimation.equals(this.currentRawAnimation)) {
            this.currentRawAnimation = rawAnimation;
            restart();
        }
    }

    public void stop() {
        this.animationState = State.STOPPED;
    }

    private void restart() {
        this.stageIndex = 0;
        this.stageStartTick = Double.NaN;
        this.animationState = this.transitionLength > 0 ? State.TRANSITIONING : State.RUNNING;
    }

    /**
     * One frame: ask the handler, then advance the stages to the given tick. lengthOf gives a stage's length in ticks.
     */
    public PlayState process(AnimationState<T> state, double tick, ToDoubleFunction<String> lengthOf) {
        state.withController(this);
        PlayState result = this.stateHandler.handle(state);
        if (result == PlayState.STOP || this.currentRawAnimation == null) {
            this.animationState = State.STOPPED;
            this.restartOnResume = this.currentRawAnimation != null;
            return PlayState.STOP;
        }
        if (this.restartOnResume) {
            this.restartOnResume = false;
            restart();
        }
        if (this.animationState == State.STOPPED || this.animationState == State.PAUSED) {
            return PlayState.CONTINUE;
        }
        if (Double.isNaN(this.stageStartTick)) {
            this.stageStartTick = tick;
        }
        List<RawAnimation.Stage> stages = this.currentRawAnimation.getAnimationStages();
        while (true) {
            double elapsed = tick - this.stageStartTick;
            if (this.animationState == State.TRANSITIONING) {
                if (elapsed < this.transitionLength) {
                    break;
                }
                this.stageStartTick += this.transitionLength;
                this.animationState = State.RUNNING;
                continue;
            }
            RawAnimation.Stage stage = stages.get(this.stageIndex);
            double length = Math.max(1, lengthOf.applyAsDouble(stage.animationName()));
            if (elapsed < length) {
                break;
            }
            if (stage.loop()) {
                this.stageStartTick += length * Math.floor(elapsed / length);
                break;
            }
            if (this.stageIndex + 1 < stages.size()) {
                this.stageIndex++;
                this.stageStartTick += length;
            } else {
                this.animationState = State.STOPPED;
                break;
            }
        }
        return PlayState.CONTINUE;
    }

    /** "name" while playing, "name/stopped" once stopped, "none" before any animation. */
    public String describe() {
        String current = getCurrentAnimationName();
        if (current == null) {
            return "none";
        }
        return this.animationState == State.STOPPED ? current + "/stopped" : current;
    }
}
