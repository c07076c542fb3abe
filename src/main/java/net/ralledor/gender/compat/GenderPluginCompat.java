/*
 * Relays each player's gender and model settings to other players over plugin messages. A payload
 * on the incoming channel is decoded into PlayerData, stored under the sender's UUID and sent to
 * every online player on the sync channel. When a player later starts tracking another player,
 * that stored record is sent to the tracker alone. Records stay until their owner quits.
 */
package net.ralledor.gender.compat;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.papermc.paper.event.player.PlayerTrackEntityEvent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.jetbrains.annotations.NotNull;

public final class GenderPluginCompat extends JavaPlugin implements PluginMessageListener, Listener {
	/**
	 * Latest record per player UUID: written when a message arrives, read when a player is
	 * tracked, removed on quit.
	 */
	private Map<UUID, PlayerData> PLAYER_DATA = new ConcurrentHashMap<>();

	@Override
	public void onEnable() {
		Bukkit.getMessenger().registerIncomingPluginChannel(this, "wildfire_gender:send_gender_info", this);
		// Bukkit rejects sendPluginMessage on a channel that was not registered as outgoing first.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "wildfire_gender:sync");
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
	}

	@EventHandler
	public void onTrack(PlayerTrackEntityEvent event) {
		if (event.getEntity() instanceof Player toSync) {
			PlayerData dataToSync = PLAYER_DATA.get(toSync.getUniqueId());
			// Players who never sent settings are skipped.
			if (dataToSync == null) return;
			event.getPlayer().sendPluginMessage(this, "wildfire_gender:sync", dataToSync.toBytes());
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent event) {
		PLAYER_DATA.remove(event.getPlayer().getUniqueId());
	}

	@Override
	public void onPluginMessageReceived(@NotNull String channel, @NotNull Player sender, byte @NotNull [] data) {
		if(!channel.equals("wildfire_gender:send_gender_info")) return;
		if(sender.getUniqueId().equals(UUID.fromString("00000000-0000-4000-8000-000000000001")))
			sender.sendMessage(Component.text("GenderPluginCompat has received data correctly!").color(NamedTextColor.GREEN));
		ByteBuf buf = Unpooled.wrappedBuffer(data);
		PlayerData received = PlayerData.createPlayerData(buf);
		// Rebuilt with the sender's UUID, so the stored and broadcast record names the actual
		// sender whatever UUID the payload carried.
		PlayerData playerData = new PlayerData(sender.getUniqueId(), received.gender(), received.bustSize(),
				received.hurtSounds(), received.voicePitch(), received.physics(), received.breasts());

		PLAYER_DATA.put(sender.getUniqueId(), playerData);
		// Includes the sender, and every recipient gets the same encoding.
		for (Player player : Bukkit.getOnlinePlayers()) {
			player.sendPluginMessage(this, "wildfire_gender:sync", playerData.toBytes());
		}
	}
}
