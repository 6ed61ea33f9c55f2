/*
 * Runs an action on its TaskTarget chosen by id. An id of 0 calls setState(false), and any other
 * id calls execute().
 */
package app.core;

public final class CallbackRunnable2 implements Runnable {
    public final int id;
    public final TaskTarget target;

    public CallbackRunnable2(TaskTarget taskTarget, int i) {
        this.id = i;
        this.target = taskTarget;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                this.target.setState(false);
                return;
            default:
                this.target.execute();
                return;
        }
    }
}
