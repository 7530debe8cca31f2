// Stand-in for the permission library's request fragment: a headless fragment that runs one system permission request and answers the callback.
package com.hjq.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private List<String> requested = new ArrayList<>();
    private OnPermissionCallback callback;
    private ActivityResultLauncher<String[]> launcher;
    private boolean launched;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub ignores the per-permission result map the system returns; deliver re-checks
        // each requested permission's grant state instead.
        launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                XXPermissions.deliver(activity, activity, requested, callback);
            }
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
        if (callback == null) {
            // Re-created by the system without a request to answer (e.g. after a configuration change).
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!launched && callback != null) {
            launched = true;
            launcher.launch(requested.toArray(new String[0]));
        }
    }
}
