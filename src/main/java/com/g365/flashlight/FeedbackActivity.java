package com.g365.flashlight;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 意见反馈：把输入的内容以 POST 参数 content 发到更新服务器的 /feedback.php。
 */
public class FeedbackActivity extends Activity {

	private EditText commentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);
		commentText = (EditText) findViewById(R.id.feedback_text);
		((Button) findViewById(R.id.feedback_submit)).setOnClickListener(new FeedbackSubmitListener(this));
		((Button) findViewById(R.id.feedback_back)).setOnClickListener(new FeedbackBackListener(this));
	}

	final void submitComment() {
		final String comment = commentText.getText().toString().trim();
		if (comment.length() == 0) {
			Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
			return;
		}
		// 网络请求不能在主线程
		new Thread() {
			public void run() {
				boolean sent = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(
							ServerHost.url("http://client.flashlight.example/feedback.php")).openConnection();
					conn.setConnectTimeout(5000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(("content=" + URLEncoder.encode(comment, "utf-8")).getBytes("utf-8"));
					out.close();
					sent = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean ok = sent;
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(FeedbackActivity.this, ok ? "提交成功，谢谢您的反馈" : "提交失败", Toast.LENGTH_SHORT).show();
						if (ok)
							finish();
					}
				});
			}
		}.start();
	}
}
