package app.core
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

/**
 * 输入锁仲裁：
 * - code 输入时：提升到 PreventUserInput；
 * - 之后若 code 输入已结束而锁仍被持有：释放锁。
 */
suspend fun runLockArbitrator(
    inputState: InputState,
    lockController: TooltipState,
) {
    if (inputState.isCodeInput) {
        // code 输入：提升到 PreventUserInput
        lockController.show(MutatePriority.PreventUserInput)
    }
    // code 输入已结束且锁仍被持有 => 释放
    if (lockController.isVisible && !inputState.isCodeInput) {
        // This runs only when input is not code input, so a lock requested just above is never
        // released in the same call.
        lockController.dismiss()
    }
}
