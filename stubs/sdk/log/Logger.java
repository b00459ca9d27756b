// Stand-in for the Play asset-delivery library (not served): a tagged logger with format arguments
package log;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
