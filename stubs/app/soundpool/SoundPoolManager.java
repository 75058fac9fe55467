// Stand-in for a third-party library that the merged code names under this package (app.soundpool.SoundPoolManager): a plain class with only the members this project's code calls.
package app.soundpool;

public class SoundPoolManager {
  public android.content.Context context;
  public android.media.SoundPool soundPool;
  public java.util.Map<Integer, io.flutter.plugin.common.MethodChannel.Result> pendingLoads;
}
