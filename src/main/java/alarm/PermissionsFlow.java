package alarm;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.exoplayer2.a.m_2;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import app.dispatch.ObjectDispatcher;

import app.permission.ui.GrantedNotifier;
import app.permission.ui.PermissionListForwarder;
import app.permission.ui.PermissionResultForwarder;
import app.permission.ui.RationaleDialogHandler;

public class PermissionsFlow
{
    public MultiplePermissionsRequester requester;

    public interface PermissionCallback
    {
        void onGranted();
    }

    /**
     * Builds the requester for these permissions and attaches its four handlers. callback is only
     * passed into the first handler and is never called here.
     */
    public PermissionsFlow(AppCompatActivity activity, String[] permissions, PermissionCallback callback)
    {
        requester = new MultiplePermissionsRequester(activity, permissions);
        requester.f = new GrantedNotifier(new m_2(activity, callback));
        requester.g = new PermissionResultForwarder(new androidx.constraintlayout.core.state.a_2(activity));
        requester.h = new PermissionListForwarder(ObjectDispatcher.CASE_8);
        requester.i = new RationaleDialogHandler(ObjectDispatcher.CASE_9);
    }
}
