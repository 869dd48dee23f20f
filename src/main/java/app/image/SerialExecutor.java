package app.image;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * 纯顺序执行
 */
final class SerialExecutor implements Executor {

	final ArrayDeque tasks;
	Runnable active;

	SerialExecutor() {
		tasks = new ArrayDeque();
	}

	/**
	 * Hands the next wrapped task to the shared thread pool. active becomes null when the queue is
	 * empty, so the next execute starts the chain again.
	 */
	protected final void scheduleNext() {
		synchronized (this) {
			if ((active = (Runnable) tasks.poll()) != null) {
				BackgroundTask.threadPoolExecutor.execute(active);
			}
		}
	}

	@Override
	public final void execute(Runnable runnable) {
		synchronized (this) {
			// At most one task runs at a time. A new task starts immediately only when nothing is
			// active; otherwise it waits for the running one to finish.
			tasks.offer(new SerialRunnable(this, runnable));
			if (active == null)
				scheduleNext();
		}
	}
}
