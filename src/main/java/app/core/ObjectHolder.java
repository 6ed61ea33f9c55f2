package app.core;

public final class ObjectHolder {

  /**
   * Each holder gets its own store when built, and the final field is never replaced.
   */
  public final ObjectStore store = new ObjectStore();
}
