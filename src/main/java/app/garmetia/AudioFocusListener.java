/*
 * Relays audio focus changes to an AudioFocusHandler: handleFocusLoss runs on a permanent loss,
 * and then every change is reported as an "onAudioFocusChanged" event carrying the raw focus code.
 */
package app.garmetia;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final AudioFocusHandler handler;

  public AudioFocusListener(final AudioFocusHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    final AudioFocusHandler handler = this.handler;
    // Transient losses and ducking don't match here, so they reach only notifyEvent.
    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
      // フォーカスを失った場合の処理を行う
      handler.handleFocusLoss();
    }
    // フォーカスの変化を通知する
    handler.notifyEvent("onAudioFocusChanged", focusChange);
  }
}
