/*
 * Checks the permissions screen through the same row reader the runner uses, and checks the app's
 * binding mapper's rules on view tags. The first test starts PermissionsActivity, reads its list
 * rows and presses the back arrow; the second feeds the mapper a bare view with no tag, with
 * another layout's tag, and with a layout the mapper does not bind.
 */
package com.lantavia.repair_device.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lantavia.repair_device.DataBinderMapperImpl;
import com.lantavia.repair_device.Launch;
import com.lantavia.repair_device.R;
import com.lantavia.repair_device.binding.ActivityPermissionsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void listsTheDeclaredPermissionsAndTheBackArrowCloses() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // findBinding reaches the layout's root from the list, so this proves the screen was
        // inflated through ActivityPermissionsBinding.
        assertTrue(DataBindingUtil.findBinding(activity.findViewById(R.id.mRv)) instanceof ActivityPermissionsBinding);

        Map<String, String> rows = Launch.rows(activity);
        // Compares a set, so the order of the rows is not checked, only the three names.
        assertEquals(Set.of("相机权限", "电话权限", "存储权限"), rows.keySet());
        assertEquals("当你访问电话状态时需设置此权限，关闭后您将无法使用该功能", rows.get("电话权限"));
        // The storage description must hold exactly one line break, giving two lines.
        assertEquals(2, rows.get("存储权限").split("\n").length);

        activity.findViewById(R.id.mBackIv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapperRejectsAMissingOrWrongTagAndIgnoresUnknownLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = new LinearLayout(RuntimeEnvironment.getApplication());
        // A root with no tag at all fails with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_permissions));
        root.setTag("layout/item_permission_0");
        // A tag naming another layout fails with IllegalArgumentException instead of binding the
        // wrong layout.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_permissions));
        // A layout id the mapper does not bind gives null, whatever the view's tag.
        assertNull(mapper.getDataBinder(null, root, R.layout.item_permission));
    }
}
