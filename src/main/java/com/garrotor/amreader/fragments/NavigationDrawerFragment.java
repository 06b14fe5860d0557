package com.garrotor.amreader.fragments;

import android.support.v4.app.Fragment;

/**
 * The app's navigation drawer. The account screens only require its callbacks of their host.
 */
public class NavigationDrawerFragment extends Fragment {

    /** Implemented by the activity that hosts the drawer. */
    public interface NavigationDrawerCallbacks {
    }
}
