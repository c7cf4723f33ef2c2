// Stand-in for PlasmoVoice.
package su.plo.voice.api.client.event.audio.capture;

public record AudioCaptureProcessedEvent(boolean isActive, boolean isServerMuted, short[] getMono) {
	public AudioCaptureProcessedEvent getCapture() {
		return this;
	}

	public AudioCaptureProcessedEvent getProcessed() {
		return this;
	}
}
