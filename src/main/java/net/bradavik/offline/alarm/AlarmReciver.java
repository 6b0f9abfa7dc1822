/*
 * Runs when the alarm broadcast arrives. It makes sure the reminder channel exists, then posts one
 * notification that starts the launcher activity when tapped and removes itself after the tap.
 */
package net.bradavik.offline.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import net.bradavik.offline.Awalnya;
import net.bradavik.offline.R;

/**
 * The reminder alarm's broadcast: posts a notification that opens the app.
 */
public class AlarmReciver extends BroadcastReceiver {
    private static final String CHANNEL = "pengingat";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on. Creating a channel with an existing id keeps
        // that channel and only updates its name, so doing this on every broadcast adds no
        // duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.pengaturan_pengingat), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A receiver has no task of its own, so starting an activity from here requires
        // FLAG_ACTIVITY_NEW_TASK.
        Intent open = new Intent(context, Awalnya.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed request code 100 together with FLAG_UPDATE_CURRENT means every broadcast
        // reuses one PendingIntent instead of creating new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, open, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.z_folder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id 100 makes each reminder replace the previous one instead of stacking.
        manager.notify(100, builder.build());
    }
}
