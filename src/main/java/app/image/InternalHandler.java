package app.image;

import android.os.Handler;
import android.os.Message;

/**
 * 处理后台任务返回数据
 */
final class InternalHandler extends Handler {

	InternalHandler() {
	}

	@Override
	public final void handleMessage(Message message)
	{
		// message.obj must be a TaskMessage; any other object throws ClassCastException.
		TaskMessage taskmessage = (TaskMessage) message.obj;
		switch (message.what) {
		case 1:
			BackgroundTask backgroundtask = taskmessage.owner;
			Object result = taskmessage.args[0];
			// The cancelled flag decides which callback runs. status becomes FINISHED only after
			// that callback returns.
			if (backgroundtask.isCancelled())
				backgroundtask.onCancelled(result);
			else
				backgroundtask.onResult(result);
			backgroundtask.status = Status.FINISHED;
			break;

		// what=2 only invokes the static onPrepare hook.
		case 2:
			BackgroundTask.onPrepare();
			break;

		default:
			break;
		}
	}

}
