/*
 * Finds every generated binding class by listing the databinding directory beside the compiled R
 * class, and calls each one's static inflate(LayoutInflater) by reflection. It collects every
 * inflate failure before asserting, so one run reports all broken layouts together. The inflater
 * wraps the application in AppTheme so that theme attributes in the layouts resolve.
 */
package com.torvivan.tecentdrive.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class in the build inflates its layout and binds it: a layout that lacks a view
 * the binding looks up, or holds it as another view type, fails here. Layouts need no app state, so
 * a plain Application hosts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String pkg = BindingLayoutsTest.class.getPackage().getName();
        // Locates the class output directory through R.class on the classpath; converting the URI
        // to a File requires the classes to sit in a directory, not inside a jar.
        File dir = new File(BindingLayoutsTest.class.getClassLoader()
                .getResource("com/torvivan/tecentdrive/R.class").toURI()).getParentFile();
        String[] files = new File(dir, "databinding").list();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // Skips every other file, for example a nested class file such as XBinding$1.class,
            // which does not end in Binding.class.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            // Drops the six characters of .class to get the class name, so
            // FragmentTaxjBinding.class becomes FragmentTaxjBinding.
            Class<?> cls = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
            try {
                ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertTrue(cls.getSimpleName(), binding.getRoot() != null);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Guards against an empty directory letting the test pass with nothing checked.
        assertTrue("no binding class found in " + dir, bound > 0);
    }
}
