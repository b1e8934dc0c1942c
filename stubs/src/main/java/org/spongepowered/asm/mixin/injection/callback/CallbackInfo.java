// Stand-in for Mixin's CallbackInfo: a handler can cancel the call it is injected into.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    /**
     * Never throws here; Mixin throws when the injection is not cancellable.
     */
    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
