/*
 * Bridges Figura avatars and PlasmoVoice. The no-arg constructor whitelists PlasmoVoiceAPI and
 * registers a getter under the name plasmovoice, so avatar Lua scripts can reach a PlasmoVoiceAPI
 * object. build then yields a separate instance for each avatar. The static init is reached from
 * the Fabric entry point and registers the PlasmoVoice event addon, independently of the Figura
 * side.
 */
package peldevia;

import peldevia.plasmovoice.PlasmoVoiceAPI;
import peldevia.plasmovoice.PlasmoVoiceAddon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.entries.FiguraAPI;
import org.figuramc.figura.entries.annotations.FiguraAPIPlugin;
import org.figuramc.figura.lua.FiguraAPIManager;
import org.figuramc.figura.lua.LuaWhitelist;

import su.plo.voice.api.client.PlasmoVoiceClient;

@FiguraAPIPlugin
@LuaWhitelist
public class PeldeviaAddon implements FiguraAPI {
    private Avatar avatar;

    public PeldeviaAddon() {
        FiguraAPIManager.WHITELISTED_CLASSES.add(PlasmoVoiceAPI.class);
        // The runtime argument is ignored, and every call of this getter creates a new
        // PlasmoVoiceAPI.
        FiguraAPIManager.API_GETTERS.put("plasmovoice", runtime -> new PlasmoVoiceAPI());
    }

    /**
     * Per-avatar instance returned by build; it only records the avatar and does not repeat the
     * registration done by the no-arg constructor.
     */
    public PeldeviaAddon(Avatar avatar) {
        this.avatar = avatar;
    }

    public static void init() {
        // Hands the single PlasmoVoiceAddon instance to PlasmoVoice's addon loader.
        PlasmoVoiceClient.getAddonsLoader().load(PlasmoVoiceAddon.INSTANCE);
        Peldevia.LOGGER.info("[Peldevia] Addon loaded!");
    }

    @Override
    public FiguraAPI build(Avatar avatar) {
        return new PeldeviaAddon(avatar);
    }

    @Override
    public String getName() {
        return Peldevia.PLUGIN_ID;
    }

    /**
     * Candidate classes filtered by getWhitelistedClasses.
     */
    public static final Class<?>[] PELDEVIA_PLUGIN_CLASSES = new Class[] {
            PeldeviaAddon.class
    };

    @Override
    public Collection<Class<?>> getWhitelistedClasses() {
        List<Class<?>> classesToRegister = new ArrayList<>();
        // Only classes carrying @LuaWhitelist are returned, so the result here holds just
        // PeldeviaAddon.
        for (Class<?> aClass : PELDEVIA_PLUGIN_CLASSES) {
            if (aClass.isAnnotationPresent(LuaWhitelist.class)) classesToRegister.add(aClass);
        }
        return classesToRegister;
    }

    @Override
    public Collection<Class<?>> getDocsClasses() {
        // No classes are offered for documentation.
        return List.of();
    }
}
