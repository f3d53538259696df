package com.obdatra.online_matka.MVC.NavData;

/** Answer of nav_controller.php: the drawer flags. */
public class NavDataModel {
    private String success;
    private NavData navData;

    public String getSuccess() {
        return success;
    }

    public NavData getNavData() {
        return navData;
    }
}
