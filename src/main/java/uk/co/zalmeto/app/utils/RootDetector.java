/*
 * Reports whether the device looks rooted by running three checks in order: test-keys in the build
 * tags, an su binary or Superuser app at fixed paths, and a which lookup for su. isRooted
 * short-circuits, so the process launch runs only when both cheaper checks fail.
 */
package uk.co.zalmeto.app.utils;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RootDetector {
    private static boolean hasTestKeys() {
        String tags = Build.TAGS;
        // A null Build.TAGS counts as not test-signed.
        if (tags == null || !tags.contains("test-keys")) {
            return false;
        }
        return true;
    }

    private static boolean hasSuFile() {
        for (String path : new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"}) {
            // The first path that exists ends the scan.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    // Runs "which su"; any output line means an su binary was found. Errors count as not found.
    private static boolean hasSuInPath() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            boolean found;
            try (InputStream inputStream = process.getInputStream();
                 InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                 BufferedReader in = new BufferedReader(inputStreamReader)) {
                found = in.readLine() != null;
            }
            // The process is destroyed here on success, and below after any Throwable.
            process.destroy();
            return found;
        } catch (Throwable th) {
        }
        if (process != null) {
            process.destroy();
        }
        return false;
    }

    public static boolean isRooted() {
        return hasTestKeys() || hasSuFile() || hasSuInPath();
    }
}
