/*
 * A no-argument action that chooses a value by its fixed actionId and passes that value to the one
 * stored callback. Ids 0 and 3 pass singleton objects, 1 and 2 pass fixed strings, and 4 clears
 * browsing data through LocalStore before it passes a message string. Id 5 passes true, ids 6 and
 * 7 pass the FIT and STRETCH aspect modes, and any other id passes CROP. Every path returns Unit.
 */
package app.core;

import com.lannoro.ui.LocalStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionRunner implements Function0 {
    public final int actionId;
    public final Function1 callback;

    public ClickActionRunner(int actionId, Function1 callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {

        switch(this.actionId) {
            case 0: {
                AboutPage page = AboutPage.INSTANCE;
                this.callback.invoke(page);
                break;
            }
            case 1: {
                this.callback.invoke("https://publisher.example/");
                break;
            }
            case 2: {
                this.callback.invoke("incognito");
                break;
            }
            case 3: {
                DefaultHolder holder = DefaultHolder.INSTANCE;
                this.callback.invoke(holder);
                break;
            }
            case 4: {
                LocalStore store = LocalStore.INSTANCE;
                store.clearBrowsingData();
                // The message is sent only after clearBrowsingData returns, so the callback never
                // sees it before the store has been cleared.
                this.callback.invoke("已清除浏览数据");
                break;
            }
            case 5: {
                Function1 callback = this.callback;
                // Only this case checks the callback for null; every other case calls it directly.
                if (callback != null) {
                    callback.invoke(true);
                }
                break;
            }
            case 6: {
                AspectMode mode = AspectMode.FIT;
                this.callback.invoke(mode);
                break;
            }
            case 7: {
                AspectMode mode = AspectMode.STRETCH;
                this.callback.invoke(mode);
                break;
            }
            // Reached by every id outside 0 to 7, negative ids included, so an unknown id still
            // produces CROP.
            default: {
                AspectMode mode = AspectMode.CROP;
                this.callback.invoke(mode);
            }
        }
        return Unit.INSTANCE;
    }
}
