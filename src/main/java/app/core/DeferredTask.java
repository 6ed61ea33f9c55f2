/*
 * Deferred work item: it stores a target and up to five arguments, then performs one of two
 * actions chosen by kind when run. Kind 0 resets a camera use case on a Camera2Session. Every
 * other kind hands its arguments to an EntryMerger. Arguments are cast only inside run, so pairing
 * a kind with arguments of the wrong types fails with ClassCastException at run time, not at
 * construction.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class DeferredTask implements Runnable {
  /**
   * 0 selects the camera use-case reset; any other value selects the entry merge.
   */
  public final int kind;

  public final Object target;

  public final Object arg1;

  public final Object arg2;

  public final Object arg3;

  public final Object arg4;

  public final Object arg5;

  public DeferredTask(Object target, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
    this.arg5 = arg5;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
      Camera2Session camera2Session = (Camera2Session) target;
      String useCaseId = (String) arg1;
      UseCaseConfig useCaseConfig = (UseCaseConfig) arg2;
      SessionConfig sessionConfig = (SessionConfig) arg3;
      StreamSpec streamSpec = (StreamSpec) arg4;
      List attachedSurfaces = (List) arg5;
      camera2Session.debugLog("Use case " + useCaseId + " RESET");
      // The order matters: attach state is updated first, so the refresh and session reset that
      // follow see the new config, stream spec and surfaces.
      camera2Session.attachState.updateUseCase(useCaseId, useCaseConfig, sessionConfig, streamSpec, attachedSurfaces);
      camera2Session.refreshUseCases();
      camera2Session.resetSession();
      camera2Session.updateSessionConfig();
      // The session is reopened only when the state field equals 9; in any other state the reset
      // stops after updating the config.
      if (camera2Session.state == 9) {
        camera2Session.openSession();
      }
      return;
      }
      default: {
      ((EntryMerger) this.target).mergeEntry((EntryKey) this.arg1, (EntryKey) this.arg2, (EntryValue) this.arg3, (EntryValue) this.arg4, (Map.Entry) this.arg5);
      return;
      }
    }
  }
}
