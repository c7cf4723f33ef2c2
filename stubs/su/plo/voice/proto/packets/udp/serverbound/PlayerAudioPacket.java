// Stand-in for PlasmoVoice.
package su.plo.voice.proto.packets.udp.serverbound;

import java.util.UUID;

/**
 * Holds only the activation id and distance, while PlasmoVoice's packet also carries the encoded
 * audio.
 */
public record PlayerAudioPacket(UUID getActivationId, short getDistance) {
}
