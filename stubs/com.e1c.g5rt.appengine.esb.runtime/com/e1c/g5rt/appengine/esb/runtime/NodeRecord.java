// Stands in for the bus's record of a message passing a node.
package com.e1c.g5rt.appengine.esb.runtime;

import com.e1c.g5rt.appengine.esb.common.types.NodeKind;

import java.util.UUID;

import org.threeten.bp.Instant;

public record NodeRecord(UUID nodeId, String nodeName, NodeKind nodeKind, String participantCode, Instant instant) {

    public UUID getNodeId() { return nodeId; }
    public String getNodeName() { return nodeName; }
    public NodeKind getNodeKind() { return nodeKind; }
    public String getParticipantCode() { return participantCode; }
    public Instant getInstant() { return instant; }
}
