// Stand-in for the Paper server: a player starts tracking an entity.
package io.papermc.paper.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerTrackEntityEvent {
	private final Player player;
	private final Entity entity;

	public PlayerTrackEntityEvent(Player player, Entity entity) {
		this.player = player;
		this.entity = entity;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getEntity() {
		return entity;
	}
}
