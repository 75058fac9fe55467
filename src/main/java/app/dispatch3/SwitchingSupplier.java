/*
 * Returns one of seven values on demand behind Kotlin's no-argument function type, selected by the
 * type code and computed from the single stored target each time invoke runs. The branches derive
 * a value from the target through a j2_2 or Url call, a flow built from a field, a Boolean
 * resource, a stream helper, a stored field, or the parsed content type of a header set.
 */
package app.dispatch3;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b$a;
import com.ogury.ad.internal.j2_2;

import io.ktor.http.Url;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mime.HeaderNames;
import mime.MimeType;

public final class SwitchingSupplier implements Function0 {
    public final int type;
    public final Object target;

    public SwitchingSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object t = target;
        switch (type) {
            case 0: {
                return j2_2.a((j2_2) t);
            }
            case 1: {
                return Url.b((Url) t);
            }
            case 2: {
                return kotlinx.coroutines.flow.f.b(((com.moloco.sdk.internal.ilrd.provider.c_2) t).f);
            }
            case 3: {
                // The Boolean is read from resources through field a on every call; an id with no
                // such resource makes getBoolean throw Resources.NotFoundException.
                return Boolean.valueOf(((com.moloco.sdk.internal.services.s_2) t).a.getResources().getBoolean(2131034119));
            }
            case 4: {
                return b$a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2) t);
            }
            case 5: {
                return ((io.ktor.http.cio.j.b_2) t).b;
            }
            default: {
                io.ktor.http.content.g_2 content = (io.ktor.http.content.g_2) t;
                io.ktor.http.cio.b_2 headers = content.b;
                // Reading the constant forces class initialization
                List<String> knownHeaders = HeaderNames.VALUES;
                // A missing Content-Type header yields null rather than any default type.
                String results = headers.get("Content-Type");
                MimeType contentType = null;
                if (results != null) {
                    MimeType defaultType = MimeType.DEFAULT;
                    contentType = MimeType.Parser.parse(results);
                }
                return contentType;
            }
        }
    }
}
