/*
 * Connects PlasmoVoice client events to the local player's Figura avatar. When the client sends an
 * audio packet, the handler reads the avatar's Lua globals and, if a script has defined the
 * callback, calls it with the activation id and distance. Separately, each processed mono capture
 * frame from an active capture that the server has not muted is passed to PlasmoVoiceAPI.handle.
 * All of this state is looked up per event; the class itself keeps only the injected client.
 */
package peldevia.plasmovoice;

import peldevia.Peldevia;

import java.lang.reflect.Field;

import org.figuramc.figura.FiguraMod;
import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.avatar.AvatarManager;
import org.jetbrains.annotations.NotNull;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import su.plo.voice.api.addon.AddonInitializer;
import su.plo.voice.api.addon.InjectPlasmoVoice;
import su.plo.voice.api.addon.annotation.Addon;
import su.plo.voice.api.client.PlasmoVoiceClient;
import su.plo.voice.api.client.event.audio.capture.AudioCaptureProcessedEvent;
import su.plo.voice.api.client.event.connection.UdpClientPacketSendEvent;
import su.plo.voice.api.event.EventSubscribe;
import su.plo.voice.proto.packets.udp.serverbound.PlayerAudioPacket;

@Addon(
        id = "peldevia",
        name = "Peldevia PlasmoVoice",
        version = "1.0.0",
        authors = {"Example Author"}
)
public final class PlasmoVoiceAddon implements AddonInitializer {
    // The single instance that PeldeviaAddon.init hands to PlasmoVoice.
    public static final PlasmoVoiceAddon INSTANCE = new PlasmoVoiceAddon();

    @InjectPlasmoVoice
    public PlasmoVoiceClient voiceClient;

    @Override
    public void onAddonInitialize() {
        Peldevia.LOGGER.info("[Peldevia] PlasmoVoice hooked!");
    }

    @EventSubscribe
    public void onPlayerSpeak(@NotNull UdpClientPacketSendEvent event) {
        // This handler sees every UDP packet the client sends, so it bails out early when there is
        // no avatar, no Lua runtime, or the packet is not audio.
        Avatar avatar = AvatarManager.getAvatarForPlayer(FiguraMod.getLocalPlayerUUID());
        if (avatar == null || avatar.luaRuntime == null) return;
        if (event.getPacket() instanceof PlayerAudioPacket) {
            PlayerAudioPacket audioPacket = (PlayerAudioPacket) event.getPacket();
            try {
                // The runtime's user globals are private, so they are read via reflection
                Field field = avatar.luaRuntime.getClass().getDeclaredField("userGlobals");
                field.setAccessible(true);
                // A missing field throws NoSuchFieldException and a non-table value throws
                // ClassCastException; both end in the catch below and are logged, not rethrown.
                LuaTable globals = (LuaTable) field.get(avatar.luaRuntime);

                // Scripts opt in by defining PELDEVIA.PLASMOVOICE_PLAYER_SPEAK as a function;
                // without it, the packet is ignored.
                LuaValue peldeviaTable = globals.get("PELDEVIA");
                if (peldeviaTable.isnil()) return;
                LuaValue func = peldeviaTable.get("PLASMOVOICE_PLAYER_SPEAK");
                // Non-function values, such as a string assigned to the key, are skipped instead
                // of being called.
                if (func.isnil() || !func.isfunction()) return;
                // The script receives the activation UUID as a string and the packet's distance as
                // a Lua number. Errors raised inside the Lua function come back as exceptions and
                // are logged by the catch.
                func.call(LuaValue.valueOf(audioPacket.getActivationId().toString()), LuaValue.valueOf(audioPacket.getDistance()));
            } catch (Exception e) { Peldevia.LOGGER.error("[Peldevia] Speak handler failed", e); }
        }
    }

    @EventSubscribe
    public void onCaptureProcessed(AudioCaptureProcessedEvent event) {
        // Frames are dropped while the capture is inactive or the player is server-muted.
        if (!event.getCapture().isActive() || event.getCapture().isServerMuted()) return;
        PlasmoVoiceAPI.handle(event.getProcessed().getMono());
    }
}
