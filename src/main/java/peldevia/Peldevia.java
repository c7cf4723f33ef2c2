/*
 * Fabric mod entry point that delegates startup to PeldeviaAddon.init and holds the shared plugin
 * id and logger.
 */
package peldevia;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Peldevia implements ModInitializer {
	public static final String PLUGIN_ID = "peldevia";
	public static final Logger LOGGER = LoggerFactory.getLogger(PLUGIN_ID);

	@Override
	public void onInitialize() {
		PeldeviaAddon.init();
	}
}
