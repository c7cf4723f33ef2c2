// Stand-in for PlasmoVoice.
package su.plo.voice.api.event;

import java.lang.annotation.*;

/**
 * Has no priority setting, unlike PlasmoVoice's, so handlers can't be ordered by priority.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventSubscribe {
}
