package net.ralledor.gender.compat;

import io.netty.buffer.ByteBuf;

public class VarIntReadWrite {
	/**
	 * Precomputed array to determine how many bytes are required for an int to fit into a VarInt
	 */
	private static final int[] VAR_INT_LENGTHS = new int[65];

	/**
	 * Num leading zeros -> bytes required
	 */
	static {
		for(int i = 0; i <= 32; ++i) {
			// A VarInt carries 7 bits per byte: zero leading zeros needs ceil(32/7) = 5 bytes, and
			// 25 leading zeros needs 1.
			VAR_INT_LENGTHS[i] = (int)Math.ceil((31.0D - (i - 1)) / 7.0D);
		}

		// Zero has 32 leading zeros, and the formula would give 0 bytes, but it still takes one
		// byte.
		VAR_INT_LENGTHS[32] = 1;
	}

	/**
	 * Returns the number of bytes the provided int requires to fit into a VarInt
	 *
	 * @param input the integer to be encoded
	 * @return the number of bytes required to encode the input
	 */
	public static int getByteSize(int input)
	{
		return VAR_INT_LENGTHS[Integer.numberOfLeadingZeros(input)];
	}

	/**
	 * Reads a VarInt from the byte buffer and returns an integer with its value.
	 *
	 * @param buffer a ByteBuf buffer to read the VarInt's bytes from
	 * @return an integer with the VarInt's value
	 */
	public static int read(ByteBuf buffer)
	{
		int readable = buffer.readableBytes();

		if (readable == 0)
		{
			throw new IllegalStateException("Buffer is empty, cannot read VarInt.");
		}

		// With the high bit clear, the byte is 0 to 127, so the sign extension of readByte does
		// not matter.
		int b = buffer.readByte();

		if ((b & 0b10000000) != 0b10000000)
		{
			return b;
		}

		// At most 5 bytes are read, and never more than the buffer holds.
		readable = Math.min(5, readable);

		int result = b & 0b01111111;

		for (int index = 1; index < readable; index++)
		{
			b = buffer.readByte();
			result |= (b & 0b01111111) << (index * 7);

			if ((b & 0b10000000) != 0b10000000)
			{
				return result;
			}
		}

		// Reached when no terminating byte appears within those bytes.
		throw new IllegalStateException("Unable to decode VarInt.");
	}


	public static void write(ByteBuf buffer, int input)
	{
		if ((input & 0xFFFFFF80) == 0)
		{
			buffer.writeByte(input);
		}
		else if ((input & 0xFFFFC000) == 0)
		{
			// Continuation bytes are packed into one big-endian write. For example, 300 becomes
			// 0xAC02, written as bytes AC 02.
			int w = (input & 0x7F | 0x80) << 8 | (input >>> 7);
			buffer.writeShort(w);
		}
		else if ((input & 0xFFE00000) == 0)
		{
			int w = (input & 0x7F | 0x80) << 16
					| ((input >>> 7) & 0x7F | 0x80) << 8
					| (input >>> 14);
			buffer.writeMedium(w);
		}
		else if ((input & 0xF0000000) == 0)
		{
			int w = (input & 0x7F | 0x80) << 24
					| (((input >>> 7) & 0x7F | 0x80) << 16)
					| (((input >>> 14) & 0x7F | 0x80) << 8)
					| (input >>> 21);
			buffer.writeInt(w);
		}
		else
		{
			// Values using the top four bits, including every negative number, take five bytes,
			// and the last byte holds bits 28 to 31.
			int w = (input & 0x7F | 0x80) << 24
					| ((input >>> 7) & 0x7F | 0x80) << 16
					| ((input >>> 14) & 0x7F | 0x80) << 8
					| ((input >>> 21) & 0x7F | 0x80);
			buffer.writeInt(w);
			buffer.writeByte(input >>> 28);
		}
	}
}
