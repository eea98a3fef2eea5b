/*
 * Handles callbacks from the MiPush SDK. onReceiveMessage parses the message body as JSON and
 * reads "type" and "pid". When the app is not in the foreground it hands them to
 * PushHandler.handlePush; when it is, it posts a PushEvent on the default EventBus.
 * onCommandResult records the outcome of SDK commands (register, alias, topic, accept-time) into
 * fields, but only when the result code is zero. The registration id lives in a static field, so
 * it is shared by all receiver instances and read through getRegistrationId.
 */
package com.selnolio.zanzan.push;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.text.TextUtils;

import com.selnolio.zanzan.PushHandler;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.event.PushEvent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.e;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZZPushMessageReceiver extends PushMessageReceiver {

	private String mRegId;
	private String mAlias;
	private String mTopic;
	private String startTime;
	private String endTime;
	private long pid = -1;
	private String messageContent;
	
	public static String getRegistrationId() {
		return registrationId;
	}

	/**
	 * Null until a register command succeeds, and written only in onCommandResult.
	 */
	private static String registrationId;
	
	/**
	 * Returns the server push setting stored in UserPrefs.
	 */
	public static int getServerPush() {
		return UserPrefs.getInstance(ZZApplication.getInstance()).getServerPush();
	}

	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
				
		messageContent = message.getContent();
		// Topic takes priority: when a message has both a topic and an alias, only mTopic is
		// updated.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		
		try {
			JSONObject json = new JSONObject(messageContent);
			// optLong yields 0 for a missing or non-numeric key, so {"type":3} gives type 3 and
			// pid 0. This local pid hides the field of the same name.
			long type = json.optLong("type");
			long pid = json.optLong("pid", 0);
			
			if (!ZZApplication.getInstance().isAppInForeground()) {
				PushHandler.handlePush(context, type, pid, message.f());				
			} else {
				// 在t应用内
				EventBus.getDefault().post(
						new PushEvent(type, pid, messageContent));
			}
			
	  
		} catch (JSONException e) {
			// A body that is not a JSON object ends up here, and nothing is dispatched.
			e.printStackTrace();
		}

	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Missing arguments become null instead of throwing; for example, a register with one
		// argument leaves cmdArg2 null.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		// Every branch updates state only when message.getResultCode() returns 0.
		if ("register".equals(command)) {
			if (message.getResultCode() == 0) {
				registrationId = cmdArg1;
			e.b(context, "", "");
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				mAlias = cmdArg1;
			}

		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				mAlias = cmdArg1;
			}
		} else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
			if (message.getResultCode() == 0) {
				mTopic = cmdArg1;

			}
		} else if (MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
			if (message.getResultCode() == 0) {
				mTopic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == 0) {
				startTime = cmdArg1;
				endTime = cmdArg2;

			}

		}

	}

}
