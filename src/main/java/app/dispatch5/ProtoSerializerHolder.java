/*
 * Exposes one shared instance of a SerializerBase subclass that adds no members of its own.
 */
package app.dispatch5;

import app.dispatch.SerializerBase;

import org.jetbrains.annotations.NotNull;

public final class ProtoSerializerHolder extends SerializerBase {

    @NotNull
    public static final ProtoSerializerHolder instance = new ProtoSerializerHolder();
}
