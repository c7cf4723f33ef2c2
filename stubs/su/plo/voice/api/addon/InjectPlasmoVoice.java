// Stand-in for PlasmoVoice.
package su.plo.voice.api.addon;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface InjectPlasmoVoice {
}
