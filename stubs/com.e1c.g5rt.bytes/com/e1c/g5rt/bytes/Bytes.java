// Stands in for the runtime's immutable bytes.
package com.e1c.g5rt.bytes;

import java.util.Base64;

public record Bytes(byte[] data) {

    public String toBase64String() {
        return Base64.getEncoder().encodeToString(data);
    }
}
