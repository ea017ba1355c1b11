// Stands in for the runtime's G5 type: its spec, its base type or null, and how a value of it is
// read from JSON text, or null.
package com.e1c.g5rt.types;

import java.util.function.Function;

public record G5Type<T>(TypeSpec spec, G5Type<?> base, Function<String, T> reader) {

    public boolean hasBaseWithSpec(TypeSpec baseSpec) {
        return base != null && (base.spec.equals(baseSpec) || base.hasBaseWithSpec(baseSpec));
    }
}
