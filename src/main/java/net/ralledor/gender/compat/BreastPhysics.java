package net.ralledor.gender.compat;

import io.netty.buffer.ByteBuf;

/**
 * Breast physics parameters. Contains the breast bounce and floppy multipliers.
 * @see Breasts
 *
 * @param physics           If breast physics are enabled.
 * @param showInArmor       If breasts are visible while wearing armor.
 * @param bounceMultiplier  Breast bounce multiplier.
 * @param floppyMultiplier  Breast floppiness multiplier.
 */
public record BreastPhysics(boolean physics, boolean showInArmor, float bounceMultiplier, float floppyMultiplier) {
	/**
	 * Decode must read the fields in the same order and types that encode writes them: two
	 * booleans, then two floats, 10 bytes in all.
	 */
	public static class PacketData implements PacketObject<BreastPhysics> {

		@Override
		public BreastPhysics decode(ByteBuf buf) {
			return new BreastPhysics(buf.readBoolean(), buf.readBoolean(), buf.readFloat(), buf.readFloat());
		}

		@Override
		public void encode(BreastPhysics object, ByteBuf buf) {
			// Write order is the wire format and must mirror decode.
			buf.writeBoolean(object.physics);
			buf.writeBoolean(object.showInArmor);
			buf.writeFloat(object.bounceMultiplier);
			buf.writeFloat(object.floppyMultiplier);
		}
	}
}
