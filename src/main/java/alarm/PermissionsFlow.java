/*
 * Builds a MultiplePermissionsRequester for an activity and a set of permissions, and wires its
 * handler fields at construction. Field f gets a GrantedNotifier wrapping the caller's callback.
 * Field g forwards results to a ScreenResultCallback for the activity. Field h gets a list
 * forwarder around a RationaleHandler. Field i gets a permanent-denial handler with an empty
 * callback.
 */
package alarm;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import app.listeners.ScreenResultCallback;
import app.permission.ui.PermissionChecks;

import app.permission.ui.GrantedNotifier;
import app.permission.ui.PermanentDenialHandler;
import app.permission.ui.PermissionListForwarder;
import app.permission.ui.PermissionResultForwarder;
import app.permission.ui.RationaleHandler;

public class PermissionsFlow
{
    public MultiplePermissionsRequester requester;

    /**
     * Callers implement onGranted, and the callback is handed to GrantedNotifier. The interface
     * also extends a holder typed on the requester.
     */
    public interface PermissionCallback extends PermissionChecks.Holder<MultiplePermissionsRequester>
    {
        void onGranted();
    }

    public PermissionsFlow(AppCompatActivity activity, String[] permissions, PermissionCallback callback)
    {
        requester = new MultiplePermissionsRequester(activity, permissions);
        requester.f = new GrantedNotifier(callback);
        requester.g = new PermissionResultForwarder(new ScreenResultCallback(activity));
        requester.h = new PermissionListForwarder(new RationaleHandler());
        requester.i = new PermanentDenialHandler(new PermissionChecks.TripleResultCallback<>() {});
    }
}
