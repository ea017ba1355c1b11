// Stands in for the bus's live integration process.
package com.e1c.g5rt.appengine.esb.runtime;

import java.util.UUID;

public class IntegrationProcess {

    private final UUID id;
    private final String name;

    public IntegrationProcess(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }
    public String getName() { return name; }
}
