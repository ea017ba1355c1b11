// Stands in for the bus's exception.
package com.e1c.g5rt.esb.api;

public class IntegrationBusException extends RuntimeException {

    public IntegrationBusException(String message) {
        super(message);
    }

    public IntegrationBusException(String message, Throwable cause) {
        super(message, cause);
    }
}
