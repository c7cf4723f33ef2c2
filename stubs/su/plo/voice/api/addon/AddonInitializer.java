// Stand-in for PlasmoVoice.
package su.plo.voice.api.addon;

public interface AddonInitializer {
	void onAddonInitialize();
}
