// Stand-in for the Bukkit API: a scoreboard and its objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

    private final List<Objective> objectives = new ArrayList<Objective>();

    /**
     * The criteria is ignored; Bukkit stores it on the objective.
     */
    public Objective registerNewObjective(String name, String criteria) {
        for (Objective o : objectives)
            if (o.getName().equals(name))
                throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective o = new Objective(name);
        objectives.add(o);
        return o;
    }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective o : objectives)
            if (o.getDisplaySlot() == slot)
                return o;
        return null;
    }
}
