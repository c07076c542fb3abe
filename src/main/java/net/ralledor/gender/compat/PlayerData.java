/*
 * Holds one player's settings and converts them to and from the sync wire format, where
 * createPlayerData reads fields in exactly the order toBytes writes them.
 */
package net.ralledor.gender.compat;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.UUID;

public record PlayerData(UUID uuid, Gender gender, float bustSize, boolean hurtSounds, float voicePitch, BreastPhysics physics, Breasts breasts) {
    /**
     * An unknown gender index throws IllegalStateException.
     */
    public static PlayerData createPlayerData(ByteBuf buf) {
        return new PlayerData(
                new UUID(buf.readLong(), buf.readLong()),
                Gender.getGender(buf),
                buf.readFloat(),
                buf.readBoolean(),
                buf.readFloat(),
                PacketObjects.BREAST_PHYSICS.decode(buf),
                PacketObjects.BREASTS.decode(buf)
        );
    }

    public byte[] toBytes() {
        // Capacity equals the bytes written: 16 for the UUID, the gender VarInt (1 byte for
        // ordinals 0 to 2), then 36 = 4+1+4 plus 10 for physics and 17 for breasts. This matters
        // because array() returns the whole backing array, not just the written bytes.
        ByteBuf buf = Unpooled.buffer(16 + VarIntReadWrite.getByteSize(gender.ordinal()) + 32 + 4);
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        VarIntReadWrite.write(buf, gender.ordinal());
        buf.writeFloat(bustSize);
        buf.writeBoolean(hurtSounds);
        buf.writeFloat(voicePitch);
        PacketObjects.BREAST_PHYSICS.encode(physics, buf);
        PacketObjects.BREASTS.encode(breasts, buf);
        return buf.array();
    }
}
