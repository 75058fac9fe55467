// Stand-in for an obfuscated gRPC internal interface that LabelBuilder implements; nothing calls it.
package io.grpc.internal;

public interface h0 {
}
