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
		// Marked before running, so postResultIfNotInvoked does not post a second time. Priority
		// 10 is Process.THREAD_PRIORITY_BACKGROUND.
		owner.taskInvoked.set(true);
		android.os.Process.setThreadPriority(10);
		return owner.postResult(owner.runInBackground(params));
	}

}
