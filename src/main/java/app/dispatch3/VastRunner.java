/*
 * Bundles four callbacks behind Kotlin's no-argument function type, chosen by the type code. Code
 * 0 forwards a host and a URL string to g3_2.b, and code 1 walks grouped VAST entries from
 * argument and assembles a b_2 result. Code 2 runs two functions in sequence, and any other code
 * runs a function only while an m0 flow holds TRUE.
 */
package app.dispatch3;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k;
import com.ogury.ad.internal.g3_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.m0;

public final class VastRunner implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public VastRunner(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                com.ogury.ad.internal.h host = (com.ogury.ad.internal.h) target;
                String url = (String) argument;
                return g3_2.b(host, url);
            }
            case 1: {
                // payloadItems, descriptionItems and descriptionExtras are shared by every group,
                // while payloadGroups and otherGroups receive one inner list per group.
                ArrayList payloadItems = new ArrayList();
                ArrayList payloadGroups = new ArrayList();
                ArrayList descriptionItems = new ArrayList();
                ArrayList descriptionExtras = new ArrayList();
                ArrayList otherGroups = new ArrayList();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g_2.a_2 arg = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g_2.a_2) argument;
                // A null argument or a null c collection skips the loop, so the result holds only
                // empty lists.
                if (arg != null) {
                    Iterable collection = arg.c;
                    if (collection != null) {
                        for (Object itemList : collection) {
                            // These lists are fresh for each group and appended below even when
                            // empty, so payloadGroups and otherGroups end with as many lists as
                            // there are groups. For example, with two groups where the first holds
                            // one b_2 entry and the second one a_2 entry, the second list in
                            // payloadGroups and the first list in otherGroups stay empty.
                            ArrayList payloadExtras = new ArrayList();
                            ArrayList otherItems = new ArrayList();
                            Iterable items = (List) itemList;
                            // Keeps only the entries whose text is missing or matches StringsKt.P
                            ArrayList temp = new ArrayList();
                            for (Object item : items) {
                                String text = ((j) item).d;
                                if (text == null || StringsKt.P(text)) {
                                    temp.add(item);
                                }
                            }
                            for (Object entry : temp) {
                                k ext = ((j) entry).e;
                                // A k.b_2 entry hands its payload's d and f fields to C_2.w with
                                // the matching lists, plus the description's b and c when a
                                // description exists; a k.a_2 entry hands its a field with
                                // otherItems.
                                if (ext instanceof k.b_2) {
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.r_2 vastPayload = ((k.b_2) ext).a;
                                    kotlin.collections.C_2.w(vastPayload.d, payloadItems);
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2 description = vastPayload.e;
                                    if (description != null) {
                                        kotlin.collections.C_2.w(description.b, descriptionItems);
                                        kotlin.collections.C_2.w(description.c, descriptionExtras);
                                    }
                                    kotlin.collections.C_2.w(vastPayload.f, payloadExtras);
                                } else {
                                    // Any k that is neither b_2 nor a_2, including null, throws
                                    // NoWhenBranchMatchedException and aborts the whole build.
                                    if (!(ext instanceof k.a_2)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    kotlin.collections.C_2.w(((k.a_2) ext).a, otherItems);
                                }
                            }
                            payloadGroups.add(payloadExtras);
                            otherGroups.add(otherItems);
                        }
                    }
                }
                // The merged description is built with a null first argument and the two
                // description lists gathered above.
                return new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g_2.b_2(payloadItems, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(null, descriptionItems, descriptionExtras), payloadGroups, otherGroups);
            }
            case 2: {
                Function0 fn = (Function0) target;
                fn.invoke();
                Object arg = argument;
                // argument is optional: when it is null only target runs, and Unit is returned
                // either way.
                if (arg == null) {
                    return Unit.INSTANCE;
                }
                Function0 over = (Function0) arg;
                over.invoke();
                return Unit.INSTANCE;
            }
            default: {
                m0 visibility = (m0) target;
                Boolean flag = (Boolean) visibility.getValue();
                // The flow is sampled once; null or FALSE leaves the function uncalled.
                if (Boolean.TRUE.equals(flag)) {
                    Function0 fn = (Function0) argument;
                    fn.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
