// Stands in for the bus's process type: its id, its live process and its undelivered messages.
package com.e1c.g5rt.appengine.esb.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ProcessType {

    private final String typeId;
    private final IntegrationProcess process;
    private final List<UndeliveredMessage> undeliveredMessages = new ArrayList<>();

    public ProcessType(String typeId, IntegrationProcess process) {
        this.typeId = typeId;
        this.process = process;
    }

    public String getTypeId() { return typeId; }
    public IntegrationProcess getProcess() { return process; }
    public List<UndeliveredMessage> getUndeliveredMessages() { return undeliveredMessages; }

    public UndeliveredMessage findUndeliveredMessage(UUID recordId) {
        return undeliveredMessages.stream().filter(m -> m.getRecordId().equals(recordId)).findFirst().orElse(null);
    }
}
