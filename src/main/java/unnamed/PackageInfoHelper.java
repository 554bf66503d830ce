/*
 * Wraps package, permission and app-ops queries around one Context so callers can read labels,
 * icons, application and package info, and permission states. Lookups by package name throw
 * NameNotFoundException when the package is not installed. The permission checks return
 * PackageManager's granted or denied codes. isCallerInstantApp works from the current Binder
 * caller's uid, and isPackageOwnedByUid from a given uid, each choosing its path by API level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public Pair<CharSequence, Drawable> getAppLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        // Reads ApplicationInfo once and uses it for both values; the pair holds the label first
        // and the icon second.
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(this.context.getPackageManager().getApplicationLabel(applicationInfo), this.context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    public int checkSelfPermission(String permission) {
        // Returns granted if either the current IPC caller or this process holds the permission;
        // outside a Binder call this checks only this app.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @ResultIgnorabilityUnspecified
    public int checkPermission2(String permission, String packageName) {
        // Unlike checkSelfPermission, this asks about a named package rather than the caller or
        // this process.
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    @ResultIgnorabilityUnspecified
    public android.content.pm.PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // When the caller is this same process, the answer is whether this app itself is an
        // instant app.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppUtils.isInstantApp(this.context);
        }
        // For other callers, the caller's package name is resolved and checked only on O or later;
        // an unknown uid name or an older platform yields false.
        if (ApiLevel.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @TargetApi(19)
    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        // From API 19, checkPackage throws SecurityException when the package does not belong to
        // uid, which maps to false; a missing AppOpsManager instead throws an uncaught
        // NullPointerException.
        if (ApiLevel.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException e) {
                return false;
            }
        }
        // Before API 19, scans the packages that share uid for an exact name match; a null name or
        // a null package list yields false.
        String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
        if (!(packageName == null || packagesForUid == null)) {
            int i2 = 0;
            while (i2 < packagesForUid.length) {
                if (!packageName.equals(packagesForUid[i2])) {
                    i2++;
                } else {
                    return true;
                }
            }
        }
        return false;
    }
}
