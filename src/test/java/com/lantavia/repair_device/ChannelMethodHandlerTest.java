/*
 * Drives MainActivity's channel handler under Robolectric as the Dart side would, one method per
 * test, and checks the list of replies together with any activity started or toast shown. Each
 * test starts a fresh MainActivity, whose engine gets its handler during setup, so send only works
 * after startApp has run.
 */
package com.lantavia.repair_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lantavia.repair_device.permission.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class ChannelMethodHandlerTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        // setup runs create, start and resume, and onCreate is where the engine is configured and
        // the handler registered.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sends a call as the Dart side does and returns the replies it got. */
    private List<Object> send(String method, Object argument) {
        List<Object> replies = new ArrayList<>();
        // The messenger calls the handler on this thread, so replies is already filled when send
        // returns; it stays empty if the handler never answers.
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(Launch.CHANNEL, new MethodCall(method, argument), replies::add);
        return replies;
    }

    @Test
    public void appInitRepliesWithTheAndroidId() {
        // The stored value must reach the reply unchanged, so this test fails if the handler reads
        // anything but the ANDROID_ID setting.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        assertEquals(List.of("0123456789abcdef"), send("repair_key_app_init", null));
    }

    @Test
    public void permissionOpensThePermissionsScreen() {
        assertEquals(List.of(true), send("repair_key_permission", null));
        // Only the first started intent is checked, and it must name PermissionsActivity
        // explicitly.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void miniAppOpensTheLink() {
        // Activity checks are off here, so the ACTION_VIEW intent is recorded even though no app
        // on this phone takes it.
        assertEquals(List.of(true), send("repair_key_mini_app", "https://example.com/pay"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/pay"), started.getData());
    }

    @Test
    public void miniAppThatNoAppTakesShowsAToastAndStillRepliesTrue() {
        // The browser takes only http and https, and with checks on, starting the alipays link
        // throws; the handler is expected to catch that, show the toast and still reply true.
        Launch.installBrowser(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(List.of(true), send("repair_key_mini_app", "alipays://platformapi/startapp"));
        assertEquals("跳转支付宝失败，是否未安装支付宝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownMethodGetsNoReply() {
        // An unknown method is expected to leave result uncalled, so the list stays empty.
        assertTrue(send("repair_key_unknown", null).isEmpty());
    }
}
