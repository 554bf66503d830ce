/*
 * Callback that receives the selectedTab NavBarTab on each event.
 */
package unnamed;

public interface NavBarListener {

  void onEvent(NavBarTab selectedTab);
}
