/*
 * Wraps Android runtime permission checks and requests, sorting each permission into the states 0
 * to 3 from the class comment. checkAndRequest returns a summary state directly.
 * requestPermissions reports through a listener, either immediately when nothing needs asking or
 * later, when the activity forwards its result to onRequestPermissionsResult. Both record a
 * request time for each permission, and the result handler treats a denial that arrives within 500
 * ms as one the system did not prompt for. The singleton holds one callback and one time map, so
 * each new request replaces the previous one's.
 */
package com.app.ui.manager.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限状态：0 已授权，1 已发起申请，2 已取消授权，3 需要去setting手动授权
 */
public class PermissionManager {

    /**
     * Only the latest requestPermissions listener is kept; checkAndRequest clears it, so results
     * from its requests reach no one.
     */
    private OnRequestPermissionsListener callback;
    private static PermissionManager instance;
    /**
     * Start time of each permission request, reset on every request.
     */
    private Map<String,Long> requestTimes = new HashMap<>();

    public static PermissionManager getInstance(){
        if(instance==null)instance = new PermissionManager();
        return instance;
    }

    /**
     * Later checks override earlier ones, so 3 beats 2 and 2 beats 1. For example, one permission
     * to request plus one in state 3 returns 3 even though the dialog was launched. The method
     * returns 0 when all permissions are granted or the list is empty.
     */
    public int checkAndRequest(Activity context, int requestCode, String ... permissions){
        callback=null;
        requestTimes=new HashMap<>();
        List<String> grantedPermissions = new ArrayList<>();//已授权
        List<String> permissionsToRequest = new ArrayList<>();//需要申请权限
        List<String> permissionsCancel = new ArrayList<>();//已经取消授权
        List<String> permissionsDefinite = new ArrayList<>();//已经取消并不在提示授权
        for(int i=0;i<permissions.length;i++){
            String permission = permissions[i];
            switch (getPermissionState(context,permission)){
                case 0:grantedPermissions.add(permission);break;
                case 1:permissionsToRequest.add(permission);break;
                case 2:permissionsCancel.add(permission);break;
                case 3:permissionsDefinite.add(permission);break;
            }
        }

        int state = 0;
        if(permissionsToRequest.size()>0){
            String [] array = new String[permissionsToRequest.size()];
            for(int i=0;i<permissionsToRequest.size();i++){
                array[i]=permissionsToRequest.get(i);
                requestTimes.put(array[i], System.currentTimeMillis());
            }
            ActivityCompat.requestPermissions(context, array, requestCode);
            state = 1;
        }
        if(permissionsCancel.size()>0){
            state = 2;
        }
        if(permissionsDefinite.size()>0){//不在申请授权，需要去setting手动授权
            state = 3;
        }
        return state;
    }

    public void requestPermissions(Activity context, OnRequestPermissionsListener listener, int requestCode, String ... permissions){
        // A null listener makes the call do nothing at all, including no request.
        if(listener==null)return;
        requestTimes=new HashMap<>();
        callback=listener;
        List<String> grantedPermissions = new ArrayList<>();//已授权
        List<String> permissionsToRequest = new ArrayList<>();//需要申请权限
        List<String> permissionsCancel = new ArrayList<>();//已经取消授权
        List<String> permissionsDefinite = new ArrayList<>();//已经取消并不在提示授权
        for(int i=0;i<permissions.length;i++){
            String permission = permissions[i];
            switch (getPermissionState(context,permission)){
                case 0:grantedPermissions.add(permission);break;
                case 1:permissionsToRequest.add(permission);break;
                case 2:permissionsCancel.add(permission);break;
                case 3:permissionsDefinite.add(permission);break;
            }
        }

        // A pending request wins and defers the callback; otherwise 3 is reported before 2, and 2
        // before 0.
        if(permissionsToRequest.size()>0){
            String [] array = new String[permissionsToRequest.size()];
            for(int i=0;i<permissionsToRequest.size();i++){
                array[i]=permissionsToRequest.get(i);
                requestTimes.put(array[i], System.currentTimeMillis());
            }
            ActivityCompat.requestPermissions(context, array, requestCode);
        }
        else if(permissionsDefinite.size()>0){//不在申请授权，需要去setting手动授权
            listener.onPermissionsResult(3,requestCode);
        }
        else if(permissionsCancel.size()>0){
            listener.onPermissionsResult(2,requestCode);
        }
        else listener.onPermissionsResult(0,requestCode);
    }

    /**
     * Returns true for an empty list and stops at the first permission that is not in state 0.
     */
    public boolean hasPermissions(Activity c, String ... permissions){
        boolean result = true;
        for(int i=0;i<permissions.length;i++)
            if(getPermissionState(c,permissions[i])!=0){
                result = false;
                break;
            }
        return result;
    }

    private int getPermissionState(Activity c, String permission){
        int state;
        // The check is timed because the -2 branch below depends on how long it took.
        Long start = System.currentTimeMillis();
        int check = ContextCompat.checkSelfPermission(c,permission);
        Long end=System.currentTimeMillis();
        switch (check){
            case PackageManager.PERMISSION_GRANTED:
                DLog.log("授权", "已授权:" + permission);
                state=0;
                break;
            case PackageManager.PERMISSION_DENIED:
                DLog.log("授权", "要授权:" + permission);
                state=1;
                break;
            // Under 10 ms the permission maps to state 3, otherwise to 2; any other unlisted value
            // counts as granted.
            case -2:
                // 检查耗时很短时视为需要去setting手动授权
                if (end - start < 10) {
                    DLog.log("授权","要去手动授权:"+permission);
                    state=3;
                }else {
                    DLog.log("授权", "取消授权:" + permission);
                    state=2;
                }
                break;
            default:
                state= 0;
                break;
        }
        return state;
    }

    public void onRequestPermissionsResult(Activity c, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // grantResults is read at the same index as permissions, and unmatched results leave the
        // state at 0.
        int[] states = new int[permissions.length];
        for(int i=0;i<permissions.length;i++){
            String permission = permissions[i];
            switch (grantResults[i]){
                case PackageManager.PERMISSION_GRANTED:
                    states[i]= 0;
                    break;
                case PackageManager.PERMISSION_DENIED:
                    states[i]= 2;
                    // A denial with no recorded start time stays at state 2.
                    Long start = requestTimes.get(permission);
                    if(start==null)
                        break;
                    // For example, a request at t=1000 denied at t=1300 took 300 ms, so it becomes
                    // state 3; a denial at t=2000 stays 2.
                    if (System.currentTimeMillis() - start < 500) //表示下次申请是不再让提示了
                        states[i]=3;
                    break;
            }
        }
        // Granted entries are skipped, the first 2 stops the scan and wins, and otherwise the last
        // 3 is kept. For example, [3, 0, 2] gives 2, [0, 3] gives 3, and all granted gives 0.
        int result = 0;
        for(int i=0;i<states.length;i++)
            if(states[i]==0){
            }else if(states[i]==2){
                result=2;
                break;
            }
            else {
                result=states[i];
            }

        DLog.log("授权","state="+result);
        // The result is dropped when no listener is set, as happens after checkAndRequest.
        if(callback==null)return;
        DLog.log("授权","listener="+(callback==null));
        callback.onPermissionsResult(result,requestCode);
    }

    public void onPermissionSettingsReturn(int requestCode, final Activity activity, String permission){

    }

    /*
 * 开启应用详情界面
 * */
    private void openAppSettings(Context context) {
        // Opens the system app-details screen for this package; FLAG_ACTIVITY_NEW_TASK allows
        // starting it from a non-activity context.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), ""));
        context.startActivity(intent);
    }

    /**
     * @param context 跳转到miui的权限管理页面
     */
    private void openMiuiPermissionSettings(Context context) {
        // Any exception from startActivity, such as when this component is absent, is ignored.
        ComponentName localComponentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.MainAcitivty");
        Intent localIntent = null;
        try {
            localIntent = new Intent();
            localIntent.setComponent(localComponentName);
            context.startActivity(localIntent);
        } catch (Exception localException) {
        }
    }

    public void showPermissionToast(String content){
        // Falls back to a default message when content is null or empty.
        ToastUtile.showToast(TextUtils.isEmpty(content)?"无法进行此操作，需要相关权限!":content);
    }

    public interface OnRequestPermissionsListener {
        void onPermissionsResult(int result,int requestCode);
        void onDialogCancel(boolean openSetting);
    }

    /**
     * If a listener is set, it is told the dialog was cancelled without opening settings.
     */
    class DialogCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if(callback==null)return;
            callback.onDialogCancel(false);
        }
    }

}
