package app.image;

final class SerialRunnable implements Runnable {

	final SerialExecutor executor;
	private final Runnable delegate;

	SerialRunnable(SerialExecutor serialexecutor, Runnable runnable) {
		executor = serialexecutor;
		delegate = runnable;
	}

	@Override
	public final void run() {
		// finally advances the chain even if the task throws, so later tasks are not stuck.
		try {
			delegate.run();
		} finally {
			executor.scheduleNext();
		}
	
	}

}
