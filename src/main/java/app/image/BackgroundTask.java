package app.image;

import app.ads.AdHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A one-shot background job. runInBackground runs on an executor thread, and the result comes back
 * through the shared InternalHandler to onResult, or to onCancelled if cancel was called.
 */
public abstract class BackgroundTask {

	private static final int CORE_POOL_SIZE = 5;
	private static final ThreadFactory threadFactory;
	private static final int MAXIMUM_POOL_SIZE = 128;
	private static final int KEEP_ALIVE = 1;
	private static final BlockingQueue workQueue;
	private static final InternalHandler handler;

	public static final Executor threadPoolExecutor;
	public static final Executor serialExecutor;
	public static ExecutorService executorService;
	public static final ExecutorService fixedExecutor;
	private static volatile Executor defaultExecutor;
	static {
		threadFactory = new TaskThreadFactory();
		// The queue is bounded at 10. Work beyond 5 busy threads waits in the queue; when the
		// queue is full, new threads are started up to 128. When that limit is also reached,
		// DiscardOldestPolicy silently drops the oldest queued task.
		workQueue = new LinkedBlockingQueue(10);
		threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
				workQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
		
		// From Honeycomb on, serial order comes from SerialExecutor feeding the shared pool one
		// task at a time. Otherwise a single-thread executor is used.
		serialExecutor = AdHelper.hasHoneycomb() ? new SerialExecutor() : Executors
				.newSingleThreadExecutor (threadFactory);
		executorService = Executors.newFixedThreadPool(2, threadFactory);
		fixedExecutor = Executors.newFixedThreadPool(2, threadFactory);
		// The no-argument Handler binds to the Looper of the thread that first loads this class.
		// Results are delivered on that thread, so the class must first be loaded on a thread with
		// a Looper.
		handler = new InternalHandler();
		defaultExecutor = serialExecutor;
	}

	volatile Status status;
	final AtomicBoolean cancelled;
	final AtomicBoolean taskInvoked;
	private final WorkerCallable worker;
	private final FutureTask future;

	/**
	 * Each instance owns its own worker and future, so an instance can be executed only once.
	 */
	public BackgroundTask() {
		status = Status.PENDING;
		cancelled = new AtomicBoolean();
		taskInvoked = new AtomicBoolean();
		worker = new TaskCallable(this);
		future = new TaskFuture(this, this.worker);
	}

	protected static void onPrepare() {
	}
	protected abstract Object runInBackground(Object... objs);
	protected void onResult(Object result) {
	}

	/**
	 * The flag is set before the future is interrupted, so the handler calls onCancelled even if a
	 * result is still posted. future.cancel returns false when the task has already completed.
	 */
	public final boolean cancel() {
		cancelled.set(true);
		return future.cancel(true);
	}
	public final boolean isCancelled() {
		return cancelled.get();
	}

	protected void onCancelled(Object result) {
	}

	/**
	 * Only a PENDING task may start; a running or finished task throws. params are stored on the
	 * worker before submission, so call() sees them.
	 */
	public final BackgroundTask execute(Executor exec, Object... params) {
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task: the task is already running.");

			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed (a task can be executed only once)");

			default:
				break;
			}
		}
		status = Status.RUNNING;
		worker.params = params;
		exec.execute(future);
		return this;
	}

	/**
	 * Message what=1 carries the result. The handler then calls onResult or onCancelled and marks
	 * the task FINISHED.
	 */
	final Object postResult(Object result) {
		handler.obtainMessage(1, new TaskMessage(this, new Object[] { result })).sendToTarget();
		return result;
	}

	/**
	 * 任务未被调用时仍投递结果
	 */
	void postResultIfNotInvoked(Object result) {
		// TaskCallable.call sets taskInvoked before it posts its own result, so this path posts
		// only for tasks whose call() never began.
		if (!taskInvoked.get()) {
			postResult(result);
		}
	}

}
