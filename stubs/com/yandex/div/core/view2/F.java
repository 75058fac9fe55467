// Stand-in for a DivKit view interface (Yandex SDK, not served); only its type is used.
package com.yandex.div.core.view2;

public interface F {
}
