// Stand-in for Figura.
package org.figuramc.figura;

import java.util.UUID;

public class FiguraMod {
	private static final UUID LOCAL_PLAYER = UUID.randomUUID();

	/**
	 * Returns a random UUID that stays fixed for the run, whereas Figura gives the real local
	 * player's UUID.
	 */
	public static UUID getLocalPlayerUUID() {
		return LOCAL_PLAYER;
	}
}
