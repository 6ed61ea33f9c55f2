/*
 * Interface for judging and creating a FormatHandler per Format2, with a shared NONE constant.
 */
package app.core;

public interface Provider2 {

    boolean supports(Format2 format);

    int priority(Format2 format);

    FormatHandler createHandler(Format2 format);

    PatternFlagsKt NONE = new PatternFlagsKt(14);
}
