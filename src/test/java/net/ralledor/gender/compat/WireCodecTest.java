/*
 * Checks the wire formats on their own, both a PlayerData round trip and the VarInt length for
 * each value.
 */
package net.ralledor.gender.compat;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class WireCodecTest {
	@Test
	void playerDataIs53BytesAndReadsBackEqual() {
		PlayerData data = GenderPluginCompatTest.settings(UUID.randomUUID());
		byte[] bytes = data.toBytes();
		// The 16 UUID bytes, 1 gender byte and 36 bytes of floats and booleans add up to 53.
		assertEquals(53, bytes.length);
		assertEquals(data, PlayerData.createPlayerData(Unpooled.wrappedBuffer(bytes)));
	}

	@Test
	void varIntReadsBackWhatEachWriteBranchWrites() {
		// At seven bits per byte, 300 needs 2 bytes, 2,000,000 (below 2^21) needs 3, 200,000,000
		// (below 2^28) needs 4, and -1 fills all 32 bits, which needs 5.
		int[][] valueAndBytes = {{0, 1}, {300, 2}, {2_000_000, 3}, {200_000_000, 4}, {-1, 5}};
		for (int[] pair : valueAndBytes) {
			ByteBuf buf = Unpooled.buffer();
			VarIntReadWrite.write(buf, pair[0]);
			assertEquals(pair[1], buf.readableBytes());
			assertEquals(pair[1], VarIntReadWrite.getByteSize(pair[0]));
			assertEquals(pair[0], VarIntReadWrite.read(buf));
		}
	}
}
