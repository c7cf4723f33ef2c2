// Stand-in for Figura.
package org.figuramc.figura.avatar;

import org.figuramc.figura.entries.FiguraAPI;
import org.figuramc.figura.lua.FiguraLuaRuntime;

public class Avatar {
	public FiguraLuaRuntime luaRuntime;

	public Avatar(String script, FiguraAPI... plugins) {
		luaRuntime = new FiguraLuaRuntime(this, script, plugins);
	}
}
