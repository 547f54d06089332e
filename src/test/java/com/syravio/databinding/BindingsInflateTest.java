package com.syravio.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.syravio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every view binding in the build inflates its layout and finds all of its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    private static boolean hasMethod(Class<?> type, String name, Class<?>... parameters) {
        try {
            type.getMethod(name, parameters);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // Views such as the synced web view expect to live in an activity.
        AppCompatActivity app = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = app.getLayoutInflater();
        File dir = new File("target/classes/com/syravio/databinding");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.syravio.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding;
                if (hasMethod(type, "inflate", LayoutInflater.class, ViewGroup.class, boolean.class)) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(app), false);
                } else if (hasMethod(type, "inflate", LayoutInflater.class, ViewGroup.class)) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(app));
                } else if (hasMethod(type, "bind", View.class)) {
                    // A bind-only binding: its layout is the one named after it.
                    String layout = type.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                    int id = R.layout.class.getField(layout).getInt(null);
                    View root = inflater.inflate(id, new FrameLayout(app), false);
                    binding = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
                } else {
                    continue; // holds only its root: nothing binds it
                }
                for (java.lang.reflect.Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(type.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
                inflated++;
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no binding inflated", inflated > 0);
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
