// Stand-in for PlasmoVoice.
package su.plo.voice.api.client.event.connection;

public record UdpClientPacketSendEvent(Object getPacket) {
}
