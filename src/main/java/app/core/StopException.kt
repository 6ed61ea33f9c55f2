package app.core

/** Thrown at a download checkpoint when the task's stop flag is set; [position] is where it stopped. */
class StopException(@JvmField val position: Long) : RuntimeException("已停止")
