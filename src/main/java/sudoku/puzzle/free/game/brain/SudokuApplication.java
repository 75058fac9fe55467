package sudoku.puzzle.free.game.brain;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import io.flutter.app.FlutterApplication;

/**
 * Flutter application layer.
 * Same process as the activity; handles early startup (e.g. {@link MultiDex} install).
 */
public final class SudokuApplication extends FlutterApplication {

  public static void safedk_SudokuApplication_onCreate_ef5b903265036f5b57bd43f35aa1e8aa(final SudokuApplication application) {
    application.super$onCreate();
    MultiDex.install(application);
  }

  @Override
  protected void attachBaseContext(final Context base) {
    // The base context must be attached before MultiDex.install, which reads the application's
    // context to load secondary dex files.
    super.attachBaseContext(base);
    android.support.multidex.MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    Logger.d("SafeDK|SafeDK: App> Lsudoku/puzzle/free/game/brain/SudokuApplication;->onCreate()V");
    // This hook runs before the superclass onCreate, which is reached only through the static
    // method below.
    DexBridge.appClassOnCreateBefore(this);
    safedk_SudokuApplication_onCreate_ef5b903265036f5b57bd43f35aa1e8aa(this);
  }

  // Gives the static hook access to the superclass onCreate.
  private void super$onCreate() {
    super.onCreate();
  }
}
