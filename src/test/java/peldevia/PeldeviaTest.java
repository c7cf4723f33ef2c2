/*
 * Drives the mod through the Figura and PlasmoVoice classes. The static block starts the mod once.
 * Each test loads a script as the local player's avatar, fires voice events through the shared
 * client, and reads the results back from the script's globals. AvatarManager.LOADED, the
 * whitelist and the client's subscribers are all static, so every test adds to state the others
 * see, and each new avatar replaces the last one under the same key.
 */
package peldevia;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import org.figuramc.figura.FiguraMod;
import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.avatar.AvatarManager;
import org.junit.Test;
import org.luaj.vm2.LuaTable;
import peldevia.plasmovoice.PlasmoVoiceAddon;
import su.plo.voice.api.client.PlasmoVoiceClient;
import su.plo.voice.api.client.event.audio.capture.AudioCaptureProcessedEvent;
import su.plo.voice.api.client.event.connection.UdpClientPacketSendEvent;
import su.plo.voice.proto.packets.udp.serverbound.PlayerAudioPacket;

public class PeldeviaTest {
	private static final PlasmoVoiceClient VOICE = PlasmoVoiceClient.getAddonsLoader();

	static {
		// This runs once per class load, so the addon is loaded into VOICE a single time for all
		// tests.
		new Peldevia().onInitialize();
	}

	private static LuaTable loadLocalAvatar(String script) throws Exception {
		Avatar avatar = new Avatar(script, new PeldeviaAddon());
		AvatarManager.LOADED.put(FiguraMod.getLocalPlayerUUID(), avatar);
		// userGlobals is private in FiguraLuaRuntime, so reflection is the only way to read what
		// the script set.
		Field field = avatar.luaRuntime.getClass().getDeclaredField("userGlobals");
		field.setAccessible(true);
		return (LuaTable) field.get(avatar.luaRuntime);
	}

	@Test
	public void modStartLoadsTheVoiceAddon() {
		assertSame(VOICE, PlasmoVoiceAddon.INSTANCE.voiceClient);
	}

	@Test
	public void scriptsSeeThePluginApis() throws Exception {
		loadLocalAvatar("assert(plasmovoice and peldevia)");
		assertEquals(List.of(PeldeviaAddon.class), new PeldeviaAddon().getWhitelistedClasses());
	}

	@Test
	public void speakingCallsTheScript() throws Exception {
		PlayerAudioPacket packet = new PlayerAudioPacket(UUID.randomUUID(), (short) 16);
		LuaTable globals = loadLocalAvatar("PELDEVIA = {PLASMOVOICE_PLAYER_SPEAK = function(id, distance) said = id .. distance end}");
		// A packet that is not a PlayerAudioPacket must be ignored, so said stays nil.
		VOICE.fire(new UdpClientPacketSendEvent("other"));
		assertTrue(globals.get("said").isnil());
		VOICE.fire(new UdpClientPacketSendEvent(packet));
		// The expected text is the activation id's string with the distance 16 appended, because
		// the handler concatenates its two arguments.
		assertEquals(packet.getActivationId() + "16", globals.get("said").tojstring());
	}

	@Test
	public void onlyActiveUnmutedFramesReachTheScript() throws Exception {
		LuaTable globals = loadLocalAvatar("function samples() return table.concat(plasmovoice:getSamples(), ' ') end");
		VOICE.fire(new AudioCaptureProcessedEvent(true, false, new short[] {1, -2}));
		// Only the first frame is active and not server-muted. The muted frame and the inactive
		// frame must not replace it, so samples() still reads "1 -2".
		VOICE.fire(new AudioCaptureProcessedEvent(true, true, new short[] {3}));
		VOICE.fire(new AudioCaptureProcessedEvent(false, false, new short[] {4}));
		assertEquals("1 -2", globals.get("samples").call().tojstring());
	}
}
