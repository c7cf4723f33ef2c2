/*
 * Holds the last mono frame passed to handle and gives scripts a copy as a 1-based Lua table,
 * which is empty before any frame arrives.
 */
package peldevia.plasmovoice;

import org.figuramc.figura.lua.LuaWhitelist;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

@LuaWhitelist
public class PlasmoVoiceAPI {
	private static volatile short[] lastFrame = new short[0];

	public static void handle(short[] mono) {
		lastFrame = mono;
	}

	@LuaWhitelist
	public LuaTable getSamples() {
		// The field is read once, so the loop works on one array even if handle swaps it in
		// meanwhile.
		short[] frame = lastFrame;
		LuaTable samples = new LuaTable();
		for (int i = 0; i < frame.length; i++) samples.set(i + 1, LuaValue.valueOf(frame[i]));
		return samples;
	}
}
