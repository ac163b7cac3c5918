// Stand-in for the Egret native runtime (not served): the player interface, of which only the channel callback is used.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    /** A channel registered with EgretNativeAndroid.setExternalInterface; the engine calls it with the message. */
    interface INativeInterface {
        void callback(String message);
    }
}
