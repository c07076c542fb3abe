// Stand-in for the Paper server: holds the server's state, and lets a run join and quit players.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

public final class Bukkit {
	private static Messenger messenger;
	private static PluginManager pluginManager;
	private static List<Player> onlinePlayers;

	static {
		reset();
	}

	private Bukkit() {
	}

	/** Starts from a fresh server state: no channels, no listeners, no players. */
	public static void reset() {
		messenger = new Messenger();
		pluginManager = new PluginManager();
		onlinePlayers = new CopyOnWriteArrayList<>();
	}

	public static Messenger getMessenger() {
		return messenger;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(onlinePlayers);
	}

	/** A player with this UUID joins the online list. */
	public static Player join(UUID uuid) {
		Player player = new Player(uuid);
		onlinePlayers.add(player);
		return player;
	}

	/** The registered listeners hear the player quit, then it leaves the online list. */
	public static void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		onlinePlayers.remove(player);
	}
}
