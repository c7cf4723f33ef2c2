// Stand-in for Figura.
package org.figuramc.figura.entries.annotations;

public @interface FiguraAPIPlugin {
}
