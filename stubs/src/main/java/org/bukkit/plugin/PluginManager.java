// Stand-in for the Bukkit API: keeps each @EventHandler method of a registered listener and calls those an event fits.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import standin.Server;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Method> methods = new ArrayList<Method>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public handler methods are found; Bukkit also registers declared private ones.
        for (Method m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
                listeners.add(listener);
                methods.add(m);
            }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order; Bukkit sorts them by priority.
        for (int i = 0; i < methods.size(); i++) {
            if (!methods.get(i).getParameterTypes()[0].isInstance(event))
                continue;
            try {
                methods.get(i).invoke(listeners.get(i), event);
            } catch (InvocationTargetException e) {
                Server.log("could not pass " + event.getClass().getSimpleName() + " to " + listeners.get(i).getClass().getSimpleName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
