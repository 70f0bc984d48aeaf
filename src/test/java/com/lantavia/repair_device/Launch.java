/*
 * Sets up a phone with a random Android ID and one browser, launches the app's launcher activity,
 * then for each call reports the reply, any new toast and every activity that call started.
 * Activities of the app itself are started in turn and their list rows printed. rows and
 * installBrowser are shared with the tests, and both this runner and ChannelMethodHandlerTest send
 * on CHANNEL.
 */
package com.lantavia.repair_device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

/**
 * The start: mvn -q test -Dtest=Launch -Dcalls="repair_key_app_init repair_key_permission ..."
 * Robolectric is the Android host, which creates BaseApplication and the launcher activity from
 * the manifest; this class plays the phone and the Dart side, which sends each entry of calls
 * ("method" or "method=argument") on the app's channel and prints the reply and what follows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Must equal the channel name the app registers its handler under, or every call prints no
     * reply.
     */
    static final String CHANNEL = "com.repairedphone.chanenelname";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // Formats a random 64-bit value as 16 lowercase hex digits, zero padded: 255 gives
        // 00000000000000ff and -1 gives ffffffffffffffff.
        String androidId = String.format("%016x", new SecureRandom().nextLong());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        System.out.println("phone: Android ID " + androidId + ", a browser for http and https links");
        installBrowser(app);
        // With checks on, starting an intent that nothing resolves throws, as on a real phone,
        // instead of being recorded.
        shadowOf(app).checkActivities(true);

        // Resolves the MAIN and LAUNCHER activity from the manifest; the cast below fails unless
        // that activity is a FlutterActivity.
        Intent launch = packageManager.getLaunchIntentForPackage(app.getPackageName());
        Activity main = start(launch);
        BinaryMessenger messenger = ((FlutterActivity) main).getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // An unset or blank calls property splits to a single empty entry, which the check below
        // skips; runs of whitespace between entries count as one separator.
        for (String entry : System.getProperty("calls", "").trim().split("\\s+")) {
            if (entry.isEmpty()) {
                continue;
            }
            String[] call = entry.split("=", 2);
            // Counting before the call lets the check after it report only a toast this call
            // showed.
            int toasts = ShadowToast.shownToastCount();
            StringBuilder reply = new StringBuilder("no reply");
            // The lambda replaces the whole text, so if the handler answered twice only the last
            // answer would be printed.
            messenger.send(CHANNEL, new MethodCall(call[0], call.length > 1 ? call[1] : null),
                    result -> reply.replace(0, reply.length(), "reply " + result));
            System.out.println(call[0] + ": " + reply);
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Drains every intent this call started, oldest first, until none are left.
            for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
                // Checks are on, so each recorded intent resolved when it was started; target is
                // therefore expected to be non-null.
                ResolveInfo target = packageManager.resolveActivity(intent, 0);
                if (target.activityInfo.packageName.equals(app.getPackageName())) {
                    System.out.println("  opened " + target.activityInfo.name + ":");
                    // Assumes every activity the app opens has the mRv list; continuation lines of
                    // a description are indented to sit under its first line.
                    rows(start(intent)).forEach((name, description) ->
                            System.out.println("    " + name + ": " + description.replace("\n", "\n      ")));
                } else {
                    System.out.println("  opened in " + target.activityInfo.packageName + ": "
                            + intent.getAction() + " " + intent.getData());
                }
            }
        }
    }

    /** Starts an activity of the app as Android would for this intent. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent becomes the activity's getIntent, and setup runs it through create, start and
        // resume.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The rows of the permissions screen's list, name to description, as its adapter binds them. */
    public static Map<String, String> rows(Activity screen) {
        // LinkedHashMap keeps the adapter's order; a repeated name keeps its first position but
        // takes the later description.
        Map<String, String> rows = new LinkedHashMap<>();
        RecyclerView list = screen.findViewById(R.id.mRv);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Creating and binding each position by hand reads every row, including those the list
            // would not lay out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            rows.put(((TextView) holder.itemView.findViewById(R.id.mNameTv)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.mDescriptionTv)).getText().toString());
        }
        return rows;
    }

    /** The phone's one other app: a browser that takes http and https links. */
    static void installBrowser(Application app) {
        // The package differs from the app's, so intents it takes are reported as opened elsewhere
        // and never started.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so the filter must declare it
        // to match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // The activity is added only once, so a second call does not register a second browser
        // activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }
}
