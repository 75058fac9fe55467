// Stand-in for a Ktor client retry context (R8 name, not on this class path): its retry count b and request a.
package io.ktor.client.plugins;

public final class E_2 {
    public Request a;
    public int b;

    public static final class Request {
        public Object a;
    }
}
