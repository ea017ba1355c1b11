// Stands in for the bus's undelivered message.
package com.e1c.g5rt.appengine.esb.runtime;

import com.e1c.g5rt.blobstorage.api.BlobReference;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.Instant;

public record UndeliveredMessage(UUID recordId, String id, String errorText, BlobReference messageBodyRef,
        String reason, Instant instant, ProcessType processType, Map<String, Object> parameters,
        List<NodeRecord> movementHistory, String nodeName, UUID nodeId, String participantCode,
        String presentation) {

    public UUID getRecordId() { return recordId; }
    public String getId() { return id; }
    public String getErrorText() { return errorText; }
    public BlobReference getMessageBodyRef() { return messageBodyRef; }
    public String getReason() { return reason; }
    public Instant getInstant() { return instant; }
    public ProcessType getProcessType() { return processType; }
    public Map<String, Object> getParameters() { return parameters; }
    public List<NodeRecord> getMovementHistory() { return movementHistory; }
    public String getNodeName() { return nodeName; }
    public UUID getNodeId() { return nodeId; }
    public String getParticipantCode() { return participantCode; }
    public String getPresentation() { return presentation; }
}
