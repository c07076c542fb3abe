/*
 * Reads and writes one value type on a ByteBuf, in matching field order.
 */
package net.ralledor.gender.compat;

import io.netty.buffer.ByteBuf;

public interface PacketObject<T> {
	T decode(ByteBuf buf);

	void encode(T object, ByteBuf buf);
}
