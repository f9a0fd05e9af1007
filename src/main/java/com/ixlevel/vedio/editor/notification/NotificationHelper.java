/*
 * Singleton that creates the app's notification channels and hands out partly set up notification
 * builders. The instance is made the first time getInstance is called, and its constructor
 * registers two channels on Android 8.0 and later: "other" at minimum importance with no badge,
 * and "system" at high importance with a badge. buildNotification fills in the app name, the
 * current time and the launcher icons for a channel id. Callers add the content and post the
 * notification. Both rely on App.getInstance, so use them only after the application has been
 * created.
 */
package com.ixlevel.vedio.editor.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixlevel.vedio.editor.App;

import shark.film.editing.R;

public class NotificationHelper {

    /**
     * Runs once, when the holder class first loads, so the channels are registered a single time
     * per process.
     */
    private NotificationHelper() {
        createDefaultChannels();//创建默认的Channel
    }

    // 创建默认的Channel
    private void createDefaultChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//低于安卓8.0，不创建
            return;
        }
        createChannel("other", "其他消息", NotificationManager.IMPORTANCE_MIN, false);
        createChannel("system", "系统通知", NotificationManager.IMPORTANCE_HIGH, true);
    }

    //仅安卓8.0+
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String id, String name, int importance, boolean hasBadge) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(hasBadge);//设置是否显示角标
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // If the system gives no NotificationManager, the channel is skipped without an error.
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    //单例
    private static class InstanceHolder {
        /**
         * The JVM initialises the holder class on first access, which makes creation lazy and
         * thread-safe without locking.
         */
        private static final NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return InstanceHolder.instance;
    }

    //创建基础的通知，根据通知渠道ID
    public NotificationCompat.Builder buildNotification(String channelId) {
        Context context = App.getInstance();
        // The builder has no content text; callers set it and then post the notification.
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getString(org.litepal.R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(
                        context.getResources(), R.mipmap.ic_launcher));
    }

    //基础的系统通知
    public NotificationCompat.Builder buildSystemNotification() {
        return buildNotification("system");
    }

}
