// Stand-in for software.bernie.geckolib.core.animation.AnimationState: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;

/** One frame's view of an animatable, handed to each controller's handler in turn. */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    /**
     * Limb swing and its amount are stored, but this stub gives no getters for them, unlike
     * GeckoLib's getLimbSwing and getLimbSwingAmount.
     */
    private final float limbSwing;
    private final float limbSwingAmount;
    private final float partialTick;
    private final boolean isMoving;
    private final Map<DataTicket<?>, Object> extraData = new HashMap<>();
    protected AnimationController<T> controller;

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public float getPartialTick() {
        return this.partialTick;
    }

    public boolean isMoving() {
        return this.isMoving;
    }

    /** The frame's animation clock in ticks (the TICK data the renderer set). */
    public double getAnimationTick() {
        Double tick = getData(DataTickets.TICK);
        return tick == null ? 0 : tick;
    }

    public AnimationController<T> getController() {
        return this.controller;
    }

    public AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> dataTicket) {
        return (D) this.extraData.get(dataTicket);
    }

    public <D> void setData(DataTicket<D> dataTicket, D data) {
        this.extraData.put(dataTicket, data);
    }

    public void setAnimation(RawAnimation animation) {
        getController().setAnimation(animation);
    }
}
