package app.image;

/**
 * 执行后台任务
 */
final class TaskCallable extends WorkerCallable {

	final BackgroundTask owner;
	TaskCallable(BackgroundTask backgroundtask) {
		owner = backgroundtask;
	}

	@Override
	public final Object call()
	{
		// Marked before running, so postResultIfNotInvoked does not post a second time.
		owner.taskInvoked.set(true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return owner.postResult(owner.runInBackground(params));
	}

}
