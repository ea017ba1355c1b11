// Stands in for the runtime's UUID type.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.TypeSpec;

import java.util.UUID;

public final class UuidG5Type {

    public static final G5Type<UUID> INSTANCE = new G5Type<>(new TypeSpec("Uuid"), null, UUID::fromString);
}
