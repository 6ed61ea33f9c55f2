package app.core;

/**
 * An option the user picked in a chooser (ActionHandler2 case 0 keeps it in a state and clears the
 * two text inputs that go with the previous pick). No caller in the tree reads anything from it.
 */
public final class Choice {
}
