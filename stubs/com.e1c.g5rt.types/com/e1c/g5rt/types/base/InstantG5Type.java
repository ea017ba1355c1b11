// Stands in for the runtime's instant type.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.TypeSpec;

import org.threeten.bp.Instant;

public final class InstantG5Type {

    public static final G5Type<Instant> INSTANCE = new G5Type<>(new TypeSpec("Instant"), null, Instant::parse);
}
