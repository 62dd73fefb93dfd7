/*
 * Helpers for moving between the apps listed in Define. Two switch lookups translate a package
 * name into a launcher class name or a display name, with the AIMASTER entry as the fallback for
 * both. Other methods start the system app-details screen or a store page for a package.
 * checkGooglePlayStore probes the store web page on a new background thread and hands the HTTP
 * status back to the main thread through a callback.
 */
package com.velveza.tool;

import static com.velveza.tool.Define.*;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class VelvezaAppTool {

	public VelvezaAppTool() {

	}

	public String getLauncherActivity(String packageName) {
		// A String switch on a null packageName throws NullPointerException. Packages without a
		// case, including AIFOTO3 and AIMASTER itself, get the AIMASTER launcher.
		switch (packageName) {
			case PACKAGE_NAME_AIVIDEO:
				return LAUNCHER_NAME_AIVIDEO;
			case PACKAGE_NAME_AIFOTO:
				return LAUNCHER_NAME_AIFOTO;
			case PACKAGE_NAME_SURVEILLANCE:
				return LAUNCHER_NAME_AISECURE;
			case PACKAGE_NAME_AIREMOTE:
				return LAUNCHER_NAME_AIREMOTE;
			case PACKAGE_NAME_AIMUSIC_NEO:
				return LAUNCHER_NAME_AIMUSIC;
			case PACKAGE_NAME_AIVIDEO_NEO:
				return LAUNCHER_NAME_AIVIDEO;
			case PACKAGE_NAME_AISECURE:
				return LAUNCHER_NAME_AISECURE;
			case PACKAGE_NAME_AIDATA_NEO:
				return LAUNCHER_NAME_AIDATA;
			case PACKAGE_NAME_AIDATA:
				return LAUNCHER_NAME_AIDATA;
			case PACKAGE_NAME_AIDOWNLOAD_NEO:
				return LAUNCHER_NAME_AIDOWNLOAD;
			default:
				return LAUNCHER_NAME_AIMASTER;
		}
	}

	public String getAppName(String packageName) {
		// Unlike getLauncherActivity, this lookup has its own case for AIFOTO3.
		switch (packageName) {
			case PACKAGE_NAME_AIVIDEO:
				return APP_NAME_AIVIDEO;
			case PACKAGE_NAME_AIFOTO:
				return APP_NAME_AIFOTO;
			case PACKAGE_NAME_AIFOTO3:
				return APP_NAME_AIFOTO3;
			case PACKAGE_NAME_SURVEILLANCE:
				return APP_NAME_AISECURE;
			case PACKAGE_NAME_AIREMOTE:
				return APP_NAME_AIREMOTE;
			case PACKAGE_NAME_AIMUSIC_NEO:
				return APP_NAME_AIMUSIC;
			case PACKAGE_NAME_AIVIDEO_NEO:
				return APP_NAME_AIVIDEO;
			case PACKAGE_NAME_AISECURE:
				return APP_NAME_AISECURE;
			case PACKAGE_NAME_AIDATA_NEO:
				return APP_NAME_AIDATA;
			case PACKAGE_NAME_AIDATA:
				return APP_NAME_AIDATA;
			case PACKAGE_NAME_AIDOWNLOAD_NEO:
				return APP_NAME_AIDOWNLOAD;
			default:
				return APP_NAME_AIMASTER;
		}
	}
    /*
       start to setting current target app information
    */

	public void startToTargetSettingInfo(Context context, String packageName) {

		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		// Produces a URI of the form package:<name>, which the application details settings action
		// expects.
		Uri uri = Uri.fromParts(PACKAGE, packageName, null);
		intent.setData(uri);
		context.startActivity(intent);
	}

	public void startToTargetGooglePlayStore(Context context, String targetPackageName) {
        /*
          Opens the store details page of the given package,
          falling back to the web page when no market app is available.
        */
		Uri uri = Uri.parse("market://details?id=" + targetPackageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			try {
				// If no app can handle the web URL either, the failure is swallowed, and the
				// caller gets no signal that nothing opened.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + targetPackageName)));

			} catch (Exception e1) {

			}
		}
	}

	/*
		Check current GooglePlayStore is available
	*/
	public void checkGooglePlayStore(String targetPackageName, CheckDoneCallback checkDoneCallback) {
		// Each call starts its own thread, because network I/O is not allowed on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {

				String urlPlayStore = "https://play.google.com/store/apps/details?id=" + targetPackageName;
				HttpURLConnection con = null;
				// Stays 404 when the connection fails with an IOException. A callback therefore
				// cannot tell a network failure from a missing page.
				int conResult = 404;

				try {
					URL url = new URL(urlPlayStore);
					con = (HttpURLConnection) url.openConnection();
					con.setRequestMethod("GET");
					con.setRequestProperty("action", "NETWORK_GET");
					con.setUseCaches(false);
					con.setAllowUserInteraction(false);
					// The connect and read timeouts are 2 seconds each, so a dead network reports
					// back after at most about 4 seconds.
					con.setConnectTimeout(2000);
					con.setReadTimeout(2000);
					con.setInstanceFollowRedirects(true);
					con.connect();
					conResult = con.getResponseCode();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (con != null) {
						con.disconnect();
					}
				}

				// This function is running in Worker Thread, it needs to post a handler onto
				// the main UI thread before invoking the callback.
				final int finalConResult = conResult;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// checkDoneCallback must be non-null, otherwise this throws on the main
						// thread.
						checkDoneCallback.checkDone(finalConResult);
					}
				});
			}
		}).start();
	}

	public interface CheckDoneCallback {
		/**
		 * Called on the main thread
		 *
		 * @param conResult http code
		 */
		void checkDone(int conResult);
	}

}
