// Stand-in for the Paper server: an entity in the world.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {
	UUID getUniqueId();
}
