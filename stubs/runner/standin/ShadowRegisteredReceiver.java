package standin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The host's part (robolectric.properties {@code shadows}): as on a device, a receiver that an activity registers at
 * run time gets that activity as its context, where Robolectric hands it the sender's. Robolectric's activities share
 * one base context, so {@link Host} notes which activity was in front when a receiver was registered.
 */
@Implements(BroadcastReceiver.class)
public class ShadowRegisteredReceiver extends ShadowBroadcastReceiver {
    static final Map<BroadcastReceiver, Context> registeredBy = new WeakHashMap<>();

    @RealObject
    private BroadcastReceiver real;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        Context owner = registeredBy.get(real);
        super.onReceive(owner != null ? owner : context, intent, abort);
    }
}
