package app.core

/**
 * 输入锁仲裁：
 * - code 输入时：提升到 PreventUserInput；
 * - 之后若 code 输入已结束而锁仍被持有：释放锁。
 */
suspend fun runLockArbitrator(
    inputState: InputState,
    lockController: LockController,
) {
    if (inputState.isCodeInput) {
        // code 输入：提升到 PreventUserInput
        lockController.request(UserInputMode.PreventUserInput)
    }
    // code 输入已结束且锁仍被持有 => 释放
    if (lockController.isHeld() && !inputState.isCodeInput) {
        // This runs only when input is not code input, so a lock requested just above is never
        // released in the same call.
        lockController.release()
    }
}
