package app.core

/** Thrown at a download checkpoint when the task's pause flag is set; the task is kept for resuming. */
class PauseException : RuntimeException("已暂停")
