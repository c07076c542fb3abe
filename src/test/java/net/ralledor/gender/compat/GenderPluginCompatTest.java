package net.ralledor.gender.compat;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GenderPluginCompatTest {
	static final String SEND = "wildfire_gender:send_gender_info";
	final GenderPluginCompat plugin = new GenderPluginCompat();

	/**
	 * These are fixed settings that differ only in their UUID, so an equal round trip shows that
	 * the UUID is the one the server wrote.
	 */
	static PlayerData settings(UUID uuid) {
		return new PlayerData(uuid, Gender.OTHER, 0.5f, true, 1.2f,
				new BreastPhysics(true, false, 0.3f, 0.2f), new Breasts(0.1f, -0.1f, 0.05f, true, 0.2f));
	}

	static PlayerData onlyReceived(Player player) {
		// This fails unless exactly one message arrived, so a duplicate broadcast would be caught.
		assertEquals(1, player.pluginMessages.size());
		assertEquals("wildfire_gender:sync", player.pluginMessages.get(0).channel());
		return PlayerData.createPlayerData(Unpooled.wrappedBuffer(player.pluginMessages.get(0).data()));
	}

	@BeforeEach
	void enable() {
		// The reset comes before onEnable so that channels, listeners and players from an earlier
		// test cannot leak in.
		Bukkit.reset();
		plugin.onEnable();
	}

	@Test
	void settingsReachEveryOnlinePlayerUnderTheSendersUuid() {
		Player sender = Bukkit.join(UUID.randomUUID());
		Player other = Bukkit.join(UUID.randomUUID());
		// The UUID inside the payload is random, yet both receivers, the sender included, must get
		// it rewritten to the sender's UUID.
		sender.sendToServer(SEND, settings(UUID.randomUUID()).toBytes());
		assertEquals(settings(sender.getUniqueId()), onlyReceived(sender));
		assertEquals(settings(sender.getUniqueId()), onlyReceived(other));
	}

	@Test
	void onlyTheFixedUuidGetsTheConfirmation() {
		Player confirmed = Bukkit.join(UUID.fromString("00000000-0000-4000-8000-000000000001"));
		Player other = Bukkit.join(UUID.randomUUID());
		confirmed.sendToServer(SEND, settings(UUID.randomUUID()).toBytes());
		other.sendToServer(SEND, settings(UUID.randomUUID()).toBytes());
		assertEquals(List.of(Component.text("GenderPluginCompat has received data correctly!").color(NamedTextColor.GREEN)),
				confirmed.chat);
		assertTrue(other.chat.isEmpty());
	}

	@Test
	void aTrackerReceivesOnlyStoredPlayerSettings() {
		Player sender = Bukkit.join(UUID.randomUUID());
		Player silent = Bukkit.join(UUID.randomUUID());
		sender.sendToServer(SEND, settings(UUID.randomUUID()).toBytes());
		Player tracker = Bukkit.join(UUID.randomUUID());
		// This non-player entity shares the sender's UUID, so the expected silence shows that a
		// UUID match alone does not trigger a send.
		Entity notAPlayer = sender::getUniqueId;
		tracker.track(silent);
		tracker.track(notAPlayer);
		assertTrue(tracker.pluginMessages.isEmpty());
		tracker.track(sender);
		assertEquals(settings(sender.getUniqueId()), onlyReceived(tracker));
	}

	@Test
	void nothingIsSentForAPlayerWhoQuit() {
		Player sender = Bukkit.join(UUID.randomUUID());
		sender.sendToServer(SEND, settings(UUID.randomUUID()).toBytes());
		// Quitting drops the stored settings, so a tracker who joins later gets nothing.
		Bukkit.quit(sender);
		Player tracker = Bukkit.join(UUID.randomUUID());
		tracker.track(sender);
		assertTrue(tracker.pluginMessages.isEmpty());
	}

	@Test
	void badInputThrowsAndStoresAndSendsNothing() {
		assertThrows(IllegalStateException.class, () -> VarIntReadWrite.read(Unpooled.buffer()));
		assertThrows(IllegalStateException.class,
				() -> VarIntReadWrite.read(Unpooled.wrappedBuffer(new byte[] {(byte) 0x80, (byte) 0x80})));
		Player sender = Bukkit.join(UUID.randomUUID());
		byte[] badGender = settings(UUID.randomUUID()).toBytes();
		// Byte 16 follows the 16 UUID bytes and holds the gender index, and this test expects 3 to
		// be rejected.
		badGender[16] = 3;
		assertThrows(IllegalStateException.class, () -> sender.sendToServer(SEND, badGender));
		// This is called directly on the plugin, bypassing the messenger, and the foreign channel
		// must store nothing.
		plugin.onPluginMessageReceived("other:channel", sender, settings(UUID.randomUUID()).toBytes());
		Bukkit.join(UUID.randomUUID()).track(sender);
		Bukkit.getOnlinePlayers().forEach(player -> assertTrue(player.pluginMessages.isEmpty()));
	}
}
