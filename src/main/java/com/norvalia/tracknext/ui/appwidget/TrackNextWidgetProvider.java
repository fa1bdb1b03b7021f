/*
 * Redraws every given instance of the home-screen widget with one status line, online or offline,
 * and a tap on it launches SplashActivity. onUpdate, which the system calls, checks connectivity
 * itself, while updateWidgets is public so that other code can pass in a status it already knows.
 */
package com.norvalia.tracknext.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.splash.SplashActivity;

import unnamed.CommonUtility;
import unnamed.UserRepository;

/**
 * The home-screen widget: shows whether the app is online and opens the app when tapped. The
 * dashboard and the network-change receiver refresh it.
 */
public class TrackNextWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(context, appWidgetManager, appWidgetIds, CommonUtility.isConnectedToNetwork(context), null);
    }

    public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean online, UserRepository userRepository) {
        Intent open = new Intent(context, SplashActivity.class);
        // One PendingIntent serves all widgets; FLAG_IMMUTABLE is set because recent Android
        // versions require a mutability flag, and nothing fills in the intent later.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_tracknext);
            // Each widget gets new RemoteViews, so updateAppWidget replaces its whole layout; with
            // online true the text is R.string.online.
            views.setTextViewText(R.id.tvWidgetStatus, context.getString(online ? R.string.online : R.string.offline));
            views.setOnClickPendingIntent(R.id.tvWidgetStatus, openApp);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
