/*
 * Turns a background push into a system notification that opens a screen chosen by push type.
 * handlePush picks the target activity by class name along with a fixed default text, and a
 * non-empty description replaces that text. It then wraps the intent in a PendingIntent and posts
 * the notification, using the push type as both the request code and the notification id. On
 * Android O and up it first creates the channel the builder needs.
 */
package com.selnolio.zanzan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Shows a push that arrived while the app was in the background as a system notification.
 * Tapping it opens the screen of the push type: 7 (someone voted on or commented a question of
 * the user) the question, 8 (talk message) the talk list, anything else the app's start.
 */
public class PushHandler {

    /** Push type: a vote or comment on one of the user's questions; pid is the question. */
    static final long TYPE_QUESTION = 7;
    /** Push type: a new talk message. */
    static final long TYPE_TALK = 8;

    /**
     * Reused on every push; creating a channel whose id already exists does not make a second
     * channel.
     */
    private static final String CHANNEL_ID = "zanzan_push";

    // Screens are named, not linked, so this class builds without the screen packages.
    private static final String QUESTION_SCREEN =
            "com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity";
    private static final String TALK_LIST_SCREEN = "com.selnolio.zanzan.ui.talk.TalkListActivity";
    private static final String START_SCREEN = "com.selnolio.zanzan.ui.activity.WelcomeActivity";

    /**
     * One notification per push type; a newer push of the same type replaces the shown one.
     * description is the notification text, with a text of the type when it is empty.
     */
    public static void handlePush(Context context, long type, long pid, String description) {
        Intent intent = new Intent();
        String text;
        if (type == TYPE_QUESTION) {
            intent.setClassName(context, QUESTION_SCREEN);
            // Only question pushes carry the pid, under the extra key QUESTION_PID; the other
            // screens get no id.
            intent.putExtra("QUESTION_PID", pid);
            text = "有人参与了你的提问";
        } else if (type == TYPE_TALK) {
            intent.setClassName(context, TALK_LIST_SCREEN);
            text = "你收到了新的私信";
        } else {
            intent.setClassName(context, START_SCREEN);
            text = "你有新的消息";
        }
        if (description != null && description.length() > 0) {
            text = description;
        }
        // Starting an activity from a context that is not an Activity needs a new task, so the
        // flag is always set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_UPDATE_CURRENT puts the newest pid into the pending intent already held for the
        // same type. FLAG_IMMUTABLE exists only from M, hence the version check.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is the type cast to int, so all pushes of one type share one
        // PendingIntent. A type beyond int range is truncated: 4294967303 (2^32 + 7) gets the same
        // code as 7.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) type, intent, flags);

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息提醒",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // An app without an icon gives 0, which cannot be shown as a small icon, so a platform
        // chat icon is used instead.
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // The id equals the request code, so a newer push of the same type replaces the shown
        // notification instead of adding one. getNotification gives the same result as build.
        manager.notify((int) type, builder.getNotification());
    }
}
