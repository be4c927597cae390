/*
 * Supplies a completion callback for the adinit initializer. Because onComplete is empty, nothing
 * here reacts to the init status.
 */
package app.listeners;

import adinit.InitCompleteListener;
import adinit.InitStatus;

/**
 * Shared stateless instance. onComplete ignores the status and changes nothing.
 */
public final class AdsInitListener implements InitCompleteListener {

    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onComplete(InitStatus status) {
    }
}
