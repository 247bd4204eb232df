// Stand-in for Fabric API's Event: the registered listeners, called in order by the host.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    /**
     * Fabric's Event has invoker() instead of this list.
     */
    public List<T> listeners() { return listeners; }
}
