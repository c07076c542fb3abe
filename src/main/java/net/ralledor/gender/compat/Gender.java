package net.ralledor.gender.compat;

import io.netty.buffer.ByteBuf;

/**
 * Represents a player's gender.
 *
 * @see PlayerData
 */
public enum Gender {
	/**Feminine gender.*/
	FEMALE,
	/**Masculine gender.*/
	MALE,
	/**Non-binary/other gender.*/
	OTHER;

	/**
	 * Get gender by ordinal index
	 *
	 * @param buf ByteBuffer with an incoming index
	 * @return Gender
	 */
	public static Gender getGender(ByteBuf buf) {
		// The index is a VarInt, and its values match the ordinals that PlayerData.toBytes writes.
		int val = VarIntReadWrite.read(buf);
		return switch (val) {
			case 0 -> FEMALE;
			case 1 -> MALE;
			case 2 -> OTHER;
			// Any index outside 0 to 2 aborts decoding of the whole message.
			default -> throw new IllegalStateException("Unexpected value: " + val);
		};
	}
}
