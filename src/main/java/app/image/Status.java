package app.image;

/**
 * 后台任务状态
 */
public enum Status {
	PENDING, RUNNING, FINISHED
}
