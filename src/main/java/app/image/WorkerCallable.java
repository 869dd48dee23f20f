package app.image;

import java.util.concurrent.Callable;

/**
 * 执行后台任务
 */
abstract class WorkerCallable implements Callable {

	/**
	 * Set by BackgroundTask.execute before submission and read by call() on the worker thread.
	 */
	Object[] params;

	WorkerCallable() {
	}

}
