// Stand-in for the Bukkit API: an objective, its title, its slot and a score for each entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

    private final String name;
    private String displayName;
    private DisplaySlot slot;
    private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

    public Objective(String name) {
        this.name = name;
        displayName = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    /**
     * Other objectives keep this slot here; Bukkit takes it from them.
     */
    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        if (!scores.containsKey(entry))
            scores.put(entry, new Score());
        return scores.get(entry);
    }

    /**
     * Not part of Bukkit's Objective.
     */
    public Map<String, Score> getScores() {
        return scores;
    }
}
