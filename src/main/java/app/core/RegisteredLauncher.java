package app.core;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The launcher a result registry hands out for one key: the registry it came from, the key it is
 * registered under and the contract that turns its results into values.
 */
public final class RegisteredLauncher {
    public final ResultRegistry source;
    public final String key;
    public final ActivityResultContract contract;

    public RegisteredLauncher(ResultRegistry source, String key, ActivityResultContract contract) {
        this.source = source;
        this.key = key;
        this.contract = contract;
    }
}
