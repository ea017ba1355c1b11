// Stands in for the blob storage's reference to a stored body: here it holds the bytes.
package com.e1c.g5rt.blobstorage.api;

import com.e1c.g5rt.bytes.Bytes;

public record BlobReference(Bytes bytes) {

    public Bytes getBytes() { return bytes; }
}
