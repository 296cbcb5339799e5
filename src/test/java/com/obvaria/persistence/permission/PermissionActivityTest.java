package com.obvaria.persistence.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;


import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission screen asks for each missing permission and hands the answer back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    private ActivityController<PermissionActivity> open(String... permissions) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class);
        intent.putStringArrayListExtra(PermissionActivity.REQUESTED_PERMISSION, new ArrayList<>(Arrays.asList(permissions)));
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup();
    }

    @Test
    public void missingPermissionIsRequestedAndAGrantIsReturned() {
        PermissionActivity activity = open(Manifest.permission.CAMERA).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        assertEquals(PermissionActivity.MULTIPLE_PERMISSION_REQUEST_CODE, request.requestCode);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PermissionActivity.PERMISSION_RESPONSE_CODE, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(PermissionActivity.PERMISSION_RESULT, false));
    }

    /** An empty result or leaving the screen returns false; a granted permission, or one calling for a rationale, is not asked for. */
    @Test
    public void deniedOrEmptyResultsAndLeavingTheScreenReturnFalse() {
        ActivityController<PermissionActivity> controller = open(Manifest.permission.CAMERA);
        PermissionActivity activity = controller.get();
        activity.onRequestPermissionsResult(PermissionActivity.MULTIPLE_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[0]);
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(PermissionActivity.PERMISSION_RESULT, true));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionActivity granted = open(Manifest.permission.CAMERA).get();
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, shadowOf(open(Manifest.permission.READ_CONTACTS,
                Manifest.permission.RECORD_AUDIO).get()).getLastRequestedPermission().requestedPermissions);
        controller.pause().stop();
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(PermissionActivity.PERMISSION_RESULT, true));
        assertEquals(PermissionActivity.PERMISSION_RESPONSE_CODE, shadowOf(activity).getResultCode());
    }

    /** Two missing permissions are asked for in one request, and the answer is a grant only when both are granted. */
    @Test
    public void missingPermissionsAreRequestedTogether() {
        PermissionActivity activity = open(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(PermissionActivity.PERMISSION_RESULT, true));
    }
}
