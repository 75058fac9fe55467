package app.callbacks

import app.config.AppConfig
import app.dynamiclinks.DeepLink
import app.dynamiclinks.ShortDynamicLink
import app.links.DynamicLinkService

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Клиент для работы с Dynamic Links.
 * Инициализирует настройки AppConfig, параметры приложения и устройства и предоставляет методы
 * для создания коротких ссылок и получения данных по dynamic link.
 *
 * @param context Контекст приложения для доступа к ресурсам и метаданным
 */
class DynamicLinkClient(@JvmField val context: Context) : DynamicLinkService() {

  /** Однопоточный исполнитель для фоновых задач */
  @JvmField
  val executor: ExecutorService = Executors.newSingleThreadExecutor()

  /**
   * Блок инициализации, выполняющий начальную настройку конфигурации.
   * 1. Загружает App ID и Secret Key из метаданных приложения
   * 2. Формирует параметры приложения и устройства
   * 3. Передает их в AppConfig
   */
  init {
    val config = AppConfig.headersSubject

    // A blank or missing value leaves the current App ID untouched instead of clearing it.
    AppConfig.readMetaData(context, "guru.dynamiclink.AppId").let {
      if (it.isNotBlank()) AppConfig.setAppId(it)
    }

    AppConfig.readMetaData(context, "guru.dynamiclink.SecretKey").let {
      if (it.isNotBlank()) AppConfig.setSecretKey(it)
    }

    val appHeaders = HashMap<String, String>()

    // Информация о приложении
    appHeaders["appIdentifier"] = context.packageName
    appHeaders["deviceType"] = "android"
    // If the package is not found, the version is sent as an empty string, never null.
    appHeaders["appVersion"] = (try {
      context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
      null
    }).orEmpty()
    // Locale.ROOT keeps the case change independent of the device language.
    appHeaders["deviceCountry"] = Locale.getDefault().country.uppercase(Locale.ROOT)

    // Информация об устройстве
    appHeaders["tzOffset"] = Calendar.getInstance()[Calendar.ZONE_OFFSET].toString()
    appHeaders["brand"] = Build.BRAND
    appHeaders["model"] = Build.MODEL
    appHeaders["deviceVersion"] = Build.VERSION.RELEASE
    appHeaders["locale"] = Locale.getDefault().toString()
    appHeaders["timezone"] = TimeZone.getDefault().id
    appHeaders["language"] = Locale.getDefault().language

    // The headers are published once, at construction, so later locale or time zone changes are
    // not seen.
    config.onNext(appHeaders)
  }

  /** Значение, создаваемое лениво при первом обращении */
  @JvmField
  val lazyResult = lazy(LazyInitializer(this, 0))

  /**
   * Создает короткий dynamic link.
   *
   * @param link Длинный URL для создания короткой ссылки
   * @return [Task], возвращающий [ShortDynamicLink] или исключение
   */
  override fun buildShortLink(
      link: String
  ): Task<ShortDynamicLink> {
    // A blank link fails the task right away and never reaches the executor.
    if (link.isBlank()) {
      val taskCompletitionSource = TaskCompletionSource<ShortDynamicLink>()
      taskCompletitionSource.setException(
          Exception("buildShortLink parameter is empty")
      )
      return taskCompletitionSource.task
    }

    val params = mutableMapOf<String, Any?>()

    // Параметры для создания короткой ссылки
    params["v"] = "v1"
    // The timestamp is taken on the calling thread when the method is called, not when the worker
    // runs.
    params["ts"] = System.currentTimeMillis()
    params["link"] = link

    val taskCompletitionSource = TaskCompletionSource<ShortDynamicLink>()
    // The single-thread executor runs requests one at a time in the order they were submitted.
    executor.execute(DispatchRunnable2(this, 0, params, taskCompletitionSource))
    return taskCompletitionSource.task
  }

  /**
   * Получает данные ссылки по dynamic link.
   *
   * @param dynamicLink Dynamic link для разбора
   * @return [Task], возвращающий [DeepLink] или исключение
   */
  override fun getDynamicLink(
      dynamicLink: String
  ): Task<DeepLink> {
    // A blank link fails the task right away and never reaches the executor.
    if (dynamicLink.isBlank()) {
      val taskCompletitionSource = TaskCompletionSource<DeepLink>()
      taskCompletitionSource.setException(Exception("getDynamicLink parameter is empty"))
      return taskCompletitionSource.task
    }

    val taskCompletitionSource = TaskCompletionSource<DeepLink>()
    executor.execute(DispatchRunnable(this, 0, dynamicLink, taskCompletitionSource))
    return taskCompletitionSource.task
  }
}
