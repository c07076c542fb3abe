// Stand-in for the Paper server: the example start. It loads the plug-in that plugin.yml names,
// plays a short session through it and prints what each player's client received.
package standin;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class ExampleServer {
	public static void main(String[] args) throws Exception {
		Plugin plugin = loadPlugin();
		plugin.onEnable();
		Player sender = Bukkit.join(UUID.fromString("00000000-0000-4000-8000-000000000001"));
		Player other = Bukkit.join(UUID.fromString("00000000-0000-4000-8000-000000000002"));
		sender.sendToServer("wildfire_gender:send_gender_info", settingsPayload());
		Player lateTracker = Bukkit.join(UUID.fromString("00000000-0000-4000-8000-000000000003"));
		lateTracker.track(sender);
		Bukkit.quit(sender);
		Player trackerAfterQuit = Bukkit.join(UUID.fromString("00000000-0000-4000-8000-000000000004"));
		trackerAfterQuit.track(sender);
		plugin.onDisable();

		print("sender", sender);
		print("other player", other);
		print("late tracker", lateTracker);
		print("tracker after the sender quit", trackerAfterQuit);
	}

	private static Plugin loadPlugin() throws Exception {
		try (InputStream in = ExampleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			String main = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
					.filter(line -> line.startsWith("main:"))
					.map(line -> line.substring("main:".length()).trim())
					.findFirst().orElseThrow();
			return (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
		}
	}

	/** Settings as a client writes them, with a UUID of its own choosing inside. */
	private static byte[] settingsPayload() {
		UUID inside = UUID.fromString("12345678-9abc-4def-8123-456789abcdef");
		return ByteBuffer.allocate(53)
				.putLong(inside.getMostSignificantBits()).putLong(inside.getLeastSignificantBits())
				.put((byte) 0) // gender index as a VarInt
				.putFloat(0.75f).put((byte) 1).putFloat(1.1f) // bust size, hurt sounds, voice pitch
				.put((byte) 1).put((byte) 0).putFloat(0.33f).putFloat(0.25f) // physics
				.putFloat(0f).putFloat(0.05f).putFloat(-0.02f).put((byte) 0).putFloat(0.1f) // breasts
				.array();
	}

	private static void print(String who, Player player) {
		System.out.println(who + " " + player.getUniqueId() + ":");
		if (player.pluginMessages.isEmpty() && player.chat.isEmpty())
			System.out.println("  nothing");
		for (Player.PluginMessage message : player.pluginMessages)
			System.out.println("  " + message.channel() + ", " + message.data().length + " bytes: "
					+ HexFormat.of().formatHex(message.data()));
		for (Component line : player.chat)
			System.out.println("  chat (" + line.color() + "): " + ((TextComponent) line).content());
	}
}
