// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfo: plain replacement written from the mod's calls (no registry serves the original).
package org.spongepowered.asm.mixin.injection.callback;

import java.util.concurrent.CancellationException;

/** Handed to an injected handler; a cancellable callback can stop the target method from running on. */
public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public String getId() {
        return this.name;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void cancel() {
        if (!this.cancellable) {
            throw new CancellationException("The call " + this.name + " is not cancellable.");
        }
        this.cancelled = true;
    }

    @Override
    public String toString() {
        return "CallbackInfo[" + this.name + ", cancellable=" + this.cancellable + ", cancelled=" + this.cancelled + "]";
    }
}
