// Stands in for the bus's processes manager: holds the process types.
package com.e1c.g5rt.appengine.esb.runtime;

import java.util.List;
import java.util.UUID;

public final class ProcessesManager {

    private final List<ProcessType> processTypes;

    public ProcessesManager(List<ProcessType> processTypes) {
        this.processTypes = processTypes;
    }

    public ProcessType lookup(UUID processId) {
        return processTypes.stream().filter(t -> t.getProcess().getId().equals(processId)).findFirst().orElse(null);
    }

    public ProcessType findProcessType(String typeId) {
        return processTypes.stream().filter(t -> t.getTypeId().equals(typeId)).findFirst().orElse(null);
    }
}
