package net.ralledor.gender.compat;

import io.netty.buffer.ByteBuf;

/**
 * Settings for player breast model. Contains the horizontal, vertical, and depth offsets of the breast, with a unibreast option and
 * cleavage spread.
 * @see BreastPhysics
 *
 * @param xOffset   Horizontal offset.
 * @param yOffset   Vertical offset.
 * @param zOffset   Depth offset.
 * @param uniboob   If a single collective breast model should be used.
 * @param cleavage  Defines the gap in between breasts.
 */
public record Breasts(float xOffset, float yOffset, float zOffset, boolean uniboob, float cleavage) {
	/**
	 * Wire layout is three floats, a boolean, then a float: 17 bytes.
	 */
	public static class PacketData implements PacketObject<Breasts> {

		@Override
		public Breasts decode(ByteBuf buf) {
			return new Breasts(buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readFloat());
		}

		@Override
		public void encode(Breasts object, ByteBuf buf) {
			// Keep this order in step with decode; a mismatch shifts every later field in
			// PlayerData.
			buf.writeFloat(object.xOffset);
			buf.writeFloat(object.yOffset);
			buf.writeFloat(object.zOffset);
			buf.writeBoolean(object.uniboob);
			buf.writeFloat(object.cleavage);
		}
	}
}
