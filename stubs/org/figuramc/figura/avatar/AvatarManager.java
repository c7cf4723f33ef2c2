// Stand-in for Figura.
package org.figuramc.figura.avatar;

import java.util.*;

public class AvatarManager {
	public static final Map<UUID, Avatar> LOADED = new HashMap<>();

	public static Avatar getAvatarForPlayer(UUID player) {
		return LOADED.get(player);
	}
}
