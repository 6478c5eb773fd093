/*
 * Turns system package broadcasts into events on the shared PackageObservable. It reads the
 * package name from the intent's data URI and drops an empty name. It then publishes ADD, REPLACED
 * or REMOVED according to the action and the replacing flag, and ignores changes to this app's own
 * package.
 */
package app.packages;

import app.log.LogHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.observer.PackageObservable;

public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 接收安装广播
        String sourceApkPackageName = context.getPackageName();
        // For a package: URI, the scheme-specific part is the bare package name.
        String destApkPackageName = intent.getData().getSchemeSpecificPart();
        if (null == destApkPackageName || destApkPackageName.length() == 0) {
            // 收到的广播异常，本次广播丢弃
            return;
        }

        // 是否在替换
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        // During an update the system sends removed and added with replacing set to true, then
        // sends replaced. Added and removed therefore publish only when replacing is false, and
        // replaced only when it is true, so each operation gives one event.
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_ADDED)) {
            LogHelper.d("安装成功--------" + destApkPackageName + ",replacing:" + replacing);
            // 区分安装还是替换
            if (!replacing) {
                // Skips events about this app's own package.
                if (!sourceApkPackageName.equals(destApkPackageName)) {
                    PackageObservable.getInstance().publish(new ObservableData(PackageObservable.OBSERVER_TYPE_ADD, destApkPackageName));
                }
            }
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REPLACED)) {
            LogHelper.d("替换成功--------" + destApkPackageName + ",replacing:" + replacing);
            // 替换成功，发出替换消息
            if(replacing) {
                if (!sourceApkPackageName.equals(destApkPackageName)) {
                    PackageObservable.getInstance().publish(new ObservableData(PackageObservable.OBSERVER_TYPE_REPLACED, destApkPackageName));
                }

            }
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED)) {
            LogHelper.d("卸载成功--------" + destApkPackageName + ",replacing:" + replacing);
            // 区分卸载还是替换
            if (!replacing) {
                if (!sourceApkPackageName.equals(destApkPackageName)) {
                    PackageObservable.getInstance().publish(new ObservableData(PackageObservable.OBSERVER_TYPE_REMOVED, destApkPackageName));
                }
            }
        }
    }

}
