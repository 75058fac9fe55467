package guru.core.analytics.data.store

import io.reactivex.subjects.BehaviorSubject

object SdkStateHolder {
    /**
     * Blank means unknown; EventInfoStore.initialize then tries restoring it from preferences.
     */
    var sdkVersion: String = ""

    // 디바이스 초기 정보(앱 실행 시 1회)
    val deviceInfoSubject = BehaviorSubject.createDefault<Map<String, Any>>(hashMapOf<String, Any>())
}
