// Stand-in for a third-party library that the merged code names under this package (app.callbacks4.AudioEventForwarder): a plain class with only the members this project's code calls.
package app.callbacks4;

public class AudioEventForwarder {
  public ComponentListener componentListener;
  public static class ComponentListener {
    public Outer this$0;
  }
  public static class Outer {
    public Listener r;
  }
  public static class Listener {
    public void onAudioCodecError(Exception error) {}
  }
}
