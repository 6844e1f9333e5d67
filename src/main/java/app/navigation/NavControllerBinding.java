/*
 * Keeps a navigation controller together with the NavigationView it belongs to, both set once and
 * never reassigned, and navigates to the destination of each selected menu item.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationView;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

public final class NavControllerBinding implements NavigationView.OnNavigationItemSelectedListener {
  public final NavController controller;
  public final NavigationView navigationView;

  public NavControllerBinding(NavController controller, NavigationView navigationView) {
    this.controller = controller;
    this.navigationView = navigationView;
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem item) {
    return NavigationUI.onNavDestinationSelected(item, controller);
  }
}
