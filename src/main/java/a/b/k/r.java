package a.b.k;

import android.util.Log;

/**
 * 应用的日志辅助类
 */
public class r {

    public static void c(String msg) {
        Log.d("r", msg);
    }
}
