// Stand-in for Unity Ads' DispatchGroup: counts tasks entered and left, and runs the runnable
// given to notify once every entered task has left.
package com.unity3d.scar.adapter.common;

public class DispatchGroup {

    private int pending;
    private Runnable onDone;

    public synchronized void enter() {
        pending++;
    }

    public synchronized void leave() {
        pending--;
        runIfDone();
    }

    public synchronized void notify(Runnable runnable) {
        onDone = runnable;
        runIfDone();
    }

    private void runIfDone() {
        if (pending <= 0 && onDone != null) {
            onDone.run();
        }
    }
}
