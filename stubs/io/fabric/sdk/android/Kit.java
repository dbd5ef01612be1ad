// Stand-in for Fabric's io.fabric.sdk.android.Kit (Fabric 1.x, not served): the base of the kits the
// app hands to Fabric.with. Written from its callers; the kits only write to the Android log.
package io.fabric.sdk.android;

public abstract class Kit {

    /**
     * Called by Fabric.with once the kit is set up.
     */
    protected abstract void onInit();
}
