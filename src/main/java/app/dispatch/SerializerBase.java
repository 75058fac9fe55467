package app.dispatch;

/**
 * Base of the serializer singletons, such as ProtoSerializerHolder.instance.
 */
public abstract class SerializerBase {
}
