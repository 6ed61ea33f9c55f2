/*
 * Coroutine body that queries the device's MediaStore video collections for the given context. It
 * builds a list of candidate collection URIs and a column projection. It then tries each URI in
 * turn, first with the full projection and then with a smaller one, and returns the first
 * successful query result. A SecurityException from the fallback query stops the search at once,
 * while other failures are logged and the next URI is tried. If every URI fails, the last recorded
 * failure is rethrown, or an IllegalStateException if none was recorded.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import app.core.jX;
import kotlin.collections.CollectionsKt;

public final class LocalVideoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context $context;

  public LocalVideoLoader(Context context, Continuation continuation) {
    super(2, continuation);
    this.$context = context;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new LocalVideoLoader(this.$context, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LocalVideoLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    Context context = this.$context;
    List t2 = jX.t();
    // On API 29 and later the "external" volume URI comes first; EXTERNAL_CONTENT_URI is always
    // added, and distinct keeps only the first of two equal URIs.
    if (Build.VERSION.SDK_INT >= 29) {
      t2.add(MediaStore.Video.Media.getContentUri("external"));
    }
    t2.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    List t0 = CollectionsKt.distinct(jX.l(t2));
    List t3 = jX.t();
    t3.add("_id");
    t3.add("_display_name");
    t3.add("_size");
    t3.add("duration");
    t3.add("date_added");
    t3.add("date_modified");
    t3.add("mime_type");
    t3.add("bucket_id");
    t3.add("bucket_display_name");
    if (Build.VERSION.SDK_INT >= 29) {
      // relative_path is requested only on API 29 and later, where the column exists.
      t3.add("relative_path");
    }
    String[] strArr = (String[]) jX.l(t3).toArray(new String[0]);
    // Fallback projection without the bucket and path columns, used when the full one fails.
    String[] strArr2 = {"_id", "_display_name", "_size", "duration", "date_added", "date_modified", "mime_type"};
    Iterator it = t0.iterator();
    Exception e = null;
    while (it.hasNext()) {
      Uri uri = (Uri) it.next();
      try {
        Intrinsics.checkNotNull(uri);
        return MediaDisplayUtil.queryVideos(context, uri, strArr);
      } catch (Exception e2) {
        try {
          Log.w("LocalVideoLibrary", "MediaStore full projection failed, retrying basic projection: " + e2.getClass().getSimpleName());
          Intrinsics.checkNotNull(uri);
          return MediaDisplayUtil.queryVideos(context, uri, strArr2);
        } catch (SecurityException e3) {
          // Permission failures are not retried against the remaining URIs.
          throw e3;
        } catch (Exception e3) {
          e = e3;
          Log.w("LocalVideoLibrary", "MediaStore collection failed: " + uri.getSchemeSpecificPart() + " (" + e.getClass().getSimpleName() + ")");
        }
      }
    }
    Exception exc = e;
    if (exc == null) {
      exc = new IllegalStateException("No MediaStore video collection available");
    }
    // Throws exc unchecked, so the coroutine fails with it.
    throw sneakyThrow(exc);
  }

  /** Rethrows the given throwable without requiring a checked-exception declaration. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
