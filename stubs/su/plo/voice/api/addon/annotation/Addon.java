// Stand-in for PlasmoVoice.
package su.plo.voice.api.addon.annotation;

public @interface Addon {
	String id();

	String name();

	String version();

	String[] authors();
}
