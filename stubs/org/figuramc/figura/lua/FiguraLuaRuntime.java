// Stand-in for Figura.
package org.figuramc.figura.lua;

import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.entries.FiguraAPI;
import org.luaj.vm2.Globals;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

public class FiguraLuaRuntime {
	private final Globals userGlobals = JsePlatform.standardGlobals();

	public FiguraLuaRuntime(Avatar avatar, String script, FiguraAPI... plugins) {
		for (FiguraAPI plugin : plugins) {
			FiguraAPIManager.WHITELISTED_CLASSES.addAll(plugin.getWhitelistedClasses());
			expose(plugin.getName(), plugin.build(avatar));
		}
		FiguraAPIManager.API_GETTERS.forEach((name, getter) -> expose(name, getter.apply(this)));
		userGlobals.load(script).call();
	}

	private void expose(String name, Object api) {
		if (FiguraAPIManager.WHITELISTED_CLASSES.contains(api.getClass())) userGlobals.set(name, CoerceJavaToLua.coerce(api));
	}
}
