/*
 * Relays audio focus changes to a handler built on the looper of the handler passed in, posting
 * each change as a TaskRunnable through BinarySearchUtil.postTask.
 */
package app.core;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
   public final AudioManager.OnAudioFocusChangeListener delegate;
   public final Handler handler;

   public AudioFocusHandler(AudioManager.OnAudioFocusChangeListener delegate, Handler handler) {
      this.delegate = delegate;
      Looper looper = handler.getLooper();
      String tag = BinarySearchUtil.tag;
      // A fresh Handler with no callback shares only the looper of the given handler, so posted
      // work runs on that looper's thread.
      this.handler = new Handler(looper, (Handler.Callback)null);
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      BinarySearchUtil.postTask(this.handler, new TaskRunnable(this, focusChange, 1));
   }
}
