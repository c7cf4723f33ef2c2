// Stand-in for Figura.
package org.figuramc.figura.lua;

import java.util.*;
import java.util.function.Function;

public class FiguraAPIManager {
	public static final Set<Class<?>> WHITELISTED_CLASSES = new HashSet<>();
	public static final Map<String, Function<FiguraLuaRuntime, Object>> API_GETTERS = new HashMap<>();
}
