// Stand-in for the Paper server: an online player, keeping what its client received, and acting
// as its client towards the server.
package org.bukkit.entity;

import io.papermc.paper.event.player.PlayerTrackEntityEvent;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Player implements Entity {
	/** A plugin message that the client received. */
	public record PluginMessage(String channel, byte[] data) {
	}

	public final List<PluginMessage> pluginMessages = new CopyOnWriteArrayList<>();
	public final List<Component> chat = new CopyOnWriteArrayList<>();
	private final UUID uuid;

	public Player(UUID uuid) {
		this.uuid = uuid;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	public void sendMessage(Component message) {
		chat.add(message);
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel))
			throw new IllegalArgumentException("Plugin has not registered outgoing channel " + channel);
		pluginMessages.add(new PluginMessage(channel, message.clone()));
	}

	/** The client sends a plugin message to the server. */
	public void sendToServer(String channel, byte[] message) {
		Bukkit.getMessenger().dispatchIncomingMessage(this, channel, message);
	}

	/** The player starts tracking an entity. */
	public void track(Entity entity) {
		Bukkit.getPluginManager().callEvent(new PlayerTrackEntityEvent(this, entity));
	}
}
