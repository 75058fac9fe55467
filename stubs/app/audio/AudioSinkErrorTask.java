// Stand-in for a third-party library that the merged code names under this package (app.audio.AudioSinkErrorTask): a plain class with only the members this project's code calls.
package app.audio;

public class AudioSinkErrorTask {
  public SinkListener sinkListener;
  public static class SinkListener {
    public Outer this$0;
  }
  public static class Outer {
    public Listener r;
  }
  public static class Listener {
    public void onAudioSinkError(Exception error) {}
  }
}
