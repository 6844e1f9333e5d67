/*
 * Keeps a navigation controller together with the NavigationView it belongs to, both set once and
 * never reassigned.
 */
package app.navigation;

import P0.e;

import com.google.android.material.navigation.NavigationView;

import j0.C_2;

public final class NavControllerBinding implements e {
  public final C_2 controller;
  public final NavigationView navigationView;

  public NavControllerBinding(C_2 controller, NavigationView navigationView) {
    this.controller = controller;
    this.navigationView = navigationView;
  }
}
