/*
 * Keeps the process alive after certain main-thread crashes. guardMainLooper restarts Looper.loop
 * after any throwable that handle absorbs. handle absorbs only main-thread throwables that are
 * neither OutOfMemoryError nor StackOverflowError, that pass isRecoverable, and that fall within a
 * limit of three per minute; each one is logged and a one-time MainThreadTask is posted.
 * isRecoverable accepts throwables with frames in the player or media3 packages, and
 * window-manager errors while an overlay or picture-in-picture is up. recover separately tears
 * down the player overlay, the fullscreen screen and the keep-alive service, then passes the
 * foreground flag to recoveryCallback or resets the player.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lannoro.MainActivity;
import com.lannoro.ui.player.PlayerFullscreenActivity;
import com.lannoro.ui.player.PlayerKeepAliveService;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.runtime.MutableState;
import kotlin.collections.ArrayDeque;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class CrashShield {
   /**
    * Receives the foreground flag from recover; when it is null or throws, recover resets
    * PlayerController2 itself.
    */
   public static volatile Function1<? super Boolean, kotlin.Unit> recoveryCallback;
   public static volatile boolean recovering;
   public static volatile boolean foreground;
   public static Context appContext;
   public static boolean notified;
   /** Set by LannoRoApp before it installs the crash handling, so that happens once per process. */
   public static volatile boolean installed;
   public static final CrashShield INSTANCE = new CrashShield();
   /**
    * Uptime timestamps of absorbed crashes, oldest first; within this class only handle changes
    * it, under the instance lock.
    */
   public static final ArrayDeque recentRecoveries = new ArrayDeque();
   /**
    * Weak keys let recorded throwables be garbage-collected, and the synchronized wrapper
    * serializes adds and lookups from different threads.
    */
   public static final Set trackedThrowables = Collections.synchronizedSet(
      Collections.newSetFromMap(new WeakHashMap<Object, Boolean>())
   );

   /**
    * Runs the main looper inside a catch, so a crash that handle absorbs does not end the main
    * thread: the loop simply starts again. While this runs, recovering is true, which lets
    * CrashLogHandler try handle as well. A throwable that handle does not absorb is added to
    * trackedThrowables, so CrashLogHandler does not try it a second time, and is thrown on.
    */
   public static void guardMainLooper() {
      recovering = true;
      while (true) {
         try {
            // loop returns only once the main looper quits, and that ends the guard.
            Looper.loop();
            return;
         } catch (Throwable throwable) {
            if (!INSTANCE.handle(Thread.currentThread(), throwable, "looper")) {
               trackedThrowables.add(throwable);
               throw throwable;
            }
         }
      }
   }

   /**
    * Looks only at this throwable's own frames, not at its causes; isRecoverable does the walk
    * down the chain.
    */
   public static boolean isPlayerFault(Throwable throwable) {
      StackTraceElement[] stackTrace = throwable.getStackTrace();

      for (StackTraceElement element : stackTrace) {
         String className = element.getClassName();
         if (StringsKt.startsWith(className, "com.lannoro.ui.player.", false)) {
            return true;
         }

         String className1 = element.getClassName();
         if (StringsKt.startsWith(className1, "androidx.media3.", false)) {
            return true;
         }
      }

      return false;
   }

   public static void recover() {
      Context context = appContext;
      HandoffLogger.INSTANCE.log("SHIELD", "recovery begin");

      Object overlayResult;
      try {
         FrameLayout root = PlayerFloatWindow.overlayRoot;
         overlayResult = false;
      } catch (Throwable e) {
         overlayResult = ResultKt.createFailure(e);
      }

      Boolean fallback = Boolean.FALSE;
      boolean foregroundNow;
      // The read above yields false on success, and the fallback false on failure, so
      // foregroundNow ends up equal to MainActivity.started.
      if (!(Boolean)(overlayResult instanceof Result.Failure ? fallback : overlayResult)) {
         MutableState uiState = MainActivity.uiState;
         if (!MainActivity.started) {
            foregroundNow = false;
         } else {
            foregroundNow = true;
         }
      } else {
         foregroundNow = true;
      }

      // Each teardown step has its own try, so one failing step cannot stop the later ones; caught
      // failures are wrapped and then dropped.
      try {
         FrameLayout root = PlayerFloatWindow.overlayRoot;
         PlayerFloatWindow.resetOverlay();
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      try {
         PlayerFloatWindow.launchFullscreen(true);
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      // Hiding the overlay and stopping the keep-alive service both need a context, so both are
      // skipped while appContext is unset.
      if (context != null) {
         try {
            FrameLayout root = PlayerFloatWindow.overlayRoot;
            if (PlayerFloatWindow.isShowing()) {
               PlayerFloatWindow.hideOverlay(context, PlayerController2.INSTANCE.initialize(context), true);
            }
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }

         try {
            Handler handler = PlayerKeepAliveService.handler;
            PlayerKeepAliveService.stop(context);
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      try {
         Analytics.close(PlayerFullscreenActivity.Companion, false, null, 7);
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      Function1 callback = recoveryCallback;
      if (callback != null) {
         Object callbackResult;
         try {
            callback.invoke(foregroundNow);
            callbackResult = Unit.INSTANCE;
         } catch (Throwable e) {
            callbackResult = ResultKt.createFailure(e);
         }

         // The player is reset directly only when the callback failed
         if (callbackResult instanceof Result.Failure) {
            try {
               PlayerController2.INSTANCE.reset();
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }
         }
      } else {
         try {
            PlayerController2.INSTANCE.reset();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      HandoffLogger.INSTANCE.log("SHIELD", "recovery done foreground=" + foregroundNow);
   }

   public static boolean isRecoverable(Throwable throwable) {
      int depth = 0;

      // Walks at most eight throwables down the cause chain, starting with throwable itself, and
      // tests each one and its direct suppressed throwables. For example, a RuntimeException
      // caused by an error thrown from androidx.media3 code matches on the second step. The depth
      // limit also bounds a cyclic cause chain.
      for (Throwable current = throwable; current != null && depth < 8; current = current.getCause(), depth++) {
         if (isPlayerFault(current)) {
            return true;
         }

         Throwable[] suppressed = current.getSuppressed();

         for (Throwable suppressedThrowable : suppressed) {
            if (isPlayerFault(suppressedThrowable)) {
               return true;
            }
         }
      }

      Object overlayResult;
      try {
         FrameLayout root = PlayerFloatWindow.overlayRoot;
         boolean showing;
         if (!PlayerFloatWindow.isShowing()) {
            showing = PlayerFloatWindow.isPipActive();
         } else {
            showing = true;
         }

         overlayResult = showing;
      } catch (Throwable e) {
         overlayResult = ResultKt.createFailure(e);
      }

      Boolean fallback = Boolean.FALSE;
      // Window-manager errors count as recoverable only while the overlay is showing or
      // picture-in-picture is active, and only the top-level throwable is tested.
      if ((Boolean)(overlayResult instanceof Result.Failure ? fallback : overlayResult)) {
         if (throwable instanceof WindowManager.BadTokenException || throwable instanceof WindowManager.InvalidDisplayException) {
            return true;
         }

         if (throwable instanceof IllegalArgumentException) {
            String message = throwable.getMessage();
            // Case-sensitive substring match on the message; a null message never matches.
            if (message != null && StringsKt.contains(message, "not attached to window manager", false)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Synchronized on INSTANCE, so concurrent calls see a consistent recentRecoveries and notified;
    * traceString is only passed on to logCrash.
    */
   public final synchronized boolean handle(Thread thread, Throwable throwable, String traceString) {
      Thread mainThread = Looper.getMainLooper().getThread();
      // Throwables from any thread other than the main looper's are never absorbed.
      if (thread != mainThread) {
         return false;
      } else if (!(throwable instanceof OutOfMemoryError) && !(throwable instanceof StackOverflowError)) {
         if (!isRecoverable(throwable)) {
            return false;
         } else {
            long now = SystemClock.uptimeMillis();

            // Keep only recoveries from the last minute; at most three are allowed in that span
            while (!recentRecoveries.isEmpty() && now - ((Number)recentRecoveries.first()).longValue() > 60000L) {
               recentRecoveries.removeFirst();
            }

            // Example: with entries at 10000, 30000 and 50000 and now at 65000, all three are
            // within 60000 ms, so this crash is refused. At now 75000 the 10000 entry is pruned
            // first and the crash is accepted.
            if (recentRecoveries.size() >= 3) {
               HandoffLogger logger = HandoffLogger.INSTANCE;
               StringBuilder builder = new StringBuilder("give up after ");
               String message = builder.append(recentRecoveries.size()).append(" recoveries: ").append(throwable.getClass().getName()).toString();
               logger.log("SHIELD", message);
               return false;
            } else {
               recentRecoveries.addLast(now);
               HandoffLogger logger = HandoffLogger.INSTANCE;
               logger.logCrash(thread, throwable, traceString);
               // notified is never cleared here, so the MainThreadTask is posted at most once per
               // process, on the main looper.
               if (!notified) {
                  notified = true;
                  Handler handler = new Handler(Looper.getMainLooper());
                  handler.post(new MainThreadTask(6));
               }

               return true;
            }
         }
      } else {
         return false;
      }
   }
}
