package app.image;

/**
 * Pairs a task with its payload for InternalHandler. For what=1, args[0] is the result.
 */
final class TaskMessage {

	final BackgroundTask owner;
	final Object args[];

	TaskMessage(BackgroundTask owner, Object... args) {
		this.owner = owner;
		this.args = args;
	}
}
