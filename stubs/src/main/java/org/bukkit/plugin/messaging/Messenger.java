// Stand-in for the Paper server: the plug-ins' incoming and outgoing plugin-message channels.
package org.bukkit.plugin.messaging;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messenger {
	private final Map<String, PluginMessageListener> incoming = new ConcurrentHashMap<>();
	private final Set<Map.Entry<Plugin, String>> outgoing = ConcurrentHashMap.newKeySet();

	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
		incoming.put(channel, listener);
	}

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(Map.entry(plugin, channel));
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(Map.entry(plugin, channel));
	}

	/** Hands a client's message to the listener of its channel; with none registered, it is dropped. */
	public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
		PluginMessageListener listener = incoming.get(channel);
		if (listener != null)
			listener.onPluginMessageReceived(channel, source, message);
	}
}
