package cn.droidlover.xdroidmvp.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for XDroidMvp's BusProvider (the library is not served by any registry): the app's bus
 * is greenrobot's default EventBus itself, so posts through either name reach the same subscribers.
 */
public class BusProvider {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
