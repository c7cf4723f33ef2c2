// Stand-in for Figura.
package org.figuramc.figura.lua;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface LuaWhitelist {
}
