/*
 * A Runnable that calls SwitchHost.onSwitch for its host when run.
 */
package app.core;

public final class SwitchRunnable implements  Runnable{
    public final int kind;
    public final SwitchHost host;

    public SwitchRunnable(SwitchHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind make the same onSwitch call, so the kind does not change the
        // behavior.
        switch (this.kind) {
            case 0:
                SwitchHost.onSwitch(host);
                break;
            default:
                SwitchHost.onSwitch(host);
                break;
        }
    }
}
