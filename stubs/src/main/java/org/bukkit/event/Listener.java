// Stand-in for the Paper server: marks a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
