// Does the hosts' part to start the mod.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.figuramc.figura.FiguraMod;
import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.avatar.AvatarManager;
import peldevia.Peldevia;
import peldevia.PeldeviaAddon;
import su.plo.voice.api.client.PlasmoVoiceClient;
import su.plo.voice.api.client.event.audio.capture.AudioCaptureProcessedEvent;
import su.plo.voice.api.client.event.connection.UdpClientPacketSendEvent;
import su.plo.voice.proto.packets.udp.serverbound.PlayerAudioPacket;

public class Example {
	/**
	 * args[0] is the Lua script path, args[1] the speaking distance, and each later argument one
	 * mono sample; with fewer than two arguments it throws.
	 */
	public static void main(String[] args) throws Exception {
		new Peldevia().onInitialize();
		// Constructing the Avatar runs the script right away, so its globals exist before any
		// event fires.
		AvatarManager.LOADED.put(FiguraMod.getLocalPlayerUUID(), new Avatar(Files.readString(Path.of(args[0])), new PeldeviaAddon()));
		short[] mono = new short[args.length - 2];
		// For arguments avatar.lua 16 1 -2 this gives mono {1, -2}, and the packet below carries
		// distance 16.
		for (int i = 0; i < mono.length; i++) mono[i] = Short.parseShort(args[i + 2]);
		PlasmoVoiceClient.getAddonsLoader().fire(new AudioCaptureProcessedEvent(true, false, mono));
		PlasmoVoiceClient.getAddonsLoader().fire(new UdpClientPacketSendEvent(new PlayerAudioPacket(UUID.randomUUID(), Short.parseShort(args[1]))));
	}
}
