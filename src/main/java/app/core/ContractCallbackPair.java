package app.core;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * A registered result callback together with the contract that parses the results it receives.
 */
public final class ContractCallbackPair {
    public final ActivityResultContract contract;
    public final ResultCallbackAdapter callback;

    public ContractCallbackPair(ActivityResultContract contract, ResultCallbackAdapter callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
