package de.belderen.varo;

/**
 * Keeps each player's play time in milliseconds (PlayTimes.name) and the day they count for.
 */
public class TimeFile extends DataFile {

    public TimeFile(VaroPlugin plugin) {
        super(plugin, "times.yml");
        // A new file starts on today.
        if (!getCfg().contains("Day"))
            setCurrentDay();
    }

    public String getCurrentDay() {
        return getCfg().getString("Day");
    }

    public void setCurrentDay() {
        // The day is saved at once rather than waiting for onDisable.
        getCfg().set("Day", Util.getCurrentDay());
        save();
    }

    public void resetPlayTimes() {
        // Names are kept with 0 rather than removed. Without the section, only the save runs.
        if (getCfg().contains("PlayTimes")) {
            for (String name : getCfg().getConfigurationSection("PlayTimes").getKeys(false))
                getCfg().set("PlayTimes." + name, 0L);
        }
        save();
    }
}
