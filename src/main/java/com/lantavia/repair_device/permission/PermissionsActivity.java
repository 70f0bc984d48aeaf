/*
 * Screen that lists the permissions this app's manifest requests, drawn from a fixed catalog and
 * grouped by display name. onCreate makes the status bar transparent, inflates the layout through
 * data binding, wires the back icon to finish, and fills the RecyclerView from getPermissionItems.
 * That method matches the package's requested permissions against the catalog. Entries that share
 * a name are merged into one item, with their descriptions joined by newlines. Other code opens
 * the screen through start.
 */
package com.lantavia.repair_device.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantavia.repair_device.R;
import com.lantavia.repair_device.binding.AbstractPermissionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsActivity extends AppCompatActivity {

    private AbstractPermissionsBinding binding;

    /**
     * Builds the catalog in a fixed order, then filters it against the manifest. Returns a new
     * list with one item per matched display name, or null if the package info cannot be read.
     */
    private ArrayList<PermissionItem> getPermissionItems() {
        List<PermissionItem> myPermissionItems = new ArrayList<>();

        /**日历读写 权限**/
        myPermissionItems.add(new PermissionItem("日历权限", "android.permission.WRITE_CALENDAR", "当你写入日程，但不可读取时需设置此权限，关闭后您将无法使用该功能"));
        // Several entries share one display name, as these two calendar entries do. If both are
        // requested, they become a single row.
        myPermissionItems.add(new PermissionItem("日历权限", "android.permission.READ_CALENDAR", "当你允许程序读取日程信息时需设置此权限，关闭后您将无法使用该功能"));

        /**相机 权限**/
        myPermissionItems.add(new PermissionItem("相机权限", "android.permission.CAMERA", "当你允许访问摄像头拍照、录像、扫描、上传图片时需设置此权限，关闭后您将无法使用该功能"));

        /**通讯录 权限**/
        myPermissionItems.add(new PermissionItem("通讯录权限", "android.permission.CONTACTS", "当你允许应用访问联系人通讯录信息时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("通讯录权限", "android.permission.READ_CONTACTS", "当你允许应用读取联系人时需要设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("通讯录权限", "android.permission.WRITE_CONTACTS", "当你写入联系人，但不可读取时需设置此权限，关闭后您将无法使用该功能"));

        /**位置 权限**/
        myPermissionItems.add(new PermissionItem("位置权限", "android.permission.ACCESS_FINE_LOCATION", "当你通过GPS芯片接收卫星的定位信息，定位精度达10米以内时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("位置权限", "android.permission.ACCESS_COARSE_LOCATION", "当你通过WiFi或移动基站的方式获取用户错略的经纬度信息，定位精度大概误差在30~1500米时需设置此权限，关闭后您将无法使用该功能"));

        /**麦克 权限**/
        myPermissionItems.add(new PermissionItem("麦克风权限", "android.permission.RECORD_AUDIO", "当你录制声音通过手机或耳机的麦克时需设置此权限，关闭后您将无法使用该功能"));

        /**电话 权限**/
        myPermissionItems.add(new PermissionItem("电话权限", "android.permission.READ_PHONE_STATE", "当你访问电话状态时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("电话权限", "android.permission.CALL_PHONE", "当你允许程序从非系统拨号器里输入电话号码时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("通话记录", "android.permission.READ_CALL_LOG", "当你读取通话记录时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("通话记录", "android.permission.WRITE_CALL_LOG", "当你允许程序写入（但是不能读）用户的联系人数据时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("语音邮件", "android.permission.ADD_VOICEMAIL", "当你允许一个应用程序添加语音邮件系统时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("视频服务", "android.permission.USE_SIP", "当你允许程序使用SIP视频服务时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("电话权限", "android.permission.PROCESS_OUTGOING_CALLS", "当你允许程序监视，修改或放弃播出电话时需设置此权限，关闭后您将无法使用该功能"));

        /**传感器 权限**/
        myPermissionItems.add(new PermissionItem("传感器权限", "android.permission.BODY_SENSORS", "当你允许应用程序访问数据从传感器的用户使用 衡量他/她的体内正在发生什么,比如心率，关闭后您将无法使用该功能"));

        /**短信 权限**/
        myPermissionItems.add(new PermissionItem("短信权限", "android.permission.SEND_SMS", "当你发送短信时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("短信权限", "android.permission.RECEIVE_SMS", "当你接收短信时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("短信权限", "android.permission.READ_SMS", "当你读取短信内容时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("短信权限", "android.permission.RECEIVE_WAP_PUSH", "接收WAP PUSH信息时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("短信权限", "android.permission.RECEIVE_MMS", "当你接收彩信时需设置此权限，关闭后您将无法使用该功能"));

        /**存储 权限**/
        myPermissionItems.add(new PermissionItem("存储权限", "android.permission.READ_EXTERNAL_STORAGE", "当你程序可以读取设备外部存储空间（内置SDcard和外置SDCard）的文件时需设置此权限，关闭后您将无法使用该功能"));
        myPermissionItems.add(new PermissionItem("存储权限", "android.permission.WRITE_EXTERNAL_STORAGE", "当你允许程序写入外部存储，如SD卡上写文件，需设置此权限，关闭后您将无法使用该功能"));


        // Keyed by display name, which serves as the grouping key for merging.
        Map<String, PermissionItem> itemsByName = new HashMap<>();
        PackageInfo packageInfo = null;
        try {
            // GET_PERMISSIONS is what makes requestedPermissions populated on the returned
            // PackageInfo.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo != null) {
            // Each requested permission is compared against the catalog entries in order, and the
            // first entry with the same permission string is used.
            for (String permission : packageInfo.requestedPermissions) {
                for (PermissionItem item : myPermissionItems) {
                    if (!TextUtils.isEmpty(permission) && permission.equals(item.getPermission())) {
                        String group = item.getName();
                        // Example: if the manifest requests WRITE_CALENDAR and then READ_CALENDAR,
                        // the first stores the WRITE item under its name. The second finds that
                        // key and appends its own description after a newline, so one row shows
                        // both texts.
                        if (itemsByName.containsKey(group)) {
                            PermissionItem groupItem = itemsByName.get(group);
                            if (groupItem != null) {
                                // The stored item is the catalog object itself, so its description
                                // changes in place. The catalog is rebuilt on every call, so these
                                // edits do not carry over between calls.
                                groupItem.setDescription(String.format("%s\n%s", groupItem.getDescription(), item.getDescription()));
                                itemsByName.put(group, groupItem);
                            }
                        } else {
                            itemsByName.put(group, item);
                        }
                        // Each permission string appears once in the catalog, so stopping at the
                        // first match only skips needless comparisons.
                        break;
                    }
                }
            }
            ArrayList<PermissionItem> res = new ArrayList<>();
            // HashMap keySet has no defined order, so the row order can differ from the catalog
            // order.
            for (String key : itemsByName.keySet()) {
                res.add(itemsByName.get(key));
            }

            return res;

        }
        // Reached only when the package lookup failed. The adapter in onCreate then receives null.
        return null;
    }

    /**
     * Click handler for the back icon, attached as a method reference in onCreate. It closes this
     * screen.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Entry point used by ChannelMethodHandler, which passes the Flutter activity as the context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PermissionsActivity.class));
    }

    public void setTransparentStatusBar() {
        // From Lollipop onward, the content extends under a transparent status bar that the window
        // draws itself. On KitKat, only the translucent-status flag is set. Older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                // 让应用的主体内容占用系统状态栏的空间，并使用浅色状态栏样式
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
                // setStatusBarColor takes effect only while the window draws the system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The flag is ORed into the current attributes, which keeps the other flags, and
                // setAttributes then applies the change to the window.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content view is set, so the window flags are already in place when the
        // layout is inflated.
        setTransparentStatusBar();
        // Inflation goes through the data-binding mapper, which yields an
        // ActivityPermissionsBinding. It is held here as its abstract base, which is enough to
        // reach both views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions);
        binding.backImageView.setOnClickListener(this::onBackClicked);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is computed once per creation of the screen, so permissions added to the
        // manifest appear only after it is reopened.
        PermissionAdapter adapter = new PermissionAdapter(this, getPermissionItems());
        binding.recyclerView.setAdapter(adapter);
    }


}
