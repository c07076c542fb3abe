/*
 * Shared stateless codec instances for the nested records, used by PlayerData.
 */
package net.ralledor.gender.compat;

public class PacketObjects {
	public static final PacketObject<Breasts> BREASTS = new Breasts.PacketData();
	public static final PacketObject<BreastPhysics> BREAST_PHYSICS = new BreastPhysics.PacketData();
}
