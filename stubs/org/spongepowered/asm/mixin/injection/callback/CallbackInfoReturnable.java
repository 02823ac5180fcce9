// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable: plain replacement written from the mod's calls (no registry serves the original).
package org.spongepowered.asm.mixin.injection.callback;

/** A CallbackInfo for a method with a result: setting the result cancels the target, which then returns it. */
public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable) {
        super(name, cancellable);
    }

    public CallbackInfoReturnable(String name, boolean cancellable, R returnValue) {
        super(name, cancellable);
        this.returnValue = returnValue;
    }

    public void setReturnValue(R returnValue) {
        cancel();
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return this.returnValue;
    }
}
