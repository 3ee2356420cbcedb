/*
 * Sends every register, post and unregister through one shared Otto bus that enforces the main
 * thread, so calls from other threads fail.
 */
package cn.com.jalrator.manager;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class EventHelper
{
    private static final Bus bus = new Bus(ThreadEnforcer.MAIN);

    public static void register(Object observer)
    {
        bus.register(observer);
    }

    public static void post(Object event)
    {
        bus.post(event);
    }

    public static void unregister(Object observer)
    {
        bus.unregister(observer);
    }
}
