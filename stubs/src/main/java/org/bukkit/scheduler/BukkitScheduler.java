// Stand-in for the Bukkit API: the scheduler; each tick runs the tasks that are due, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

import standin.Server;

public class BukkitScheduler {

    private static class Task {
        int id;
        Runnable run;
        long next, period;
    }

    private final List<Task> tasks = new ArrayList<Task>();
    private long now;
    private int lastId;

    private int add(Runnable run, long delay, long period) {
        Task t = new Task();
        t.id = ++lastId;
        t.run = run;
        t.next = now + Math.max(1, delay);
        t.period = period;
        tasks.add(t);
        return t.id;
    }

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return add(task, delay, 0);
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        return add(task, delay, period);
    }

    /**
     * Gives the task id; Bukkit's runTaskTimer gives a BukkitTask.
     */
    public int runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        return add(task, delay, period);
    }

    public void cancelTask(int id) {
        for (Task t : new ArrayList<Task>(tasks))
            if (t.id == id)
                tasks.remove(t);
    }

    public void tick() {
        now++;
        for (Task t : new ArrayList<Task>(tasks)) {
            if (t.next != now || !tasks.contains(t))
                continue;
            // A period of zero runs once here; Bukkit repeats such a task every tick.
            if (t.period > 0)
                t.next = now + t.period;
            else
                tasks.remove(t);
            try {
                t.run.run();
            } catch (RuntimeException e) {
                Server.log("task " + t.id, e);
            }
        }
    }
}
