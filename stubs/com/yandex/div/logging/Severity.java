// Stand-in for DivKit's log severity (Yandex SDK, not served); only its type is used.
package com.yandex.div.logging;

public enum Severity {
}
