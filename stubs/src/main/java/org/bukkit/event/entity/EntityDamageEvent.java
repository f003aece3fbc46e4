// Stand-in for the Bukkit API: an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

    private final EntityType type;

    public EntityDamageEvent(EntityType type) {
        this.type = type;
    }

    public EntityType getEntityType() {
        return type;
    }
}
