// Stand-in for update-app's UpdateCallback (com.vector.update_app): the caller parses the update
// answer and decides what a new version does. All methods run on the main thread.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the answer of the update address into a bean; update "Yes" means a new version. */
    protected abstract UpdateAppBean parseJson(String json);

    /** The bean says update "Yes"; callers show the dialog with updateAppManager.showDialogFragment(). */
    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** Before the update address is requested. */
    public void onBefore() {
    }

    /** After its answer (or failure) arrived. */
    public void onAfter() {
    }
}
