/*
 * Guarded action on a LayoutScope: invoke asks the scope whether it may retry or proceed and, only
 * if so, launches a RetryCoroutine or ProceedCoroutine in the given CoroutineScope through
 * CoroutineBridge.launch. The check is made on each invoke, not at construction. The returned
 * Boolean reports whether a coroutine was started.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalLaunch implements Function0 {
    public final int source;
    public final LayoutScope target;
    public final CoroutineScope onClick;

    public ConditionalLaunch(LayoutScope scope, CoroutineScope coroutineScope, int source) {
        this.source = source;
        this.target = scope;
        this.onClick = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Sources 0 and 2 both take the retry path, and 1 and any other value take the proceed
        // path, so only retry versus proceed matters.
        switch (source) {
            case 0: {
                LayoutScope viewModel = target;
                boolean x = viewModel.canRetry();
                if (x) {
                    CoroutineBridge.launch(onClick, null, new RetryCoroutine(viewModel, null), 3);
                }
                return x;
            }
            case 1: {
                LayoutScope viewModel = target;
                boolean x = viewModel.canProceed();
                if (x) {
                    CoroutineBridge.launch(onClick, null, new ProceedCoroutine(viewModel, null), 3);
                }
                return x;
            }
            case 2: {
                LayoutScope viewModel = target;
                boolean x = viewModel.canRetry();
                if (x) {
                    CoroutineBridge.launch(onClick, null, new RetryCoroutine(viewModel, null), 3);
                }
                return x;
            }
            default: {
                LayoutScope viewModel = target;
                boolean x = viewModel.canProceed();
                if (x) {
                    CoroutineBridge.launch(onClick, null, new ProceedCoroutine(viewModel, null), 3);
                }
                return x;
            }
        }
    }
}
