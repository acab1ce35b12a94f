package app.init;

import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;

import org.json.JSONException;

/** Contract for running one-time initialization. */
public interface ModuleInitializer {

    /** Runs module initialization. */
    void initialize() throws PackageManager.NameNotFoundException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, MalformedURLException, JSONException;
}
