/*
 * Launcher: hosts the navigation graph (map, gallery) next to the NavigationView menu, joined by
 * NavControllerBinding and NavViewDestinationListener.
 */
package fr.welmevan.kaymapcli;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavControllerBinding;
import app.navigation.NavViewDestinationListener;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

/**
 * Joins the drawer menu and the navigation controller both ways: menu selections go to the
 * controller, and destination changes come back to the menu.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NavigationView navView = findViewById(R.id.nav_view);
        // This lookup must follow setContentView, because the NavHostFragment only exists once
        // activity_main is inflated. Before that, the lookup gives null and the getNavController
        // call fails.
        NavController controller = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        navView.setNavigationItemSelectedListener(new NavControllerBinding(controller, navView));
        // The listener reaches the NavigationView only through a WeakReference, so registering it
        // on the controller does not by itself keep the view alive.
        controller.addOnDestinationChangedListener(
                new NavViewDestinationListener(new WeakReference<>(navView), controller));
    }
}
