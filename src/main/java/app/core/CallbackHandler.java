package app.core;

import android.os.Handler;

public final class CallbackHandler {
   public final Handler handler;
   public final ActionHandler listener;
   /**
    * Starts false, while handler and listener stay fixed from construction.
    */
   public boolean released;

   public CallbackHandler(Handler handler, ActionHandler listener) {
      this.handler = handler;
      this.listener = listener;
   }
}
