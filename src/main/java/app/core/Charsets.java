package app.core;

import java.nio.charset.Charset;

/** Character encodings supported by the Java platform. */
public abstract class Charsets {
  /** UTF-8 (UCS Transformation Format — 8-bit). */
  public static final Charset UTF8 = Charset.forName("UTF-8");

  // The other standard charsets are looked up but not kept.
  static {
    // Charset.forName throws for an unsupported name, so any missing charset fails class
    // initialization.
    Charset.forName("UTF-16");
    Charset.forName("UTF-16BE");
    Charset.forName("UTF-16LE");
    Charset.forName("US-ASCII");
    Charset.forName("ISO-8859-1");
  }
}
