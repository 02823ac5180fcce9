// Stand-in for net.minecraftforge.eventbus.api.Event: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.eventbus.api;

/** Base of every event: a cancel flag (for cancelable events). */
public class Event {
    /**
     * Forge's result and phase are absent here.
     */
    private boolean canceled;

    public Event() {
    }

    /** Subclasses that may be canceled override this to return true. */
    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: "
                    + getClass().getName());
        }
        canceled = cancel;
    }
}
