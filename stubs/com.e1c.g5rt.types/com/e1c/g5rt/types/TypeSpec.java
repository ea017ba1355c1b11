// Stands in for the runtime's type spec: a named spec.
package com.e1c.g5rt.types;

public record TypeSpec(String name) {
}
