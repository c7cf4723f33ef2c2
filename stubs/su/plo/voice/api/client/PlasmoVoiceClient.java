// Stand-in for PlasmoVoice.
package su.plo.voice.api.client;

import java.lang.reflect.*;
import java.util.*;

import su.plo.voice.api.addon.AddonInitializer;
import su.plo.voice.api.addon.InjectPlasmoVoice;
import su.plo.voice.api.event.EventSubscribe;

public class PlasmoVoiceClient {
	private static final PlasmoVoiceClient CLIENT = new PlasmoVoiceClient();
	private final Map<Method, Object> subscribers = new LinkedHashMap<>();

	public static PlasmoVoiceClient getAddonsLoader() {
		return CLIENT;
	}

	public void load(Object addon) {
		try {
			for (Field field : addon.getClass().getFields()) {
				if (field.isAnnotationPresent(InjectPlasmoVoice.class)) field.set(addon, this);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		((AddonInitializer) addon).onAddonInitialize();
		for (Method method : addon.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventSubscribe.class)) subscribers.put(method, addon);
		}
	}

	/**
	 * Calls each subscriber whose first parameter fits the event, in load order, whereas
	 * PlasmoVoice orders handlers by priority.
	 */
	public void fire(Object event) throws Exception {
		for (Map.Entry<Method, Object> subscriber : subscribers.entrySet()) {
			if (subscriber.getKey().getParameterTypes()[0].isInstance(event)) subscriber.getKey().invoke(subscriber.getValue(), event);
		}
	}
}
