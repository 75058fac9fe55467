/*
 * Supplies a result from one of three resolvers behind Kotlin's no-argument function type. Codes 0
 * and 1 forward their two objects to g4_2.a or x2_2.a and return the result. Any other code
 * returns an enum adapter's descriptor, building one from the enum constants when the adapter
 * holds none.
 */
package app.dispatch3;

import com.ogury.ad.internal.d5_2;
import com.ogury.ad.internal.g4_2;
import com.ogury.ad.internal.x2_2;

import descriptors.EnumAdapter;
import descriptors.EnumTypeDescriptor;
import descriptors.GeneratedDescriptor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ResolverTask implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public ResolverTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                g4_2 provider = (g4_2) target;
                ArrayList requests = (ArrayList) argument;
                return g4_2.a(provider, requests);
            }
            case 1: {
                x2_2 cache = (x2_2) target;
                d5_2 request = (d5_2) argument;
                return x2_2.a(cache, request);
            }
            default: {
                GeneratedDescriptor serializer = ((EnumAdapter) target).descriptor;
                if (serializer == null) {
                    Enum[] enums = ((EnumAdapter) target).values;
                    // The new descriptor is named by argument and sized by the constant count; for
                    // constants A and B it gets two elements, "A" then "B", each added with false,
                    // in array order.
                    GeneratedDescriptor descriptor = new EnumTypeDescriptor((String) argument, enums.length);
                    for (Enum e : enums) {
                        descriptor.addElement(e.name(), false);
                    }
                    // The built descriptor is not assigned back to the adapter, so each call that
                    // finds the field null builds a new one.
                    return descriptor;
                }
                return serializer;
            }
        }
    }
}
