package app.image;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 任务结束后投递未投递的结果
 */
final class TaskFuture extends FutureTask {

	final BackgroundTask owner;

	TaskFuture(BackgroundTask backgroundtask, WorkerCallable callable) {
		super(callable);
		owner = backgroundtask;
	}

	@Override
	protected final void done() {
		try {
			owner.postResultIfNotInvoked(get());
		} catch (InterruptedException e) {
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing runInBackground()", e.getCause());
		} catch (CancellationException e) {
			owner.postResultIfNotInvoked(null);
		}
	}

}
