/*
 * Posts a reminder notification when a broadcast with the timer action arrives; tapping it opens
 * SplashActivity and dismisses it. On API 26 and above it creates a low-importance channel and
 * builds the notification directly. Below that it fills a plain Notification as a holder of
 * default fields, then copies them step by step into a framework Notification.Builder, adding
 * compat-style extras that depend on the API level. Both paths post under the same id, so a later
 * alarm replaces an earlier notification instead of adding another. The decoded logo bitmap is
 * recycled at the end of each broadcast.
 */
package com.brirato.easycamrera.activity;

import a.b.i.a.S;
import a.b.i.a.T;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.brirato.easycamrera.R;

import java.util.ArrayList;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Reassigned from the system service at the start of every onReceive, so nothing here depends
     * on the value left by an earlier broadcast.
     */
    public NotificationManager notificationManager = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        Random rand = new Random();
        // The manager is fetched again on every broadcast. The logo decoded next is shared as the
        // large icon by both branches. Only the timer action below posts anything; any other
        // action goes straight to recycling the bitmap.
        notificationManager  = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        //获取系统通知管理
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        //获取图  标
        //通知事件
        if (intent.getAction().equals("com.colorfulu.TIMER_ACTION") )
        {
            // Fixed notification id 1: calling NotificationManager.notify with an id that is
            // already showing updates that notification rather than adding a second one.
            int i = 1;
            Log.d("alarm_receiver", "定时闹钟");
            Intent topIntent = new Intent(context, SplashActivity.class);
            // Request code 0 and no flags, so a later call with an equal intent gets back the
            // existing PendingIntent. That PendingIntent opens SplashActivity when the
            // notification is tapped.
            PendingIntent contentIntent = PendingIntent.getActivity(context,0,topIntent,0);
            // From API 26 a notification posted without a valid channel is not shown, so this
            // branch creates the channel first.
            if(Build.VERSION.SDK_INT>=26){
                String channelId = "channel_1";        //通道id
                CharSequence channelName = "123";    //通道名称
                int importance = NotificationManager.IMPORTANCE_LOW;
                //创建一个通知通道
                NotificationChannel channel = new NotificationChannel(channelId,channelName,importance);
                // Creating a channel whose id already exists does not add a duplicate, so every
                // alarm reuses the same channel_1.
                notificationManager.createNotificationChannel(channel);
                //创建一个通知
                Notification notification = new Notification.Builder(context,channelId)
                        .setContentTitle("Title")
                        .setSmallIcon(R.drawable.logo)
                        .setLargeIcon(bitmap)//通知图标
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText("It’s time to take a photo you like.")//通知内容
                        .setAutoCancel(true)//点击后自动消失
                        .setContentIntent(contentIntent)
                        .build();
                // The builder above calls setContentTitle twice; the later call wins, so the shown
                // title is the app name rather than "Title".
                notificationManager.notify(i,notification);
            }else{
                // 低版本上按兼容库的方式构建通知
                Notification n = new Notification();
                // n starts with every field at its default (zero or null) and only serves as a
                // source of values for the builder below. The timestamp, audio stream, icon and
                // auto-cancel flag are the only fields given here.
                n.when = System.currentTimeMillis();
                n.audioStreamType = Notification.STREAM_DEFAULT;
                final ArrayList<NotificationCompat.Action> actionList = new ArrayList<>();
                final ArrayList<NotificationCompat.Action> wearActionList = new ArrayList<>();
                final ArrayList<String> people = new ArrayList<>();
                n.icon = R.drawable.logo;
                Bitmap largeIcon = bitmap;
                // 大图标超过兼容库限定的尺寸时按比例缩小
                if (bitmap != null && Build.VERSION.SDK_INT < 27) {
                    Resources res = context.getResources();
                    int largeIconWidth = res.getDimensionPixelSize(android.support.compat.R.dimen.compat_notification_large_icon_max_width);
                    int largeIconHeight = res.getDimensionPixelSize(android.support.compat.R.dimen.compat_notification_large_icon_max_height);
                    if (bitmap.getWidth() > largeIconWidth || bitmap.getHeight() > largeIconHeight) {
                        double shrinkFactor = Math.min((double) largeIconWidth / Math.max(1, bitmap.getWidth()), (double) largeIconHeight
                                / Math.max(1, bitmap.getHeight()));
                        largeIcon = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * shrinkFactor),
                                (int) Math.ceil(bitmap.getHeight() * shrinkFactor), true);
                    }
                }
                CharSequence contentTitle = S.a(context.getResources().getString(R.string.app_name));
                CharSequence contentText = S.a("It’s time to take a photo you like.");
                // The flag is read back into setAutoCancel below, so tapping the notification dismisses it.
                n.flags |= Notification.FLAG_AUTO_CANCEL;

                ArrayList<String> mGroupKey = new ArrayList<>();

                // Attached only below API 24 (see the end of this branch); from API 24 on, the
                // builder's extras come from playWearBundle instead.
                Bundle extras = new Bundle();
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= 26) {
                    builder = new Notification.Builder(context, (String) null);
                } else {
                    builder = new Notification.Builder(context);
                }
                // Every setter copies from n, so any field not set above passes its default
                // through. That means no vibration pattern, zero light colour and timings, and no
                // ticker or custom view.
                builder.setWhen(n.when)
                        .setSmallIcon(n.icon, n.iconLevel)
                        .setContent(n.contentView)
                        .setTicker(n.tickerText, null)
                        .setVibrate(n.vibrate)
                        .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                        .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                        .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                        .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                        .setDefaults(n.defaults)
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setContentInfo(null)
                        .setContentIntent(contentIntent)
                        .setDeleteIntent(n.deleteIntent)
                        .setFullScreenIntent(null, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                        .setLargeIcon(largeIcon)
                        .setNumber(0)
                        .setProgress(0, 0, false);

                builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_DEFAULT);

                // For each compat action, this builds a framework action from the action's icon,
                // title and intent. It writes the allow-generated-replies, semantic-action and
                // shows-user-interface values into the action's extras under android.support keys
                // on every API level. The matching framework setters are called only on API 24,
                // and on API 28 and above, where they exist.
                for (NotificationCompat.Action action : actionList) {
                    final Notification.Action.Builder actionBuilder =
                            new Notification.Action.Builder(
                                    action.icon, action.title, action.actionIntent);
                    if (action.getRemoteInputs() != null) {
                        RemoteInput[] remoteInputs = new RemoteInput[action.getRemoteInputs().length];
                        if (action.getRemoteInputs().length > 0) {
                            android.support.v4.app.RemoteInput v = action.getRemoteInputs()[0];
                            throw null;
                        }
                        for (RemoteInput remoteInput : remoteInputs) {
                            actionBuilder.addRemoteInput(remoteInput);
                        }
                    }
                    Bundle actionExtras;
                    if (action.getExtras() != null) {
                        actionExtras = new Bundle(action.getExtras());
                    } else {
                        actionExtras = new Bundle();
                    }
                    actionExtras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
                    if (Build.VERSION.SDK_INT >= 24) {
                        actionBuilder.setAllowGeneratedReplies(action.getAllowGeneratedReplies());
                    }
                    actionExtras.putInt("android.support.action.semanticAction", action.getSemanticAction());
                    if (Build.VERSION.SDK_INT >= 28) {
                        actionBuilder.setSemanticAction(action.getSemanticAction());
                    }
                    actionExtras.putBoolean("android.support.action.showsUserInterface", action.getShowsUserInterface());
                    actionBuilder.addExtras(actionExtras);
                    builder.addAction(actionBuilder.build());
                }
                // Shows the timestamp taken from n.when.
                builder.setShowWhen(true);

                builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);

                // VISIBILITY_PRIVATE with no public version: on a secure lock screen the
                // notification appears with its content hidden.
                builder.setCategory(null).setColor(Notification.COLOR_DEFAULT)
                        .setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
                        .setSound(n.sound, n.audioAttributes);
                // calls Notification.Builder.addPerson() for each person
                for (String person : people) {
                    builder.addPerson(person);
                }

                Bundle playWearBundle = null;
                // Wear actions are stored under the android.car.EXTENSIONS key as an
                // invisible_actions bundle keyed by index ("0", "1" and so on). The same bundle
                // goes into both playWearBundle and extras, so whichever one the API level applies
                // carries it.
                if (wearActionList.size() > 0) {
                    playWearBundle = new Bundle();
                    Bundle apbundle = playWearBundle.getBundle("android.car.EXTENSIONS");
                    if (apbundle == null) {
                        apbundle = new Bundle();
                    }
                    Bundle invisibleActions = new Bundle();
                    for (int i1 = 0; i1 < wearActionList.size(); i1++) {
                        invisibleActions.putBundle(Integer.toString(i1),
                                T.a(wearActionList.get(i1)));
                    }
                    apbundle.putBundle("invisible_actions", invisibleActions);
                    if (playWearBundle == null) {
                        playWearBundle = new Bundle();
                    }
                    playWearBundle.putBundle("android.car.EXTENSIONS", apbundle);
                    extras.putBundle("android.car.EXTENSIONS", apbundle);
                }


                // On API 24 and up, setExtras replaces the builder's extras with playWearBundle,
                // which stays null when there are no wear actions.
                if (Build.VERSION.SDK_INT >= 24) {
                    builder.setExtras(playWearBundle)
                            .setRemoteInputHistory((CharSequence[]) null);
                }

                if (Build.VERSION.SDK_INT >= 26) {
                    builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
                            .setShortcutId(null)
                            .setTimeoutAfter(0)
                            .setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
                    if (!TextUtils.isEmpty(null)) {
                        builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                    }
                }

                // Below API 24 the locally collected extras bundle is attached instead.
                if (Build.VERSION.SDK_INT < 26) {
                    if (Build.VERSION.SDK_INT < 24) {
                        builder.setExtras(extras);
                    }
                }
                Notification noti = builder.build();


                // Posts under the same id 1 that the API 26 branch uses, so either path replaces
                // the other's notification.
                notificationManager.notify(i, noti);
            }
        }
        // Releases the logo's pixel memory once the broadcast is handled; after this the bitmap
        // can no longer be drawn.
        bitmap.recycle();
    }
}
